/*
 * Registers four simple particle types for faerie body, dust and creation effects; as
 * SimpleParticleType they carry no extra data. register must be called with the mod event bus
 * before any of them can be read.
 */
package com.melbetor.helpfulfaeries.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
			DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "helpfulfaeries");


	/**
	 * The boolean given to SimpleParticleType is true here and for the static body and creation
	 * types. The dust type is the only one given false.
	 */
	public static final RegistryObject<SimpleParticleType> FAE_BODY_PARTICLE = PARTICLE_TYPES.register("fae_body_particle",
			() -> new SimpleParticleType(true));

	public static final RegistryObject<SimpleParticleType> FAE_DUST_PARTICLE = PARTICLE_TYPES.register("fae_dust_particle",
			() -> new SimpleParticleType(false));
	
	public static final RegistryObject<SimpleParticleType> FAE_BODY_PARTICLE_STATIC = PARTICLE_TYPES.register("fae_body_particle_static",
		() -> new SimpleParticleType(true));
	
	public static final RegistryObject<SimpleParticleType> FAE_CREATION_PARTICLE = PARTICLE_TYPES.register("fae_creation_particle",
		() -> new SimpleParticleType(true));

	public static void register(IEventBus eventBus) {
		PARTICLE_TYPES.register(eventBus);
	}

}
