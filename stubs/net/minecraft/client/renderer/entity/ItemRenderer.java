// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: draws item stacks, recorded with their pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public record Drawn(ItemStack stack, ItemTransforms.TransformType transform, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>(); // stand-in: every stack drawn

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffers, int seed) {
        // Records stack and pose instead of drawing; Minecraft renders the item's model.
        if (!stack.m_41619_()) drawn.add(new Drawn(stack.m_41777_(), transform, poseStack.last().pose().copy()));
    }
}
