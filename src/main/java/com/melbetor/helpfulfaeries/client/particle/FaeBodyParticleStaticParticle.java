package com.melbetor.helpfulfaeries.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The glow over a woodling that is ready to hatch: it ignores any velocity, stays where it was
 * spawned and fades out within a second.
 * It glows and fades as the body particle does.
 */
@OnlyIn(Dist.CLIENT)
public class FaeBodyParticleStaticParticle extends FaeBodyParticleParticle {

	protected FaeBodyParticleStaticParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
		super(level, x, y, z, xd, yd, zd, spriteSet);
		this.xd = 0.0D;
		this.yd = 0.0D;
		this.zd = 0.0D;
		this.lifetime = 20;
		this.quadSize /= 0.75F;
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Factory(SpriteSet spriteSet) {
			this.sprites = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new FaeBodyParticleStaticParticle(level, x, y, z, dx, dy, dz, this.sprites);
		}
	}
}
