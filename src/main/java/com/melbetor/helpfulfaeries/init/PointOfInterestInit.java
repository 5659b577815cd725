/*
 * Declares one point-of-interest type built from the faerie lantern block's states. It registers
 * that type under its registry name when the mod-bus PoiType registry event fires.
 */
package com.melbetor.helpfulfaeries.init;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PointOfInterestInit {

    public static final PoiType FAERIE_LANTERN = new PoiType("helpfulfaeries:fairie_lantern", PoiType.m_27372_(BlockInit.FAERIE_LANTERN), 32, 6);

    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<PoiType> event) {
        // The registry name is attached here, inside the event, and matches the name given to the
        // constructor.
        event.getRegistry().register(FAERIE_LANTERN.setRegistryName("helpfulfaeries:fairie_lantern"));
    }
}
