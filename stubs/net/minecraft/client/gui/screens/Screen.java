// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a screen sized to the window.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget {
    protected final Component title;
    protected Minecraft minecraft;
    public int f_96543_, f_96544_;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }

    protected void m_7856_() {}

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {}

    /**
     * Draws nothing; the real one fills the screen with a dark gradient or dirt background.
     */
    public void m_7333_(PoseStack poseStack) {}
}
