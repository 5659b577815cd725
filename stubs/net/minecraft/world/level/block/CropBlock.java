// Stand-in for Minecraft's net.minecraft.world.level.block.CropBlock: a farmland plant that ages and drops produce and seeds.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Unlike vanilla, it neither grows on random ticks nor takes bone meal.
 */
public class CropBlock extends BushBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public IntegerProperty m_7959_() {
        return AGE;
    }

    public int m_7419_() {
        return 7;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.FARMLAND);
    }

    protected ItemLike getBaseSeedId() {
        return Items.WHEAT_SEEDS;
    }

    // Stand-in extra: the produce the vanilla loot table gives at full age besides seeds.
    protected ItemLike getProduce() {
        return Items.WHEAT;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        int seeds = 1;
        if (state.m_61143_(m_7959_()) >= m_7419_()) {
            drops.add(new ItemStack(getProduce()));
            for (int i = 0; i < 3; i++) if (builder.getLevel().f_46441_.m_188501_() < 0.57F) seeds++;
        }
        drops.add(new ItemStack(getBaseSeedId(), seeds));
        return drops;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(m_7959_());
    }
}
