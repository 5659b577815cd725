package com.melbetor.helpfulfaeries.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The spark thrown out of a growing woodling: it flies off with the velocity it is given, slowing
 * down as it goes, and fades out.
 * It glows and fades as the body particle does.
 */
@OnlyIn(Dist.CLIENT)
public class FaeCreationParticle extends FaeBodyParticleParticle {

	protected FaeCreationParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
		super(level, x, y, z, xd, yd, zd, spriteSet);
		this.friction = 0.9F;
		this.lifetime = 20 + this.random.m_188503_(10);
		this.quadSize *= 0.5F / 0.75F;
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Factory(SpriteSet spriteSet) {
			this.sprites = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new FaeCreationParticle(level, x, y, z, dx, dy, dz, this.sprites);
		}
	}
}
