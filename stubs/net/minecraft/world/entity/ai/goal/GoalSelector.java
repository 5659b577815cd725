// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority, one per flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public void tick() {
        for (WrappedGoal g : goals) {
            if (g.running && !g.goal.m_8045_()) g.stop();
        }
        locked.values().removeIf(g -> !g.running);
        for (WrappedGoal g : goals) {
            if (g.running || !g.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).canBeReplacedBy(g)) || !g.goal.m_8036_()) continue;
            for (Goal.Flag f : g.goal.getFlags()) {
                WrappedGoal old = locked.put(f, g);
                if (old != null && old.running) old.stop();
            }
            g.running = true;
            g.goal.m_8056_();
        }
        for (WrappedGoal g : goals) {
            if (g.running) g.goal.m_8037_();
        }
    }

    static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean canBeReplacedBy(WrappedGoal other) {
            return other.priority < priority && goal.isInterruptable();
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
