/*
 * A goal that sends a mob to collect dropped items. Starting needs an empty hand and a chance
 * roll, and then picks the nearest ItemEntity that passes isValidItem. On start, the navigator is
 * sent toward that item once. Each tick, the item is collected once the mob is close enough. The
 * goal continues while the target stays valid and within twice the radius, and stopping clears the
 * target. The mob must implement ITargetsDroppedItems, whose canTargetItem filters candidates and
 * whose onGetItem receives the item.
 */
package com.melbetor.helpfulfaeries.entity.ai;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Target goal for a mob that picks up dropped items: it looks for the nearest item entity within
 * radius that the mob accepts, moves to it and, once within reach, takes one item off that stack.
 */
public class CreatureAITargetItems extends TargetGoal {
    protected final ITargetsDroppedItems hunter;
    protected final int tickThreshold;
    protected final int radius;
    protected ItemEntity targetEntity;

    public CreatureAITargetItems(PathfinderMob creature, boolean checkSight, boolean onlyNearby, int tickThreshold, int radius) {
        super(creature, checkSight, onlyNearby);
        // The cast throws ClassCastException unless the creature implements ITargetsDroppedItems,
        // so only such mobs can use this goal.
        this.hunter = (ITargetsDroppedItems) creature;
        this.tickThreshold = tickThreshold;
        this.radius = radius;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Only an empty-handed mob starts, along with the two other checks on its own state.
        if (this.f_26135_.m_20159_() || this.f_26135_.m_20160_() || !this.f_26135_.m_21205_().m_41619_()) {
            return false;
        }
        // Looks around on roughly one call in tickThreshold.
        if (this.tickThreshold > 0 && this.f_26135_.m_217043_().m_188503_(this.tickThreshold) != 0) {
            return false;
        }
        // The search box is the mob's bounding box grown by radius on every side.
        List<ItemEntity> list = this.f_26135_.f_19853_.m_6443_(ItemEntity.class, this.getTargetableArea(), this::isValidItem);
        if (list.isEmpty()) {
            return false;
        }
        // Sorted nearest first, so index 0 is the closest candidate.
        list.sort(Comparator.comparingDouble(this.f_26135_::m_20280_));
        this.targetEntity = list.get(0);
        return true;
    }

    @Override
    public boolean m_8045_() {
        // The target is checked again on every call. The bound radius*radius*4 is (2*radius)
        // squared, so radius 8 allows 256, that is 16 blocks.
        return this.targetEntity != null && this.isValidItem(this.targetEntity) && this.f_26135_.m_21205_().m_41619_()
                && this.f_26135_.m_20280_(this.targetEntity) <= this.radius * this.radius * 4.0D;
    }

    @Override
    public void m_8056_() {
        // A path is requested only here at start. A target that drifts away is not re-pathed.
        this.moveTo();
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        this.targetEntity = null;
        super.m_8041_();
    }

    @Override
    public void m_8037_() {
        // Within 2 blocks the item is taken: the mob gets it and the ground stack loses one.
        if (this.targetEntity != null && this.f_26135_.m_20280_(this.targetEntity) < 4.0D) {
            // onGetItem sees the stack before it shrinks. A stack of 1 drops to 0, and the item
            // entity is then removed.
            this.hunter.onGetItem(this.targetEntity);
            ItemStack stack = this.targetEntity.m_32055_();
            stack.m_41764_(stack.m_41613_() - 1);
            if (stack.m_41619_()) {
                this.targetEntity.m_146870_();
            }
            // With the target cleared, the continue check fails and the goal ends after one
            // pickup.
            this.targetEntity = null;
        }
    }

    protected void moveTo() {
        if (this.targetEntity != null) {
            this.f_26135_.m_21573_().m_26519_(this.targetEntity.m_20185_(), this.targetEntity.m_20186_(), this.targetEntity.m_20189_(), 1.0D);
        }
    }

    protected boolean isValidItem(ItemEntity item) {
        // Excludes dead entities, empty stacks and items still under pickup delay before asking
        // the mob.
        return item.m_6084_() && !item.m_32055_().m_41619_() && !item.hasPickUpDelay() && this.hunter.canTargetItem(item.m_32055_());
    }

    protected AABB getTargetableArea() {
        return this.f_26135_.getBoundingBox().inflate(this.radius, this.radius, this.radius);
    }
}
