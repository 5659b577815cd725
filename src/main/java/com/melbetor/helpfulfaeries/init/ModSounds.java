/*
 * Registers four faerie sound events through one helper that ties each registry name to an
 * identical resource location in the mod namespace. The events only exist after register attaches
 * the deferred register to the mod event bus.
 */
package com.melbetor.helpfulfaeries.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
	
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "helpfulfaeries");
	
	public static final RegistryObject<SoundEvent> FAERIE_IDLE = createSoundEvent("faerie_idle");
	
	public static final RegistryObject<SoundEvent> FAERIE_ENTER_LANTERN = createSoundEvent("faerie_enter_lantern");
	
	public static final RegistryObject<SoundEvent> FAERIE_EXIT_LANTERN = createSoundEvent("faerie_exit_lantern");
	
	public static final RegistryObject<SoundEvent> FAERIE_HIT = createSoundEvent("faerie_hit");
	
	
	/**
	 * soundName is used twice, so "faerie_idle" becomes both the registry entry and the event's
	 * location "helpfulfaeries:faerie_idle". A sound definition under that key is what gives the
	 * event its audio.
	 */
	private static RegistryObject<SoundEvent> createSoundEvent(final String soundName) {
		return SOUNDS.register(soundName, () -> new SoundEvent(new ResourceLocation("helpfulfaeries", soundName)));
	}

	
	public static void register(IEventBus eventBus) {
		SOUNDS.register(eventBus);
	}
	
}
