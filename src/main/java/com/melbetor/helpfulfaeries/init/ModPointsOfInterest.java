/*
 * Registers one point-of-interest type whose matching blocks are the states of the faerie lantern
 * block, so lantern positions can be looked up through the point-of-interest system. register must
 * be called with the mod event bus first.
 */
package com.melbetor.helpfulfaeries.init;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPointsOfInterest {

	public static final DeferredRegister<PoiType> POI_TYPES =
			DeferredRegister.create(ForgeRegistries.POI_TYPES, "helpfulfaeries");
	
	/**
	 * getBlockStates runs inside the supplier, so the lantern block must already be registered.
	 * The set it returns decides which block states count as this point of interest.
	 */
	public static final RegistryObject<PoiType> FAERIE_LANTERN = POI_TYPES.register("faerie_lantern",
			() -> new PoiType(getBlockStates(ModBlocks.FAERIE_LANTERN.get()), 32, 6));
	
	/**
	 * ImmutableSet.copyOf makes a separate copy, so later changes to the source collection cannot
	 * alter the set handed to PoiType.
	 */
	private static Set<BlockState> getBlockStates(Block block) {
		return ImmutableSet.copyOf(block.m_49965_().m_61056_());
	}
	
	public static void register(IEventBus eventBus) {
		POI_TYPES.register(eventBus);
	}

}
