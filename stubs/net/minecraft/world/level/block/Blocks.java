// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod needs.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_60939_(Material.AIR).m_60910_()));
    public static final Block STONE = register("stone", new Block(Properties.m_60939_(Material.STONE).m_60913_(1.5F, 6.0F)));
    public static final Block f_152550_ = register("deepslate", new RotatedPillarBlock(Properties.m_60939_(Material.STONE).m_60913_(3.0F, 6.0F)));
    /**
     * A plain Block here, unlike vanilla's GrassBlock, so it never spreads or decays to dirt.
     */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_60939_(Material.GRASS).m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.DIRT).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /**
     * A plain Block here, unlike vanilla's FarmBlock, so it keeps no moisture and cannot be
     * trampled.
     */
    public static final Block FARMLAND = register("farmland", new Block(Properties.m_60939_(Material.DIRT).m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(wood()));
    public static final Block f_50011_ = register("oak_wood", new RotatedPillarBlock(wood()));
    public static final Block f_50010_ = register("stripped_oak_log", new RotatedPillarBlock(wood()));
    public static final Block f_50044_ = register("stripped_oak_wood", new RotatedPillarBlock(wood()));
    public static final Block f_50705_ = register("oak_planks", new Block(wood().m_60913_(2.0F, 3.0F)));
    public static final Block f_50086_ = register("oak_stairs", new StairBlock(f_50705_.m_49966_(), Properties.m_60926_(f_50705_)));
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(Properties.m_60926_(f_50705_)));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_60926_(f_50705_)));
    public static final Block f_50192_ = register("oak_fence_gate", new FenceGateBlock(Properties.m_60926_(f_50705_)));
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(new AbstractTreeGrower() {}, plant()));
    public static final Block CHEST = register("chest", new ChestBlock(wood().m_60978_(2.5F), () -> BlockEntityType.CHEST));
    public static final Block WHEAT = register("wheat", new CropBlock(plant()));
    public static final Block CARROTS = register("carrots", crop(() -> Items.CARROT));
    public static final Block POTATOES = register("potatoes", crop(() -> Items.POTATO));
    public static final Block BEETROOTS = register("beetroots", new BeetrootBlock(plant()));

    private static Properties wood() {
        return Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(2.0F).m_60918_(SoundType.f_56736_);
    }

    private static Properties plant() {
        return Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_);
    }

    // carrots and potatoes: their one item is both seed and produce
    private static Block crop(Supplier<ItemLike> item) {
        return new CropBlock(plant()) {
            @Override
            protected ItemLike getBaseSeedId() {
                return item.get();
            }

            @Override
            protected ItemLike getProduce() {
                return item.get();
            }
        };
    }

    private static Block register(String name, Block block) {
        return Registry.m_122961_(Registry.BLOCK, name, block);
    }
}
