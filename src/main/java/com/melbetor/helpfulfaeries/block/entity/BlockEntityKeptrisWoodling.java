/*
 * Drives a two-block plant that summons a faerie. Each tick, commonTick runs faeEffectTick, which
 * shows particles at the upper half, and then tickTimer, which counts faeSummonTimer up to 500 and
 * then moves the plant to the next FAERIE_STAGE. From stage 0 the plant goes to stage 1 and the
 * counter starts again; from any other stage it goes to stage 2 and the counter stays at 500. The
 * water fields and faeSummonTimer are saved, while the particle counter tickTimer is not.
 */
package com.melbetor.helpfulfaeries.block.entity;

import com.melbetor.helpfulfaeries.block.BlockKeptrisWoodling;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class BlockEntityKeptrisWoodling extends BlockEntity {   

    /**
     * Saved and loaded as WaterLevel; nothing here changes it.
     */
    public int waterLevel = 0;
    /**
     * Counts down by one each tick and stops at 0; saved as WaterTimer.
     */
    public int waterTimer = 0;

    /**
     * Shares its name with the method tickTimer. faeEffectTick uses it to space out creation
     * particles, and it is not saved.
     */
    public int tickTimer = 0;
    /**
     * Rises by one per tick up to 500 and is saved, so progress toward the next stage survives a
     * reload.
     */
    public int faeSummonTimer = 0;

    public BlockEntityKeptrisWoodling(BlockPos position, BlockState state) {
        super(ModBlockEntities.KEPTRIS_WOODLING.get(), position, state);
    }

    /**
     * Effects run before the timer, so the static particle first appears on the tick after
     * faeSummonTimer reaches 500.
     */
    public static void commonTick(Level level, BlockPos pos, BlockState state, BlockEntityKeptrisWoodling entity) {
    	entity.faeEffectTick(state, level, pos);
        entity.tickTimer(state, level, pos);
    }

    /**
     * The passed state is replaced by a fresh read. The stage changes only on the lower half of a
     * KEPTRIS_WOODLING, and on the upper block only if it is one too. Example: from stage 0, after
     * 500 ticks FAERIE_STAGE becomes 1 and the counter resets. After another 500 ticks it becomes
     * 2, and because the counter then stays at 500, stage 2 is written again on every tick.
     */
    public void tickTimer(BlockState myBlock, Level world, BlockPos myBlockPos){
        if (this.faeSummonTimer < 500){
            this.faeSummonTimer ++;
        } 
        if (this.waterTimer > 0){
            this.waterTimer--;
        }

        if (this.faeSummonTimer >= 500){
            myBlock = world.m_8055_(myBlockPos);
            if (myBlock.m_60713_(ModBlocks.KEPTRIS_WOODLING.get()) && myBlock.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.LOWER) {
                int stage = ((BlockKeptrisWoodling) myBlock.m_60734_()).getGrowthStage(myBlock);
                
                if (stage == 0){
                    BlockState myBlockTop = world.m_8055_(myBlockPos.m_7494_());
                    BlockPos myBlockPosTop = myBlockPos.m_7494_();
                    // The change goes to clients without neighbour updates.
                    world.m_7731_(myBlockPos, myBlock.m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 1), Block.UPDATE_CLIENTS);
                    if (myBlockTop.m_60713_(ModBlocks.KEPTRIS_WOODLING.get())){
                        // The upper block also gets LIGHT_LEVEL 15 and is forced to the UPPER
                        // half.
                        world.m_7731_(myBlockPosTop, myBlockTop.m_61124_(BlockKeptrisWoodling.LIGHT_LEVEL, 15).m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 1).m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);
                    }    
                    this.faeSummonTimer = 0;    
                } else {
                    BlockState myBlockTop = world.m_8055_(myBlockPos.m_7494_());
                    BlockPos myBlockPosTop = myBlockPos.m_7494_();
                    world.m_7731_(myBlockPos, myBlock.m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 2), Block.UPDATE_CLIENTS);
                    if (myBlockTop.m_60713_(ModBlocks.KEPTRIS_WOODLING.get())){
                        world.m_7731_(myBlockPosTop, myBlockTop.m_61124_(BlockKeptrisWoodling.LIGHT_LEVEL, 15).m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 2).m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);
                    } 
                }          
                
            }
        }

    }

    /**
     * Accepts any block whose class is BlockKeptrisWoodling or a subclass of it.
     */
    boolean isMyBlock(BlockState myBlock){
        Block thisBlock = myBlock.m_60734_();
        return thisBlock instanceof BlockKeptrisWoodling;
    }

    /**
     * Runs only on the lower half, and draws only when the block above is the UPPER half of this
     * plant. The static body particle sits at the top block's centre, 0.75 up, and appears only
     * once faeSummonTimer has reached 500 and world.m_5776_() is true.
     */
    public void faeEffectTick(BlockState myBlock, Level world, BlockPos myBlockPos){
        if(myBlock.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.UPPER){
            return;
        }
    	BlockState myBlockTop = world.m_8055_(myBlockPos.m_7494_());
    	tickTimer++;
    	BlockPos myBlockPosTop = myBlockPos.m_7494_();
        if (myBlockTop != null && myBlockPosTop != null && isMyBlock(myBlockTop) && myBlockTop.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.UPPER) {
            double x = myBlockPosTop.m_123341_();
            double y = myBlockPosTop.m_123342_();
            double z = myBlockPosTop.m_123343_();
            for(int i = 0; i < 1; ++i) {
                double particleX = x + 0.5D + world.f_46441_.m_188501_() * 0.01;
                double particleY = y + 0.75D;
                double particleZ = z + 0.5D + world.f_46441_.m_188501_() * 0.01;
                if(world != null && this.faeSummonTimer >= 500 && world.m_5776_()) world.m_7106_(ModParticles.FAE_BODY_PARTICLE_STATIC.get(), particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
            }

            // tickTimer rises on every lower-half call, so one creation particle is tried on every
            // 5th call. Calls 1 to 4 do nothing, and the 5th resets the count to 0.
            if (tickTimer >= 5) {
                tickTimer = 0;
                if(myBlockTop.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.UPPER){
                    for(int i = 0; i < 1; ++i) {
                        double particleX = myBlockPosTop.m_123341_() + world.f_46441_.m_188500_();
                        double particleY = myBlockPosTop.m_123342_() + world.f_46441_.m_188500_();
                        double particleZ = myBlockPosTop.m_123343_() + world.f_46441_.m_188500_();
                        // These are default speeds; the branch below replaces the speed on one
                        // axis.
                        double xSpeed = (world.f_46441_.m_188501_() - 0.5D) * 0.5D;
                        double ySpeed = (world.f_46441_.m_188501_() - 0.5D) * 0.5D;
                        double zSpeed = (world.f_46441_.m_188501_() - 0.5D) * 0.5D;
                        // side is twice m_188503_(2) minus one, so a result of 0 gives -1 and a
                        // result of 1 gives +1.
                        int side = world.f_46441_.m_188503_(2) * 2 - 1;
                        if (world.f_46441_.m_188503_(2) == 0) {
                           // The particle starts 0.25 from the centre on the side chosen above, on
                           // either x or z. Its velocity on that axis points the same way.
                           particleX = myBlockPosTop.m_123341_() + 0.5D + 0.25D * side;
                           xSpeed = world.f_46441_.m_188501_() * 2.0F * side;
                        } else {
                           particleZ = myBlockPosTop.m_123343_() + 0.5D + 0.25D * side;
                           zSpeed = world.f_46441_.m_188501_() * 2.0F * side;
                        }
                        if (world != null && world.m_5776_()){ 
                            world.m_7106_(ModParticles.FAE_CREATION_PARTICLE.get(), particleX, particleY, particleZ, xSpeed, ySpeed, zSpeed);
                        }
                    
                    }
                } 
            }
        } 
    }

    public void FaerieBirth(){
       
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Reads the three keys that m_183515_ writes, while tickTimer starts again at 0.
        super.m_142466_(compound);
        this.waterTimer = compound.m_128451_("WaterTimer");
        this.waterLevel = compound.m_128451_("WaterLevel");
        this.faeSummonTimer = compound.m_128451_("FaeSummonTimer");
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128405_("WaterTimer", this.waterTimer);
        compound.m_128405_("WaterLevel", this.waterLevel);
        compound.m_128405_("FaeSummonTimer", this.faeSummonTimer);
    }
}
