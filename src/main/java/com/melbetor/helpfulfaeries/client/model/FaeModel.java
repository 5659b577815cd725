/*
 * Defines and animates the fae's entity model. The mesh has four parts: two flat wing planes, a
 * body cube, and an empty MAIN_HAND part that only serves as an anchor for held items. Each
 * animation call buckets the wall clock into 30 ms steps and cycles the wings through four fixed
 * poses. The render call draws every part with the given light and overlay. The flap state lives
 * in instance fields, so it advances with the calls made on this model object, not separately per
 * entity.
 */
package com.melbetor.helpfulfaeries.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;

public class FaeModel<T extends Entity> extends EntityModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("helpfulfaeries", "faemodel"), "main");
	private final ModelPart left_wing;
	private final ModelPart right_wing;
	private final ModelPart body;
	/**
	 * Has no cubes of its own and draws nothing; it only supplies a pose for held items.
	 */
	private final ModelPart MAIN_HAND;

    /**
     * The current wing pose, kept within 0 to maxFrame by the wrap in the animation method.
     */
    int frame = 0;
    int maxFrame = 3;
    boolean beat = true;
    boolean lastBeat = false;
    int tickTimer = 0;
    /**
     * The index of the last 30 ms clock bucket seen, so that several calls in one bucket count
     * only once.
     */
    long storedTime = 0L;

	/**
	 * The part names must match those given in createBodyLayer, or the lookups will not find the
	 * parts.
	 */
	public FaeModel(ModelPart root) {
		this.left_wing = root.m_171324_("left_wing");
		this.right_wing = root.m_171324_("right_wing");
		this.body = root.m_171324_("body");
		this.MAIN_HAND = root.m_171324_("MAIN_HAND");
	}

	@Override
  	public void m_6002_(HumanoidArm pSide, PoseStack pPoseStack) {
		// Both sides take the same path: the item is moved to MAIN_HAND's pose and scaled to three
		// quarters, so left and right items sit at the same spot.
		switch (pSide) {
			case LEFT: {
				MAIN_HAND.m_104299_(pPoseStack);
				pPoseStack.m_85837_(0.0D, 0.0D, 0.0D);
				pPoseStack.m_85841_(0.75F, 0.75F, 0.75F);
				break;
			}
			case RIGHT: {
				MAIN_HAND.m_104299_(pPoseStack);
				pPoseStack.m_85837_(0.0D, 0.0D, 0.0D);
				pPoseStack.m_85841_(0.75F, 0.75F, 0.75F);
				break;
			}
		}
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// The wings are 13 by 6 planes with zero height, mirrored across x: the left one spans x
		// 0.5 to 13.5 and the right one spans -13 to 0.
		partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(9, 24).m_171488_(0.5F, 0.0F, 0.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.5F, 23.5F, -2.5F));
		partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-13.0F, 0.0F, 0.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 23.5F, -2.5F));
		// The body is a 5 by 5 by 5 cube.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(6, 6).m_171488_(-3.0F, -3.0F, -3.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 24.5F, 0.5F));
		// A rotation of -1.5708 radians, about -90 degrees about x, tips the anchor so that held
		// items lie along the body.
		partdefinition.m_171599_("MAIN_HAND", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 26.0F, 2.0F, -1.5708F, 0.0F, 0.0F));
		// The texture offsets used above assume this 64 by 64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Timing comes from the system clock rather than from ageInTicks, so the flap rate does
        // not depend on game ticks. For example, 1000 ms falls in bucket 33 and 1030 ms in bucket
        // 34.
        long timeMillis = System.currentTimeMillis();
        long timeInterval = timeMillis / 30L;

        if (timeInterval != storedTime) {
            storedTime = timeInterval;
            tickTimer++;
        }
        // beat is true only on the call where the second bucket change lands. The very next call
        // in the same bucket drops it back to false.
        if (tickTimer >= 2) {
            tickTimer = 0;
            beat = true;
        }
        else {
            beat = false;
        }
        // The frame steps on every flip of beat, both up and down. Each 60 ms pair of buckets
        // therefore moves it two frames, so a full cycle takes about 120 ms when calls are
        // frequent.
        if (lastBeat != beat) {
            lastBeat = beat;
            frame++;
            // The step from 3 to 4 wraps straight to 0, so poses 0 to 3 repeat.
            if (frame == maxFrame + 1) frame = 0;
        }
        // Poses 0 and 2 are mirror images: the x tilt is ±0.175 and the z roll is ±0.35, with the
        // sign swapped between the wings. Poses 1 and 3 are both flat, so the wings go up, flat,
        // down, flat.
        if (frame == 0) {
            this.right_wing.f_104203_ = 0.175F;
            this.right_wing.f_104204_ = 0.0F;
            this.right_wing.f_104205_ = 0.35F;
            this.left_wing.f_104204_ = 0F;
            this.left_wing.f_104203_ = 0.175F;
            this.left_wing.f_104205_ = -0.35F;
        }
        if (frame == 1) {
            this.right_wing.f_104203_ = 0.0F;
            this.right_wing.f_104204_ = 0.0F;
            this.right_wing.f_104205_ = 0.0F;
            this.left_wing.f_104203_ = 0.0F;
            this.left_wing.f_104204_ = 0.0F;
            this.left_wing.f_104205_ = 0.0F;
        }
        if (frame == 2) {
            this.right_wing.f_104203_ = -0.175F;
            this.right_wing.f_104204_ = 0.0F;
            this.right_wing.f_104205_ = -0.35F;
            this.left_wing.f_104203_ = -0.175F;
            this.left_wing.f_104204_ = 0.0F;
            this.left_wing.f_104205_ = 0.35F;
        }
        if (frame == 3) {
            this.right_wing.f_104203_ = 0.0F;
            this.right_wing.f_104204_ = 0.0F;
            this.right_wing.f_104205_ = 0.0F;
            this.left_wing.f_104203_ = 0.0F;
            this.left_wing.f_104204_ = 0.0F;
            this.left_wing.f_104205_ = 0.0F;
        }
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		left_wing.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		right_wing.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		body.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		MAIN_HAND.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}

}
