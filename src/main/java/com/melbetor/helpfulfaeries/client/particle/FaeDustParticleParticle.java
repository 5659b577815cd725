/*
 * Client-side particle for faerie dust. Factory keeps the sprite set it was built with and makes
 * one particle per spawn, passing the position and velocity straight through. Each particle picks
 * a sprite from that set, is half the default size and sinks under a light gravity with friction
 * 0.96. Its alpha falls linearly to zero as it ages.
 */
package com.melbetor.helpfulfaeries.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The dust a faerie sheds: it sinks slowly under a light gravity and fades out.
 */
@OnlyIn(Dist.CLIENT)
public class FaeDustParticleParticle extends TextureSheetParticle {

	protected FaeDustParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
		super(level, x, y, z, xd, yd, zd);
		this.friction = 0.96F;
		this.gravity = 0.1F;
		// At least 20 ticks plus a random extra, so dust from one burst does not vanish all at
		// once.
		this.lifetime = 20 + this.random.m_188503_(20);
		this.quadSize *= 0.5F;
		this.pickSprite(spriteSet);
	}

	@Override
	public void tick() {
		// The parent tick ages and moves the particle and removes it at the end of its lifetime.
		// Alpha is set afterwards, so it reflects the new age. For example, at age 15 of a 30-tick
		// lifetime, alpha is 0.5.
		super.tick();
		// Fades from fully opaque to clear over its lifetime.
		this.alpha = Math.max(0.0F, 1.0F - (float)this.age / (float)this.lifetime);
	}

	@Override
	public ParticleRenderType getRenderType() {
		// A translucent sheet is needed for the fading alpha to show.
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Factory(SpriteSet spriteSet) {
			this.sprites = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new FaeDustParticleParticle(level, x, y, z, dx, dy, dz, this.sprites);
		}
	}
}
