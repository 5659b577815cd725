/*
 * Makes the altar a block with a BlockEntityFaerieAltar. m_142194_ builds a new entity at the
 * block's position, and the ticker runs BlockEntityFaerieAltar::tick on that entity. On the
 * server, a right-click passes the entity to NetworkHooks.openScreen so the player gets its menu.
 * When the block is replaced by a different block, the entity's drops() runs before the parent
 * removal, so its items are not lost with it.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The altar keeps a BlockEntityFaerieAltar, opens its menu on right-click and drops its inventory
 * when it is replaced.
 */
public class BlockFaerieAltar extends BaseEntityBlock {
    /**
     * Set by the block entity's tick while slot 3 holds an oblation.
     */
    public static final BooleanProperty CONTAINS_OFFERING = BooleanProperty.create("contains_offering");

    public BlockFaerieAltar(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CONTAINS_OFFERING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CONTAINS_OFFERING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change of block counts. A state-only change, such as CONTAINS_OFFERING flipping,
        // keeps the same block and must not spill the inventory.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BlockEntityFaerieAltar) {
                ((BlockEntityFaerieAltar) blockEntity).drops();
            }
        }
        // The parent call comes after drops(), so the block entity is still present while its
        // items are dropped.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server opens the screen. NetworkHooks.openScreen writes pPos into the extra
        // buffer, and FaerieAltarMenu reads it back on the client.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BlockEntityFaerieAltar) {
                NetworkHooks.openScreen(pPlayer, (BlockEntityFaerieAltar) entity, pPos);
            } else {
                // Thrown on the server when the block at pPos carries no altar entity, so the
                // interaction fails loudly instead of silently doing nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The client side gets SUCCESS and the server gets CONSUME, so both sides stop further use
        // handling for this click.
        return InteractionResult.sidedSuccess(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BlockEntityFaerieAltar(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // There is no side check here, unlike the lantern, so tick runs in client and server
        // levels alike. createTickerHelper gives null for any type other than FAERIE_ALTAR.
        return createTickerHelper(pBlockEntityType, ModBlockEntities.FAERIE_ALTAR.get(), BlockEntityFaerieAltar::tick);
    }
}
