// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: follows a straight-line path through the move control.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level f_26495_;
    protected Path path;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.f_26495_ = level;
    }

    /**
     * Returns a one-point straight path that ignores accuracy and obstacles; Minecraft runs the
     * pathfinder and may return null.
     */
    public Path m_7864_(BlockPos pos, int accuracy) {
        return pos == null ? null : new Path(Vec3.m_82539_(pos));
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(new Path(new Vec3(x, y, z)), speed);
    }

    public boolean moveTo(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        this.speedModifier = speed;
        return path != null;
    }

    public Path m_26570_() { return path; }
    public boolean m_26571_() { return path == null || path.isDone(); }
    public boolean m_26572_() { return !m_26571_(); }
    public void stop() { path = null; }
    public boolean m_6342_(BlockPos pos) { return !f_26495_.m_8055_(pos.m_7495_()).m_60795_(); }
    /**
     * Empty here; Minecraft stores the new speed modifier.
     */
    public void m_26529_(float multiplier) { }
    public void m_26566_() { }
    public void m_7008_(boolean canFloat) { }

    public void tick() {
        if (m_26571_()) return;
        Vec3 end = path.getEnd();
        if (mob.m_20238_(end) < 1.0E-4) path.setDone();
        else mob.m_21566_().m_6849_(end.f_82479_, end.f_82480_, end.f_82481_, speedModifier);
    }
}
