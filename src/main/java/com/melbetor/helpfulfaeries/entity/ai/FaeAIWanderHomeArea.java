/*
 * Moves a faerie back to its lantern home in two phases. First it orbits the target block at a
 * chosen radius and height offset for 201 calls of m_8037_. Then it moves straight to the block.
 * On arrival it spends 50 energy, enters the lantern only if energy was already at or below zero,
 * and ends the goal. Valid targets are faerie-lantern blocks, limited to homePos when one is set.
 * findMyHome refreshes homePos from nearby lantern points of interest on a 400-call cooldown.
 */
package com.melbetor.helpfulfaeries.entity.ai;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModPointsOfInterest;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FaeAIWanderHomeArea extends MoveToBlockGoal {

    private FaerieEntity fae;
    /**
     * Set by the distance check on each approach-phase call and returned by m_25625_, so arrival
     * is judged on the same call that measured it.
     */
    private boolean isAboveDestination;
    /**
     * Counts circling calls. It drives the orbit angle, ends the circle phase once it passes 200,
     * and is reset to 0 by m_8041_.
     */
    float circlingTime = 0;
    float circleDistance = 2;
    float maxCirclingTime = 80.0F;
    float yLevel = 0;
    boolean clockwise = false;
    boolean circlePhase = false;
    /**
     * findMyHome lowers this on every call and searches only once it reaches zero, after which it
     * is set back to 400.
     */
    float searchHomeCooldown = 0;



    /**
     * super gets speed 1.0, a horizontal search range of 32 and a vertical range of 16. Only the
     * MOVE flag is claimed.
     */
    public FaeAIWanderHomeArea(FaerieEntity thisfae) {
        super(thisfae, 1.0f,32, 16);
        this.fae = thisfae;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Every run starts in the circle phase and sets the direction, the yLevel height offset and
     * the circleDistance radius from the faerie's m_217043_() source.
     */
    public void m_8056_() {
        super.m_8056_();
        this.circlePhase = true;
        this.clockwise = this.fae.m_217043_().m_188499_();
        this.yLevel = this.fae.m_217043_().m_188503_(2);
        this.circleDistance = 1 + this.fae.m_217043_().m_188503_(3);
    }

    public boolean m_8036_() {
        /* Crop work takes priority over wandering home */
        FaeAILocateCrops cropGoal = new FaeAILocateCrops(fae);
        if (cropGoal.m_8036_()) {
            return false;
        }

        // && binds tighter than ||, so the middle clause reads (aiItemFlag clear and
        // m_21205_().m_41619_() true) or a trinket being considered. homePos must be non-null
        // before super's block search runs.
        return (fae.m_5448_() == null || !fae.m_5448_().m_6084_()) && (!fae.aiItemFlag && fae.m_21205_().m_41619_()
                || fae.isTrinketBeingConsidered())
                && fae.wanderHomeTime() && fae.homePos != null && super.m_8036_();
    }


    public boolean m_8045_() {
        if (fae.m_21523_()){
            return false;
        }
        // These are the same conditions as m_8036_, without the crop veto but with a non-null
        // f_25602_. m_8041_ nulls that field, so a finished visit cannot continue.
        return this.f_25602_ != null && (fae.m_5448_() == null || !fae.m_5448_().m_6084_())
                && (!fae.aiItemFlag && fae.m_21205_().m_41619_() || fae.isTrinketBeingConsidered())
                && fae.wanderHomeTime() && fae.homePos != null && super.m_8045_();
    }


    /**
     * Clears the target and counters so the next run starts fresh. moveToTarget is set to
     * BlockPos.f_121853_ rather than null.
     */
    public void m_8041_() {
        this.circlingTime = 0;
        this.f_25601_ = 0;
        this.f_25602_ = null;
        fae.moveToTarget = BlockPos.f_121853_;
        this.maxCirclingTime = 100.0F;
        super.m_8041_();
    }

    protected int m_6099_(PathfinderMob mob) {
        return 10 + mob.m_217043_().m_188503_(10);
    }

    /**
     * Collects faerie-lantern POI positions from a query of 100 around the faerie, keeps those
     * doesHomeHaveSpace accepts, and sorts them nearest first. The cast requires the faerie's
     * level to be a ServerLevel.
     */
    private List<BlockPos> findNearbyHomesWithSpace() {
        /* Find nearby valid home */
        BlockPos blockpos = fae.m_20183_();
        PoiManager poimanager = ((ServerLevel)fae.f_19853_).m_8904_();
        Stream<PoiRecord> stream = poimanager.m_27181_((poi) -> {
            return poi.m_203565_(ModPointsOfInterest.FAERIE_LANTERN.getKey());
        }, blockpos, 100, PoiManager.Occupancy.ANY);
        return stream.map(PoiRecord::m_27257_).filter(fae::doesHomeHaveSpace).sorted(Comparator.comparingDouble((pos) -> {
            return pos.m_123331_(blockpos);
        })).collect(Collectors.toList());
    }

    public void findMyHome() {
        /* get new home if you troll around for more than 20 seconds*/
        searchHomeCooldown -= 1.0f;
        BlockPos home = fae.homePos;
        if (searchHomeCooldown <= 0.0f && !fae.isHomeValid()) {
            searchHomeCooldown = 400.0f;
            List<BlockPos> listOfHomes = findNearbyHomesWithSpace();
            BlockPos ret = null;
            // Keeps the entry with the smallest m_123331_ to the faerie. With an empty list ret
            // stays null and homePos is cleared until a later search succeeds.
            for (BlockPos pos : listOfHomes) {
                if (ret == null){
                    ret = pos;
                } else {
                    if (pos.m_123331_(fae.m_20183_()) < ret.m_123331_(fae.m_20183_())) {
                        ret = pos;
                    }
                }
            }
            fae.homePos = ret;
        }
    }

    /**
     * Radius used by isWithinDist. 1.0 squared is 1, and integer block offsets give integer
     * squared distances, so only the exact target block counts as arrived.
     */
    public double m_8052_() {
        return 1.0D;
    }

    public void m_8037_() {
        if (this.f_25602_ == null){
            return;
        }
        BlockPos blockpos = this.m_6669_();
        fae.moveToTarget = this.m_6669_();
        this.f_25600_--;

        if (circlePhase) {
            // f_25601_ is held at 0 while circling, so orbit time is not counted toward the
            // approach.
            this.f_25601_ = 0;
            BlockPos circlePos = this.getVultureCirclePos(blockpos);
            // A null position skips navigation for this call, but circlingTime still advances, so
            // the angle moves on.
            if (circlePos != null) {
                fae.m_21573_().m_26519_(circlePos.m_123341_() + 0.5F, circlePos.m_123342_() + yLevel, circlePos.m_123343_() + 0.5F, 0.7F);
            }

            this.circlingTime++;
            // circlingTime reaches 201 on the 201st call and ends circling, so the next call takes
            // the approach branch.
            if (circlingTime > 200) {
                circlingTime = 0;
                circlePhase = false;
            }

        } else {
            super.m_8037_();
            if (!this.isWithinDist(blockpos, this.f_25598_.m_20183_(), this.m_8052_())) {
                this.isAboveDestination = false;
                ++this.f_25601_;
                this.f_25598_.m_21566_().m_6849_(blockpos.m_123341_() + 0.5D, blockpos.m_123342_() + 0.5D, blockpos.m_123343_() + 0.5D, 1.0D);
            } else {
                this.isAboveDestination = true;
                --this.f_25601_;
            }

            // Energy is checked before the 50 is taken. For example, energy 30 drops to -20
            // without entering, and the next arrival enters the lantern.
            if (this.m_25625_()) {
                if (fae.energyLevel <= 0){
                    goHome(f_25602_);
                }

                fae.energyLevel -= 50;
                this.m_8041_();
            }
        }
    }


    /**
     * Offsets the block centre by circleDistance times Mth.m_14031_ and Mth.m_14089_ of an angle
     * that grows 0.13962634 per circling call, negated when clockwise is set. yLevel is added to
     * y. The result is null when m_46859_ rejects the position.
     */
    public BlockPos getVultureCirclePos(BlockPos target) {
        float angle = 0.13962634F * (clockwise ? -this.circlingTime : this.circlingTime);
        double extraX = circleDistance * Mth.m_14031_(angle);
        double extraZ = circleDistance * Mth.m_14089_(angle);
        BlockPos pos = new BlockPos(target.m_123341_()  + 0.5F + extraX, target.m_123342_() + yLevel, target.m_123343_() + 0.5F + extraZ);
        if (fae.f_19853_.m_46859_(pos)) {
            return pos;
        } else {
            return null;
        }
    }

    private boolean isWithinDist(BlockPos blockpos, Vec3i positionVec, double distance) {
        return blockpos.m_123331_(positionVec) < distance * distance;
    }


    /**
     * Overridden to report the flag from m_8037_'s own distance check.
     */
    protected boolean m_25625_() {
        return this.isAboveDestination;
    }


    /**
     * Acts only when the block entity at home is a BlockEntityFaerieLantern; otherwise nothing
     * happens.
     */
    private void goHome(BlockPos home) {
        BlockEntity blockentity = fae.f_19853_.m_7702_(home);
        if (blockentity instanceof BlockEntityFaerieLantern) {
            BlockEntityFaerieLantern homeentity = (BlockEntityFaerieLantern)blockentity;
            homeentity.addFaeOccupant(fae, false, 100);
        }
    }

    private void pollinate() {
        if (fae.f_19853_.m_8055_(this.f_25602_).m_60734_() instanceof CropBlock) {
            CropBlock block = (CropBlock) fae.f_19853_.m_8055_(this.f_25602_).m_60734_();
            int cropAge = fae.f_19853_.m_8055_(this.f_25602_).m_61143_(block.m_7959_());
            int cropMaxAge = block.m_7419_();
            if (cropAge < cropMaxAge){
                fae.f_19853_.m_46597_(this.f_25602_, (fae.f_19853_.m_8055_(this.f_25602_).m_61124_(block.m_7959_(), cropAge + 1)));
            }
            if (cropAge == cropMaxAge) {
                fae.f_19853_.m_46961_(this.f_25602_, true);
                fae.f_19853_.m_46597_(this.f_25602_, block.m_49966_());
            }
            this.m_8041_();
        } else {
            fae.f_19853_.m_46961_(this.f_25602_, true);
            this.m_8041_();
        }

        this.f_25601_ = 200;
    }

    @Override
    protected boolean m_6465_(LevelReader worldIn, BlockPos pos) {
        // With homePos set, only the lantern block at exactly homePos qualifies. Without it, any
        // faerie-lantern block does.
        if (fae.homePos != null) {
            return worldIn.m_8055_(pos).m_60734_() == ModBlocks.FAERIE_LANTERN.get() &&
                    fae.homePos != null && fae.homePos.equals(pos);
        }
        return worldIn.m_8055_(pos).m_60734_() == ModBlocks.FAERIE_LANTERN.get();
    }

}
