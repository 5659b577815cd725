/*
 * Registers the faerie entity type, a creature-category mob built from FaerieEntity's constructor,
 * on a deferred register that must be attached to the mod event bus through register.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.entity.FaerieEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {

	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "helpfulfaeries");
	
	/**
	 * The builder only runs inside the supplier at registration time. setUpdateInterval(3) spaces
	 * position updates three ticks apart, and the final call is given the ID string
	 * "helpfulfaeries:faerie".
	 */
	public static final RegistryObject<EntityType<FaerieEntity>> FAERIE =
			ENTITY_TYPES.register("faerie",
					() -> EntityType.Builder.m_20704_(FaerieEntity::new, MobCategory.CREATURE)
							.setShouldReceiveVelocityUpdates(true)
							.setTrackingRange(64)
							.setUpdateInterval(3)
							.m_20699_(0.5f, 0.5f)
							.m_20712_(new ResourceLocation("helpfulfaeries", "faerie").toString()));
	
	public static void register(IEventBus eventBus) {
		ENTITY_TYPES.register(eventBus);
	}
}
