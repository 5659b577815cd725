/*
 * Draws the faerie mob with a FaeModel and one fixed texture, and adds a LayerFaerieItem on top;
 * the render type is built from that texture, which m_5478_ supplies.
 */
package com.melbetor.helpfulfaeries.client.renderer;

import com.melbetor.helpfulfaeries.client.model.FaeModel;
import com.melbetor.helpfulfaeries.client.renderer.layer.LayerFaerieItem;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FaerieRenderer extends MobRenderer<FaerieEntity, FaeModel<FaerieEntity>>
{
	/**
	 * The model is built from the part baked for FaeModel.LAYER_LOCATION, and 0.5F is the shadow
	 * radius given to MobRenderer.
	 */
	public FaerieRenderer(EntityRendererProvider.Context renderManagerIn){		super(renderManagerIn, new FaeModel<>(renderManagerIn.m_174023_(FaeModel.LAYER_LOCATION)), 0.5F);		this.m_115326_(new LayerFaerieItem(this));	}

	@Override
	@Nullable
	protected RenderType m_7225_(FaerieEntity livingEntityIn, boolean normal, boolean unknown, boolean invisibleToPlayer) {
		ResourceLocation resourcelocation = this.m_5478_(livingEntityIn);
		// Any true flag gives the same translucent-free type from the texture; only when all three
		// flags are false, e.g. (false, false, false), does this return null.
		if (unknown) {
		  return RenderType.m_110473_(resourcelocation);
		} else if (normal) {
		  return RenderType.m_110473_(resourcelocation);
		} else {
		  return invisibleToPlayer ? RenderType.m_110473_(resourcelocation) : null;
		}
	}

	@Override
	public ResourceLocation m_5478_(FaerieEntity entity) {		
		    return new ResourceLocation("helpfulfaeries:textures/entity/harvest_faerie.png");
	}




}
