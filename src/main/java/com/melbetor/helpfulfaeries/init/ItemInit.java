/*
 * Registers the mod's items when the item registry event fires. It first registers a faerie spawn
 * egg, then every Item field of this class, and then one FaeBlockItem for each Block field of
 * BlockInit except the two vines. Every one of these items is placed in the mod's creative tab.
 * The block items are built inside the handler, so BlockInit is read only when the event fires.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.item.ModCreativeModeTab;
import com.melbetor.helpfulfaeries.item.FaeBlockItem;

import java.lang.reflect.Field;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemInit {
    /**
     * This item places NARROW_KEPTRIS_VINE and is also food, with nutrition 1 and saturation 0.2.
     * It is the only item here that places a vine, because that block gets no FaeBlockItem below.
     */
    public static final Item KEPTRIS_FLOWER = new ItemNameBlockItem(BlockInit.NARROW_KEPTRIS_VINE, new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_()).m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB)).setRegistryName("helpfulfaeries:keptris_flower");
    public static final Item FAERIE_OBLATION = new Item(new Item.Properties().m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB)).setRegistryName("helpfulfaeries:faerie_oblation");

    @SubscribeEvent
    public static void registerItem(RegistryEvent.Register<Item> event) {

        // The egg is built inside the handler, so the entity type is read from
        // ModEntityTypes.FAERIE only when the event fires.
        event.getRegistry().register(new SpawnEggItem(ModEntityTypes.FAERIE.get(), 6780879, 5386890, new Item.Properties().m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB)).setRegistryName("helpfulfaeries:faerie_spawn_egg"));

        try {
            Field[] fields = ItemInit.class.getDeclaredFields();
            for (Field f : fields) {
                Object obj = f.get(null);
                if (obj instanceof Item) {
                    event.getRegistry().register((Item)obj);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        try {
            Field[] fields = BlockInit.class.getDeclaredFields();
            for (Field f : fields) {
                // The scan covers every declared field of BlockInit, including the map and the
                // lists, which fail the Block test below.
                f.setAccessible(true);
                Object obj = f.get(null);
                if (obj instanceof Block) {
                    Item.Properties props = new Item.Properties();
                    props.m_41491_(ModCreativeModeTab.HF_CREATIVE_TAB);
                    // The vines get no block item of their own
                    if (obj == BlockInit.KEPTRIS_VINE || obj == BlockInit.NARROW_KEPTRIS_VINE) continue;
                    FaeBlockItem blockItem = new FaeBlockItem((Block) obj, props);
                    // The item reuses its block's registry name, so each block item's id equals
                    // its block's id.
                    blockItem.setRegistryName(((Block) obj).getRegistryName());
                    event.getRegistry().register(blockItem);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
