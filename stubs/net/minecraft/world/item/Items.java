// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod needs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * No item here gets a creative tab, unlike in Minecraft.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42384_ = register("iron_shovel", new Item(new Item.Properties().durability(250)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));
    public static final Item f_42574_ = register("shears", new ShearsItem(new Item.Properties().durability(238)));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item OAK_SAPLING = register("oak_sapling", new BlockItem(Blocks.f_50746_, new Item.Properties()));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.WHEAT, new Item.Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    /**
     * This, POTATO and BEETROOT lack food properties, so isEdible is false, though all three are
     * food in Minecraft.
     */
    public static final Item CARROT = register("carrot", new ItemNameBlockItem(Blocks.CARROTS, new Item.Properties()));
    public static final Item POTATO = register("potato", new ItemNameBlockItem(Blocks.POTATOES, new Item.Properties()));
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds", new ItemNameBlockItem(Blocks.BEETROOTS, new Item.Properties()));
    public static final Item BEETROOT = register("beetroot", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return Registry.m_122961_(Registry.ITEM, name, item);
    }
}
