/*
 * Registers three items, all placed in the mod's creative tab: an edible item that places the
 * Keptris vine end block, an item that places the Keptris woodling block, and a faerie spawn egg.
 * Each is created by a supplier once register has attached the deferred register to the mod event
 * bus.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.item.ModCreativeModeTab;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
	
	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS, "helpfulfaeries");
	
	/**
	 * ItemNameBlockItem places the block but keeps this item's own name. The block is read with
	 * get() inside the supplier, so blocks must already be registered when items are.
	 */
	public static final RegistryObject<Item> KEPTRIS_FLOWER = ITEMS.register("keptris_flower",
			() -> new ItemNameBlockItem(ModBlocks.KEPTRIS_VINE_END.get(), new Item.Properties()
					.m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2f).m_38767_())
					.m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB)));
	
	public static final RegistryObject<Item> FAERIE_OBLATION = ITEMS.register("faerie_oblation",
			() -> new ItemNameBlockItem(ModBlocks.KEPTRIS_WOODLING.get(), new Item.Properties()
			.m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB)));
	
	/**
	 * The entity type is passed as the RegistryObject itself rather than through get(), so the egg
	 * can be built before entity types are registered. The two hex values are the egg's background
	 * and highlight colours.
	 */
	public static final RegistryObject<Item> FAERIE_SPAWN_EGG = ITEMS.register("faerie_spawn_egg",
			() -> new ForgeSpawnEggItem(ModEntityTypes.FAERIE, 0x6777CF, 0x52328A,
					new Item.Properties()
					.m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB))) ;

	
	public static void register(IEventBus eventBus) {
		ITEMS.register(eventBus);
	}
}
