/*
 * Draws the altar's displayed item hovering above the block and turning steadily. The constructor
 * caches the client's item renderer; each render call pushes a pose, offsets and scales it,
 * applies a time-based rotation, renders the stack, then pops.
 */
package com.melbetor.helpfulfaeries.client.renderer.tiles;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;

public class FaerieAltarRenderer implements BlockEntityRenderer<BlockEntityFaerieAltar>
{

    private final Minecraft minecraft;
    private final ItemRenderer itemRenderer;
    private final EntityRenderDispatcher entityRenderer;

    public FaerieAltarRenderer(BlockEntityRendererProvider.Context context) {
        this.minecraft = Minecraft.m_91087_();        
        this.itemRenderer = this.minecraft.m_91291_();
        this.entityRenderer = this.minecraft.m_91290_();
    }
    
    
    @Override
    public void m_6922_(BlockEntityFaerieAltar tile, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn)
    {

        // The push here is matched by the pop after rendering, so the offsets, scale and rotation
        // don't leak into later block entities.
        matrixStackIn.m_85836_();
        //Let's start at the center...
        matrixStackIn.m_85837_(0.5, 1.125, 0.5);
        //...Sizing
        matrixStackIn.m_85841_(0.5f, 0.5f, 0.5f);
               
        //...Moving the rotation point up a bit
        matrixStackIn.m_85837_(0.0, 0.25, 0.0 );
        
        //Now render item itself
        ItemTransforms.TransformType transform = ItemTransforms.TransformType.FIXED;
        ItemStack stack = tile.getDisplayedItem();
        
        int cycleTicks = 720;
        long time = tile.m_58904_().m_46467_(); 
        // angle is the fraction of a 720-tick cycle, from 0 to just under 1, and floorMod keeps it
        // non-negative; at time 1080 with partialTicks 0.5, angle = (360 + 0.5) / 720 ≈ 0.5007.
        float angle = (float) (Math.floorMod(time, (long) cycleTicks) + partialTicks) / cycleTicks;
        
        // angle * PI * 10 gives 5 full turns per cycle, so one turn takes 144 ticks.
        Quaternion rotation = Vector3f.f_122225_.m_122270_((float) (angle * Math.PI * 10));
        matrixStackIn.m_85845_(rotation);
        
        itemRenderer.m_174269_(stack, transform, combinedLightIn, combinedOverlayIn, matrixStackIn, bufferIn, 0);
        matrixStackIn.m_85849_();

    }
}
