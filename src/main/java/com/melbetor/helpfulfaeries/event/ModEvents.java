/*
 * Registers the faerie entity's attributes with Forge: the MOD-bus subscriber answers
 * EntityAttributeCreationEvent by pairing ModEntityTypes.FAERIE with FaerieEntity.setAttributes(),
 * while the other subscriber has no handlers.
 */
package com.melbetor.helpfulfaeries.event;

import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModEvents {

    @Mod.EventBusSubscriber(modid = "helpfulfaeries")
    public static class ForgeEvents {


    }

    @Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {

        @SubscribeEvent
        public static void entityAttributeEvent(EntityAttributeCreationEvent event){
            event.put(ModEntityTypes.FAERIE.get(), FaerieEntity.setAttributes());
        }


    }
}
