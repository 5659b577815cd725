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
 * The glow over a woodling that is ready to hatch: it ignores any velocity, stays where it was
 * spawned and fades out within a second.
 */
@OnlyIn(Dist.CLIENT)
public class FaeBodyParticleStaticParticle extends TextureSheetParticle {

	protected FaeBodyParticleStaticParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
		super(level, x, y, z, xd, yd, zd);
		this.xd = 0.0D;
		this.yd = 0.0D;
		this.zd = 0.0D;
		this.gravity = 0.0F;
		this.hasPhysics = false;
		this.lifetime = 20;
		this.pickSprite(spriteSet);
	}

	@Override
	public void tick() {
		super.tick();
		// Fades from fully opaque to clear over its lifetime.
		this.alpha = Math.max(0.0F, 1.0F - (float)this.age / (float)this.lifetime);
	}

	@Override
	protected int getLightColor(float partialTick) {
		// Full brightness, so it glows in the dark.
		return 15728880;
	}

	@Override
	public ParticleRenderType getRenderType() {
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
			return new FaeBodyParticleStaticParticle(level, x, y, z, dx, dy, dz, this.sprites);
		}
	}
}
