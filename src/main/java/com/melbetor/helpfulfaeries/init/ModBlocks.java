/*
 * Registers the mod's blocks in a Forge DeferredRegister and, through registerBlock, a matching
 * item in ModItems.ITEMS for most of them, all placed in HF_CREATIVE_TAB. Many blocks copy
 * properties from a vanilla block, while the stripped logs, door, trapdoor, lantern, woodling and
 * leaves build theirs from a Material. registerBlock picks the item kind by block name. never and
 * noSpawn supply fixed-false predicates to both leaf blocks.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.block.BlockFaerieAltar;
import com.melbetor.helpfulfaeries.block.BlockFaerieLantern;
import com.melbetor.helpfulfaeries.block.BlockFloweringKeptrisLeaves;
import com.melbetor.helpfulfaeries.block.BlockKeptrisLog;
import com.melbetor.helpfulfaeries.block.BlockKeptrisSapling;
import com.melbetor.helpfulfaeries.block.BlockKeptrisVine;
import com.melbetor.helpfulfaeries.block.BlockKeptrisVineEnd;
import com.melbetor.helpfulfaeries.block.BlockKeptrisWoodling;
import com.melbetor.helpfulfaeries.item.FaeBlockItem;
import com.melbetor.helpfulfaeries.item.ModCreativeModeTab;
import com.melbetor.helpfulfaeries.world.feature.tree.KeptrisTreeGrower;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * The namespace passed here becomes the prefix of every block name registered below.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "helpfulfaeries");

    /* KEPTRIS TREE */
    public static final RegistryObject<Block> KEPTRIS_LOG = registerBlock("keptris_log",
            () -> new BlockKeptrisLog(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * Same BlockKeptrisLog class as the log, but copying Blocks.f_50011_ instead of f_49999_.
     */
    public static final RegistryObject<Block> KEPTRIS_WOOD = registerBlock("keptris_wood",
            () -> new BlockKeptrisLog(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * Stripped variants build properties from Material.f_76320_ and MaterialColor.f_76411_ with
     * m_60913_(1.5F, 2.5F) rather than copying a vanilla block.
     */
    public static final RegistryObject<Block> STRIPPED_KEPTRIS_LOG = registerBlock("stripped_keptris_log",
            () -> new BlockKeptrisLog(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(1.5F, 2.5F).m_60918_(SoundType.f_56736_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> STRIPPED_KEPTRIS_WOOD = registerBlock("stripped_keptris_wood",
            () -> new BlockKeptrisLog(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(1.5F, 2.5F).m_60918_(SoundType.f_56736_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_PLANKS = registerBlock("keptris_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_SLAB = registerBlock("keptris_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * StairBlock takes its base state from Blocks.f_50086_, while its properties copy the same
     * f_50705_ block as the planks.
     */
    public static final RegistryObject<Block> KEPTRIS_STAIRS = registerBlock("keptris_stairs",
            () -> new StairBlock(Blocks.f_50086_.m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_DOOR = registerBlock("keptris_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_TRAPDOOR = registerBlock("keptris_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(1.5F, 2.5F).m_60918_(SoundType.f_56736_).m_60955_()), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_FENCE = registerBlock("keptris_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_FENCE_GATE = registerBlock("keptris_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    /* KEPTRIS TREE */

    public static final RegistryObject<Block> FAERIE_ALTAR = registerBlock("faerie_altar",
            () -> new BlockFaerieAltar(BlockBehaviour.Properties.m_60926_(Blocks.f_152550_).m_60955_().m_60953_((state) -> {
                // This function ignores the state, so every state of the altar yields 15.
                return 15;
            })), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_SAPLING = registerBlock("keptris_sapling",
            () -> new BlockKeptrisSapling(new KeptrisTreeGrower(), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * The vine blocks take no properties here, and registerBlock gives neither of them an item.
     */
    public static final RegistryObject<Block> KEPTRIS_VINE = registerBlock("keptris_vine",
            () -> new BlockKeptrisVine(), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> KEPTRIS_VINE_END = registerBlock("keptris_vine_end",
            () -> new BlockKeptrisVineEnd(), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * The name faerie_lantern makes registerBlock give this block a FaeBlockItem instead of a
     * plain BlockItem. Its m_60953_ function returns 15 for every state, as on the altar.
     */
    public static final RegistryObject<Block> FAERIE_LANTERN = registerBlock("faerie_lantern",
            () -> new BlockFaerieLantern(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(1.0F, 10.0F).m_60953_((state) -> 15).m_60955_()), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * No item is registered for the woodling. ModBlockEntities binds its block entity type to this
     * block.
     */
    public static final RegistryObject<Block> KEPTRIS_WOODLING = registerBlock("keptris_woodling",
            () -> new BlockKeptrisWoodling(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60955_()), ModCreativeModeTab.HF_CREATIVE_TAB);
    /**
     * m_60922_ gets noSpawn, and both m_60960_ and m_60971_ get never, so each of those checks
     * answers false at every position.
     */
    public static final RegistryObject<Block> KEPTRIS_LEAVES = registerBlock("keptris_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.m_60944_(Material.f_76274_, MaterialColor.f_76405_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56760_).m_60922_(ModBlocks::noSpawn).m_60960_(ModBlocks::never).m_60971_(ModBlocks::never).m_60955_()), ModCreativeModeTab.HF_CREATIVE_TAB);
    public static final RegistryObject<Block> FLOWERING_KEPTRIS_LEAVES = registerBlock("flowering_keptris_leaves",
            () -> new BlockFloweringKeptrisLeaves(BlockBehaviour.Properties.m_60944_(Material.f_76274_, MaterialColor.f_76405_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56760_).m_60922_(ModBlocks::noSpawn).m_60960_(ModBlocks::never).m_60971_(ModBlocks::never).m_60955_().m_60953_((state) -> {
                // Flowering leaves differ from plain leaves in their class and in returning 8 from
                // m_60953_ for every state.
                return 8;
            })), ModCreativeModeTab.HF_CREATIVE_TAB);

    /**
     * The block is registered first so its RegistryObject can be captured by the item supplier.
     * faerie_lantern gets a FaeBlockItem; keptris_woodling, keptris_vine and keptris_vine_end get
     * no item; every other name gets a plain BlockItem under the same name.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block, CreativeModeTab tab) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        if (name == "faerie_lantern") {
            registerFaerieLanternBlockItem(name, toReturn, tab);
        } else if (name != "keptris_woodling" && name != "keptris_vine" && name != "keptris_vine_end") {
            registerBlockItem(name, toReturn, tab);
        }
        return toReturn;
    }

    /**
     * blocks.get() sits inside the supplier, so the block is looked up only when the item registry
     * fires, after Forge has registered blocks.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> blocks, CreativeModeTab tab) {
        return ModItems.ITEMS.register(name,
                () -> new BlockItem(blocks.get(), new Item.Properties().m_41491_(tab)));
    }

    /**
     * Works like registerBlockItem but builds a FaeBlockItem, and registerBlock calls it only for
     * the faerie lantern.
     */
    private static <T extends Block> RegistryObject<Item> registerFaerieLanternBlockItem(String name, RegistryObject<T> blocks, CreativeModeTab tab) {
        return ModItems.ITEMS.register(name,
                () -> new FaeBlockItem(blocks.get(), new Item.Properties().m_41491_(tab)));
    }

    /**
     * Ignores all three arguments, so it answers false for every state and position of both leaf
     * blocks.
     */
    private static Boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    // No mob may spawn on these leaves
    private static boolean noSpawn(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
        // All four arguments are ignored, so the answer is false for every entity type at every
        // position.
        return false;
    }

    /**
     * Must receive the mod event bus, or none of the blocks above are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
