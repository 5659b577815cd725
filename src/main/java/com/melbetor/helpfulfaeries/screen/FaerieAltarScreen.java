/*
 * Screen for FaerieAltarMenu. The background pass binds the faerie altar texture, draws the panel
 * centered in the window and then adds a progress arrow while the menu reports crafting. The
 * render override calls m_7333_, then the parent render, then m_7025_, in that order.
 */
package com.melbetor.helpfulfaeries.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FaerieAltarScreen extends AbstractContainerScreen<FaerieAltarMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("helpfulfaeries", "textures/gui/faerie_altar_gui.png");

    public FaerieAltarScreen(FaerieAltarMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);

        // Integer halving centers the panel. If f_96543_ is 400 and f_97726_ is 176, x is 112. y
        // is found the same way.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
        // The arrow is drawn after the panel so that it sits on top of it.
        renderProgressArrow(pPoseStack, x, y);
    }

    // draws the part of the arrow texture matching the current crafting progress
    private void renderProgressArrow(PoseStack pPoseStack, int x, int y) {
        if(f_97732_.isCrafting()) {
            // The arrow sits at offset 101,31 from the panel corner and is taken from texture
            // column 176, 8 wide. Its last size argument comes from getScaledProgress, so the
            // drawn part follows crafting progress. Nothing is drawn while the menu is not
            // crafting.
            m_93228_(pPoseStack, x + 101, y + 31, 176, 0, 8, f_97732_.getScaledProgress());
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
    }
}
