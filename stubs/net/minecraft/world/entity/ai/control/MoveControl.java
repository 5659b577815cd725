// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: steps a walking mob toward the wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

    public void tick() {
        Vec3 v = mob.getDeltaMovement();
        if (!hasWanted) {
            mob.m_20334_(0.0D, v.f_82480_, 0.0D);
            return;
        }
        hasWanted = false;
        double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_(), dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.f_22279_));
        if (dist > 1.0E-4) face(dx, dz);
        mob.m_20334_(dist > 1.0E-4 ? dx / dist * step : 0.0D, v.f_82480_, dist > 1.0E-4 ? dz / dist * step : 0.0D);
    }

    protected void face(double dx, double dz) {
        mob.setYRot((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
    }
}
