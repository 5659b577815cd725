/*
 * Adds a render layer to the faerie renderer that draws the stack the faerie holds, and draws
 * nothing for an empty stack. It pushes a pose, lets the parent FaeModel move that pose to its arm
 * through m_6002_, and draws the stack with the third-person right-hand transform at the entity's
 * packed light. Popping the pose afterwards keeps the move from leaking into later layers.
 */
package com.melbetor.helpfulfaeries.client.renderer.layer;

import com.melbetor.helpfulfaeries.client.model.FaeModel;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layer.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the item a faerie carries in its main hand, placed by the model's MAIN_HAND part.
 */
public class LayerFaerieItem extends RenderLayer<FaerieEntity, FaeModel<FaerieEntity>> {

	public LayerFaerieItem(RenderLayerParent<FaerieEntity, FaeModel<FaerieEntity>> renderer) {
		super(renderer);
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, FaerieEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		ItemStack stack = entity.m_21205_();
		if (stack.m_41619_()) {
			return;
		}
		poseStack.m_85836_();
		// Always HumanoidArm.RIGHT, matching THIRD_PERSON_RIGHT_HAND below.
		this.getParentModel().m_6002_(HumanoidArm.RIGHT, poseStack);
		Minecraft.m_91087_().m_91291_().m_174269_(stack, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, 0);
		poseStack.m_85849_();
	}
}
