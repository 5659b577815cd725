// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: flies the mob straight at the wanted position at its flying speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    public void tick() {
        if (!hasWanted) {
            if (!hoversInPlace) mob.m_20242_(false);
            mob.m_20334_(0.0D, mob.isNoGravity() ? 0.0D : mob.getDeltaMovement().f_82480_, 0.0D);
            return;
        }
        hasWanted = false;
        mob.m_20242_(true);
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20186_(), dz = wantedZ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) {
            mob.m_20334_(0.0D, 0.0D, 0.0D);
            return;
        }
        double speed = speedModifier * mob.getAttributeValue(mob.isOnGround() ? Attributes.f_22279_ : Attributes.f_22280_);
        double scale = Math.min(dist, speed) / dist;
        if (dx * dx + dz * dz > 1.0E-8) face(dx, dz);
        mob.m_20334_(dx * scale, dy * scale, dz * scale);
    }
}
