/*
 * Declares the mod's blocks as static fields that are built when the class loads. On the block
 * registry event, each Block-valued field is registered through reflection. Common setup then
 * fills the strip map, and a nested client handler sets render layers. The log blocks hold only a
 * lookup into STRIPPED_WOOD, so they reach their stripped forms only after common setup has run;
 * before that the map is empty, and a lookup returns null.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.block.BlockFaerieLantern;
import com.melbetor.helpfulfaeries.block.BlockFloweringKeptrisLeaves;
import com.melbetor.helpfulfaeries.block.BlockKeptrisLog;
import com.melbetor.helpfulfaeries.block.BlockKeptrisVine;
import com.melbetor.helpfulfaeries.block.BlockKeptrisVineEnd;
import com.melbetor.helpfulfaeries.block.BlockKeptrisWoodling;
import com.melbetor.helpfulfaeries.block.custom.trees.KeptrisTree;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockInit {
    /**
     * Maps each unstripped block to its stripped form. It is handed to the logs as
     * STRIPPED_WOOD::get, so the map can be filled after the logs are built.
     */
    public static final Map<Block, Block> STRIPPED_WOOD = new HashMap<>();
    public static List<Block> BLOCKS = Lists.newArrayList();
    public static List<Item> BLOCK_ITEMS = Lists.newArrayList();

    public static final Block FAERIE_LANTERN = new BlockFaerieLantern();

    /**
     * Each of these four copies its properties from an existing vanilla block.
     */
    public static final Block KEPTRIS_LOG = new BlockKeptrisLog(STRIPPED_WOOD::get, Block.Properties.m_60926_(Blocks.f_49999_)).setRegistryName("helpfulfaeries:keptris_log");
    public static final Block KEPTRIS_WOOD = new BlockKeptrisLog(STRIPPED_WOOD::get, Block.Properties.m_60926_(Blocks.f_50011_)).setRegistryName("helpfulfaeries:keptris_wood");
    public static final Block STRIPPED_KEPTRIS_LOG = new RotatedPillarBlock(Block.Properties.m_60926_(Blocks.f_50010_)).setRegistryName("helpfulfaeries:stripped_keptris_log");
    public static final Block STRIPPED_KEPTRIS_WOOD = new RotatedPillarBlock(Block.Properties.m_60926_(Blocks.f_50044_)).setRegistryName("helpfulfaeries:stripped_keptris_wood");
    public static final Block KEPTRIS_PLANKS = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)).setRegistryName("helpfulfaeries:keptris_planks");
    /**
     * The slab sets material, colour, destroy time 2.0, explosion resistance 3.0 and sound itself
     * instead of copying them from a block.
     */
    public static final Block KEPTRIS_SLAB = new SlabBlock(Block.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)).setRegistryName("helpfulfaeries:keptris_slab");
    /**
     * The stairs take their base state from the same vanilla block whose properties they copy.
     */
    public static final Block KEPTRIS_STAIRS = new StairBlock(Blocks.f_50705_.m_49966_(), Block.Properties.m_60926_(Blocks.f_50705_)).setRegistryName("helpfulfaeries:keptris_stairs");
    /**
     * The trapdoor passes BlockInit::never as its spawn check, so no entity type may spawn on it.
     */
    public static final Block KEPTRIS_TRAPDOOR = new TrapDoorBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(3.0F).m_60918_(SoundType.f_56736_).m_60955_().m_60922_(BlockInit::never)).setRegistryName("helpfulfaeries:keptris_trapdoor");
    public static final Block KEPTRIS_DOOR = new DoorBlock(Block.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(3.0F).m_60918_(SoundType.f_56736_).m_60955_()).setRegistryName("helpfulfaeries:keptris_door");
    public static final Block KEPTRIS_FENCE = new FenceBlock(Block.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)).setRegistryName("helpfulfaeries:keptris_fence");
    public static final Block KEPTRIS_FENCE_GATE = new FenceGateBlock(Block.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)).setRegistryName("helpfulfaeries:keptris_fence_gate");
    /**
     * All three predicates return false and the per-state function returns 1. The flowering leaves
     * below differ only in their class and in returning 14.
     */
    public static final Block KEPTRIS_LEAVES = new LeavesBlock(BlockBehaviour.Properties.m_60944_(Material.f_76274_, MaterialColor.f_76405_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56760_).m_60922_((s, r, p, t) -> false).m_60960_((s, r, p) -> false).m_60971_((s, r, p) -> false).m_60953_((s) -> 1).m_60955_()).setRegistryName("helpfulfaeries:keptris_leaves");
    public static final Block FLOWERING_KEPTRIS_LEAVES = new BlockFloweringKeptrisLeaves(BlockBehaviour.Properties.m_60944_(Material.f_76274_, MaterialColor.f_76405_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56760_).m_60922_((s, r, p, t) -> false).m_60960_((s, r, p) -> false).m_60971_((s, r, p) -> false).m_60953_((s) -> 14).m_60955_()).setRegistryName("helpfulfaeries:flowering_keptris_leaves");
    public static final Block KEPTRIS_VINE = new BlockKeptrisVine().setRegistryName("helpfulfaeries:keptris_vine");
    public static final Block NARROW_KEPTRIS_VINE = new BlockKeptrisVineEnd().setRegistryName("helpfulfaeries:narrow_keptris_vine");
    /**
     * Growing this sapling goes through KeptrisTree, so it always produces that one tree feature.
     */
    public static final Block KEPTRIS_SAPLING = new SaplingBlock(new KeptrisTree(), Block.Properties.m_60926_(Blocks.f_50746_)).setRegistryName("helpfulfaeries:keptris_sapling");
    public static final Block KEPTRIS_WOODLING = new BlockKeptrisWoodling().setRegistryName("helpfulfaeries:keptris_woodling");

    /**
     * Returns a boxed Boolean so that it fits the four-argument spawn predicate; it is false for
     * every state, position and entity.
     */
    private static Boolean never(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entity) {
        return false;
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // These entries read the blocks through ModBlocks, not through the fields of this class,
        // so the keys and values are whatever ModBlocks holds.
        STRIPPED_WOOD.put(ModBlocks.KEPTRIS_LOG.get(), ModBlocks.STRIPPED_KEPTRIS_LOG.get());
        STRIPPED_WOOD.put(ModBlocks.KEPTRIS_WOOD.get(), ModBlocks.STRIPPED_KEPTRIS_WOOD.get());
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        try {
            // Registration order follows whatever order reflection returns the fields in, which is
            // not guaranteed.
            Field[] fields = BlockInit.class.getDeclaredFields();
            for (Field f : fields) {
                Object obj = f.get(null);
                // Only Block values pass this test; the strip map and the two lists are skipped.
                if (obj instanceof Block) {
                    event.getRegistry().register((Block) obj);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Subscribes only on the client distribution, so the render layer calls never run on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientSideHandler {
        @SubscribeEvent
        public static void clientSetup(final FMLClientSetupEvent event) {
            // The lantern sets its own layer first, and the next line sets a layer for it again.
            BlockFaerieLantern.registerRenderLayer();
            // All eight blocks get the same render type, each looked up through ModBlocks.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAERIE_LANTERN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FLOWERING_KEPTRIS_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_VINE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_VINE_END.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_WOODLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.KEPTRIS_TRAPDOOR.get(), RenderType.m_110463_());

        }
    }
}
