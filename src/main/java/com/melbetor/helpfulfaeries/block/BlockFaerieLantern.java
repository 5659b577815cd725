/*
 * Makes a lantern block whose BlockEntityFaerieLantern holds the faeries, with OCCUPANCY in the
 * block state. On the server, a right-click hands the whole interaction to the entity's ExpelFae.
 * Replacing the block with a different one calls dropContents before the parent removal. Only
 * non-client levels get a ticker, and it runs serverTick. The no-argument constructor supplies
 * fixed properties, and the other constructor accepts any.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Home of up to three faeries. OCCUPANCY follows the number stored in the block entity.
 */
public class BlockFaerieLantern extends BaseEntityBlock {
    /**
     * Allows the values 0 to 3 inclusive. A value outside that range cannot be put into the state.
     */
    public static final IntegerProperty OCCUPANCY = IntegerProperty.m_61631_("occupancy", 0, 3);

    public BlockFaerieLantern() {
        // The light function ignores the state and always returns 15, so the lantern glows whether
        // or not any faeries are inside.
        this(Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(1.0F, 10.0F).m_60953_((state) -> 15).m_60955_());
    }

    public BlockFaerieLantern(Properties properties) {
        super(properties);
        // A newly placed lantern starts with OCCUPANCY 0.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(OCCUPANCY, 0));
    }

    /**
     * This uses client-only render classes and calls ModBlocks.FAERIE_LANTERN.get(). It may
     * therefore run only on the client, after the block has been registered.
     */
    public static void registerRenderLayer() {
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.FAERIE_LANTERN.get(), RenderType.m_110463_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OCCUPANCY);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // The entity acts only where f_46443_ is false. Both sides still return a result below.
        if (!worldIn.f_46443_) {
            BlockEntity blockentity = worldIn.m_7702_(pos);
            if (blockentity instanceof BlockEntityFaerieLantern) {
                ((BlockEntityFaerieLantern) blockentity).ExpelFae(state, worldIn, pos, player, handIn, hit);
            }
        }
        return InteractionResult.sidedSuccess(worldIn.f_46443_);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // As with the altar, the contents are dropped only when the block itself changes, not on
        // an OCCUPANCY update.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockentity = worldIn.m_7702_(pos);
            if (blockentity instanceof BlockEntityFaerieLantern) {
                ((BlockEntityFaerieLantern) blockentity).dropContents(worldIn, pos);
            }
        }
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntityFaerieLantern(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Levels with f_46443_ set get no ticker, so serverTick never runs there.
        // createTickerHelper also returns null for types other than FAERIE_LANTERN.
        return level.f_46443_ ? null : createTickerHelper(type, ModBlockEntities.FAERIE_LANTERN.get(), BlockEntityFaerieLantern::serverTick);
    }
}
