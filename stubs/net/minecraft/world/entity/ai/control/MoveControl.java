// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: steps the mob straight toward the wanted position at its speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean hasWanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    protected Attribute speedAttribute() { return Attributes.f_22279_; }

    // Walkers move in x and z only; a mob without gravity also moves in y.
    public void tick() {
        Vec3 d = hasWanted ? new Vec3(wantedX - mob.m_20185_(), mob.isNoGravity() ? wantedY - mob.m_20186_() : 0.0D, wantedZ - mob.m_20189_()) : Vec3.ZERO;
        hasWanted = false;
        if (d.f_82479_ != 0.0D || d.f_82481_ != 0.0D) mob.setYRot((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F);
        Vec3 v = d.normalize().scale(Math.min(d.length(), speedModifier * mob.getAttributeValue(speedAttribute())));
        mob.m_20334_(v.f_82479_, mob.isNoGravity() ? v.f_82480_ : mob.getDeltaMovement().f_82480_, v.f_82481_);
    }
}
