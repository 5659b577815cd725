// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: flies the mob (no gravity) at its flying speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.*;

public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    /**
     * maxTurn is ignored; the game limits each tick's turn to it.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    protected Attribute speedAttribute() { return mob.isOnGround() ? Attributes.f_22279_ : Attributes.f_22280_; }

    public void tick() {
        if (hasWanted || !hoversInPlace) mob.m_20242_(hasWanted);
        super.tick();
    }
}
