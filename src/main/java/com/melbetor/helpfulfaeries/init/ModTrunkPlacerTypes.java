/*
 * Registers the trunk placer type for KeptrisTrunkPlacer, binding the name "keptris_trunk_placer"
 * to that placer's CODEC so the trunk placer inside the Keptris configured tree can be encoded and
 * decoded.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.world.Decorators.KeptrisTrunkPlacer;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTrunkPlacerTypes<P extends TrunkPlacerType> {

public static final DeferredRegister<TrunkPlacerType<?>> TREE_PLACERS =
		DeferredRegister.create(Registry.f_122849_, "helpfulfaeries");

public static final RegistryObject<TrunkPlacerType<KeptrisTrunkPlacer>> KEPTRIS_TRUNK_PLACER =
		TREE_PLACERS.register("keptris_trunk_placer", () -> new TrunkPlacerType<>(KeptrisTrunkPlacer.CODEC));

		/**
		 * Call this once with the mod event bus; until then, KEPTRIS_TRUNK_PLACER's get() has no
		 * value to return.
		 */
		public static void register(IEventBus eventBus) {
			TREE_PLACERS.register(eventBus);
		}
	}
