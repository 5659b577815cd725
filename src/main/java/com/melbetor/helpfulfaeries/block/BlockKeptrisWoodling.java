/*
 * Defines a two-block-tall plant that can only stand on the faerie altar block and keeps a block
 * entity on its lower half only. Its state holds a growth stage (0–2) and a light level (0–15),
 * and the light level directly sets the light it gives off. The block entity's commonTick is
 * attached through the ticker. Player interaction reads that entity's faeSummonTimer: at stage 2,
 * a server-side interaction rewrites both halves to stage 1 with light 10. If the timer has also
 * reached 100, it spawns a faerie above the lower half, destroys the block and plays a sound.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityKeptrisWoodling;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockKeptrisWoodling extends DoublePlantBlock implements EntityBlock {

    /**
     * Ranges 0 to 2; readyForBirth accepts only 2, and the altar places new plants at 0.
     */
    public static final IntegerProperty FAERIE_STAGE = IntegerProperty.m_61631_("faeriestage",0, 2);
    /**
     * getLightEmission returns this value, so setting it on a state changes the emitted light
     * directly; interaction sets it to 10.
     */
    public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.m_61631_("lightlevel", 0, 15);

    public int levelOfLight = 8;

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the inherited half property; both new properties must be
        // registered here before the constructor's default state can set them.
        super.m_7926_(builder);
        builder.m_61104_(FAERIE_STAGE);
        builder.m_61104_(LIGHT_LEVEL);
    }

    public BlockKeptrisWoodling(Properties properties) {
        // The light function here returns a constant 8, but getLightEmission below reports
        // LIGHT_LEVEL instead.
        super(Properties.m_60939_(Material.f_76300_)
                .m_60918_(SoundType.f_56740_)
                .m_60913_(1.0F, 10.0F)
                .m_60955_()
                .m_60910_()
                .m_60977_()
                .m_60953_(light -> 8)
                .m_60978_(0.2F)
        );
        // The default state is stage 0, lower half; the altar and interaction both start from this
        // default.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FAERIE_STAGE, 0).m_61124_(f_52858_, DoubleBlockHalf.LOWER));
    }

    public BlockKeptrisWoodling() {
        this(null);
    }

    public int getGrowthStage(BlockState blockState)
    {
        return blockState.m_61143_(FAERIE_STAGE);
    }

    public boolean readyForBirth(BlockState blockState)
    {
        // The property yields a boxed Integer, so equals compares by value; stages 0 and 1 return
        // false.
        if (blockState.m_61143_(FAERIE_STAGE).equals(2)){
            return true;
        } else {
            return false;
        }
    }
    @Override
    public InteractionResult m_6227_(BlockState blockState, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        // Only the lower half has a block entity, so interacting with the upper half finds none
        // and returns FAIL.
        BlockEntity blockentity = worldIn.m_7702_(pos);
        if (blockentity instanceof BlockEntityKeptrisWoodling entityKeptrisWoodling)
        {
            // Client-side calls, and any stage other than 2, fall through to FAIL.
            if (!worldIn.f_46443_ && this.readyForBirth(blockState)) {
                // Both halves are rebuilt from the default state, which supplies LOWER for this
                // position, and the upper half sets UPPER explicitly. Dropping to stage 1 makes
                // further interaction fail until the stage is 2 again.
                worldIn.m_7731_(pos, this.m_49966_().m_61124_(LIGHT_LEVEL, 10).m_61124_(FAERIE_STAGE, 1), Block.UPDATE_CLIENTS);
                worldIn.m_7731_(pos.m_7494_(), this.m_49966_().m_61124_(LIGHT_LEVEL, 10).m_61124_(FAERIE_STAGE, 1).m_61124_(f_52858_, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);

                // With a timer of 99 nothing spawns and the plant stays, yet SUCCESS is still
                // returned after the stage reset.
                if (entityKeptrisWoodling.faeSummonTimer >= 100){
                    if (worldIn instanceof ServerLevel serverLevel) {
                        Entity entityToSpawn = new FaerieEntity(ModEntityTypes.FAERIE.get(), serverLevel);
                        // Positions the faerie at the integer corner of the block above the lower
                        // half, with zero yaw and pitch.
                        entityToSpawn.m_7678_(pos.m_7494_().m_123341_(), pos.m_7494_().m_123342_(), pos.m_7494_().m_123343_(), 0, 0);

                        if (entityToSpawn instanceof Mob) {
                            ((Mob)entityToSpawn).m_6518_(serverLevel, worldIn.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                        }

                        worldIn.m_7967_(entityToSpawn);
                    }

                    // Destroys the lower half without dropping items.
                    worldIn.m_46961_(pos, false);
                    worldIn.m_6269_(null, player, SoundEvents.f_11868_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }

                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        } else {
            return InteractionResult.FAIL;
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Giving only the lower half an entity means each plant has a single timer.
        if (state.m_61143_(f_52858_) != DoubleBlockHalf.UPPER) {
            return new BlockEntityKeptrisWoodling(pos, state);
        }
        return null;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        return state.m_61143_(LIGHT_LEVEL);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Valid ground is only the faerie altar block.
        return state.m_60713_(ModBlocks.FAERIE_ALTAR.get());
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // The lower half survives only while the block below is the altar.
        if (state.m_61143_(DoublePlantBlock.f_52858_) != DoubleBlockHalf.UPPER) return this.m_6266_(level.m_8055_(blockpos), level, blockpos);
        BlockState blockstate = level.m_8055_(pos.m_7495_());
        // When the checked state is some other block, the altar test below is used instead.
        if (state.m_60734_() != this) return this.m_6266_(level.m_8055_(blockpos), level, blockpos);
        // The upper half needs this same block, as a lower half, directly beneath it.
        return blockstate.m_60713_(this) && blockstate.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.LOWER;
    }

    /**
     * Returns the ticker only when the actual block entity type matches the expected one
     */
    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> expectedType, BlockEntityType<E> actualType, BlockEntityTicker<? super E> ticker) {
        // The cast is unchecked; a differing type yields null, so no ticker runs for other block
        // entity types.
        return actualType == expectedType ? (BlockEntityTicker<A>) ticker : null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {

        // No side check happens here, so commonTick runs on both client and server levels.
        return createTickerHelper(type, ModBlockEntities.KEPTRIS_WOODLING.get(),
                (pLevel, pPos, pState, pBlockEntity) -> BlockEntityKeptrisWoodling.commonTick(pLevel, pPos, pState, pBlockEntity));
    }
}
