// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock: a block holding a ChestBlockEntity.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * No facing or double-chest halves here, unlike vanilla.
 */
public class ChestBlock extends BaseEntityBlock {
    private final Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType;

    public ChestBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) {
        super(properties);
        this.blockEntityType = blockEntityType;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return blockEntityType.get().create(pos, state); }

    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Vanilla also updates comparator output after dropping the contents; this stub does not.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof Container container) { Containers.m_19002_(level, pos, container); }
        super.onRemove(state, level, pos, newState, isMoving);
    }
}
