// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveToBlockGoal: find a valid block nearby and go stand on it.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.Vec3;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double speedModifier;
    protected int f_25600_;
    protected int f_25601_;
    private int maxStayTicks;
    protected BlockPos f_25602_ = BlockPos.f_121853_;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    public boolean m_8036_() {
        if (f_25600_ > 0) {
            --f_25600_;
            return false;
        }
        f_25600_ = m_6099_(f_25598_);
        return m_25626_();
    }

    protected int m_6099_(PathfinderMob mob) { return 200 + mob.m_217043_().m_188503_(200); }

    public boolean m_8045_() {
        return f_25601_ >= -maxStayTicks && f_25601_ <= 1200 && m_6465_(f_25598_.f_19853_, f_25602_);
    }

    public void m_8056_() {
        f_25598_.m_21573_().m_26519_(f_25602_.m_123341_() + 0.5D, f_25602_.m_123342_() + 1, f_25602_.m_123343_() + 0.5D, speedModifier);
        f_25601_ = 0;
        maxStayTicks = f_25598_.m_217043_().m_188503_(f_25598_.m_217043_().m_188503_(1200) + 1200) + 1200;
    }

    public double m_8052_() { return 1.0D; }
    protected BlockPos m_6669_() { return f_25602_.m_7494_(); }
    protected boolean m_25625_() { return reachedTarget; }

    public void m_8037_() {
        BlockPos target = m_6669_();
        reachedTarget = f_25598_.m_20238_(Vec3.m_82512_(target)) < m_8052_() * m_8052_();
        if (reachedTarget) {
            --f_25601_;
        } else if (++f_25601_ % 40 == 0) {
            f_25598_.m_21573_().m_26519_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, speedModifier);
        }
    }

    // Scans the blocks the level holds within range, nearest first.
    protected boolean m_25626_() {
        BlockPos c = f_25598_.m_20183_();
        // Only positions present in the level's block-state map are checked, and the mob's home
        // restriction is ignored, unlike Minecraft, which walks every position in the search box
        // and skips any outside the restriction.
        BlockPos found = f_25598_.f_19853_.blockStates().keySet().stream()
                .filter(p -> Math.abs(p.m_123341_() - c.m_123341_()) <= searchRange && Math.abs(p.m_123343_() - c.m_123343_()) <= searchRange && Math.abs(p.m_123342_() - c.m_123342_()) <= verticalSearchRange)
                .sorted(Comparator.comparingDouble(p -> p.m_123331_(c)))
                .filter(p -> m_6465_(f_25598_.f_19853_, p)).findFirst().orElse(null);
        if (found != null) f_25602_ = found;
        return found != null;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
