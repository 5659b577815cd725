/*
 * Registers the client-side layer definition for the fae model, building the layer at
 * FaeModel.LAYER_LOCATION from FaeModel.createBodyLayer.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.client.model.FaeModel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the mod bus and only on the client side, so servers never register this layer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModelInit {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // A method reference is passed rather than a built layer, so createBodyLayer runs whenever
        // the event's supplier is called.
        event.registerLayerDefinition(FaeModel.LAYER_LOCATION, FaeModel::createBodyLayer);
    }
}
