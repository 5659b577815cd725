// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a short-lived moving point of the client level.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, friction = 0.98F, alpha = 1.0F;
    protected final RandomSource random = RandomSource.create();

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x; this.y = y; this.z = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
        this.lifetime = (int) (4.0F / (random.m_188501_() * 0.9F + 0.1F));
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
        } else {
            yd -= 0.04D * gravity;
            x += xd; y += yd; z += zd; // no block collisions
            xd *= friction; yd *= friction; zd *= friction;
        }
    }

    protected int getLightColor(float partialTick) { return 0; } // no lighting engine: dark unless a particle glows

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();

    // stand-in: read-outs of where the particle is and how opaque
    public double getX() { return x; }
    public double getY() { return y; }
    public float getAlpha() { return alpha; }
}
