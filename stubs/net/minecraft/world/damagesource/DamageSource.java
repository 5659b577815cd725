// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: what hurt an entity.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource FALL = new DamageSource();
}
