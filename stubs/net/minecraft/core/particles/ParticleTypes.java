// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle types the mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;

public class ParticleTypes {
    public static final SimpleParticleType f_175826_ = register("glow_squid_ink");

    private static SimpleParticleType register(String name) {
        return Registry.m_122961_(Registry.PARTICLE_TYPE, name, new SimpleParticleType(false));
    }
}
