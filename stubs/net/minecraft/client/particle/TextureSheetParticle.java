// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle: a quad particle showing a sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Keeps the sprite but draws nothing, unlike Minecraft's camera-facing quad.
 */
public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize = 0.1F * (random.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

    public void pickSprite(SpriteSet sprites) { this.sprite = sprites.get(random); }

    public TextureAtlasSprite getSprite() { return sprite; } // stand-in read-out
}
