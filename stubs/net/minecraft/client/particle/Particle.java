// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a short-lived moving point of the client level.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, friction = 0.98F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.setPos(x, y, z);
        this.xo = x; this.yo = y; this.zo = z;
        this.lifetime = (int) (4.0F / (random.m_188501_() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) {
            remove();
        } else {
            yd -= 0.04D * gravity;
            move(xd, yd, zd);
            xd *= friction; yd *= friction; zd *= friction;
        }
    }

    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Particle scale(float factor) { return this; }

    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }

    protected void setAlpha(float alpha) { this.alpha = alpha; }

    public void setLifetime(int lifetime) { this.lifetime = lifetime; }

    public int getLifetime() { return lifetime; }

    protected int getLightColor(float partialTick) { return 0; } // no lighting engine: dark unless a particle glows

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();

    // stand-in: read-outs of where the particle is and how opaque
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getAlpha() { return alpha; }
}
