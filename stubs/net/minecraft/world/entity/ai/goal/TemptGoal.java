// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal: follow a nearby player holding a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    protected Player player;
    private int calmDown;

    /**
     * canScare is ignored here, whereas in Minecraft a true value ends the goal when the tempting
     * player moves sharply.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        if (calmDown > 0) {
            --calmDown;
            return false;
        }
        player = mob.f_19853_.m_6443_(Player.class, mob.getBoundingBox().inflate(10.0D), p -> p.m_6084_() && mob.m_20280_(p) <= 100.0D
                && (items.test(p.m_21205_()) || items.test(p.m_21120_(InteractionHand.OFF_HAND)))).stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return player != null;
    }

    public void m_8041_() {
        player = null;
        mob.m_21573_().stop();
        calmDown = 100;
    }

    public void m_8037_() {
        mob.getLookControl().setLookAt(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 6.25D) mob.m_21573_().stop();
        else mob.m_21573_().moveTo(player, speedModifier);
    }
}
