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
 * The glow left at a faerie's body each tick: it keeps the velocity it is given (slowed by friction)
 * and fades out within half a second.
 */
@OnlyIn(Dist.CLIENT)
public class FaeBodyParticleParticle extends TextureSheetParticle {

	protected FaeBodyParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
		super(level, x, y, z, xd, yd, zd);
		this.friction = 0.8F;
		this.gravity = 0.0F;
		this.hasPhysics = false;
		this.lifetime = 10;
		this.quadSize *= 0.75F;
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
			return new FaeBodyParticleParticle(level, x, y, z, dx, dy, dz, this.sprites);
		}
	}
}
