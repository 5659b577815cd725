// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority, one goal per flag.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    // Stop what can't go on, start what may take its flags (a lower number wins), tick what runs.
    public void tick() {
        goals.stream().filter(g -> g.running && !g.goal.m_8045_()).forEach(WrappedGoal::stop);
        locked.values().removeIf(g -> !g.running);
        for (WrappedGoal g : goals) {
            if (g.running || !g.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).priority > g.priority) || !g.goal.m_8036_()) continue;
            for (Goal.Flag f : g.goal.getFlags()) {
                WrappedGoal old = locked.put(f, g);
                if (old != null && old.running) old.stop();
            }
            g.running = true;
            g.goal.m_8056_();
        }
        goals.stream().filter(g -> g.running).forEach(g -> g.goal.m_8037_());
    }

    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
