// Stand-in for Minecraft's net.minecraft.world.entity.animal.FlyingAnimal: a mob that may be flying.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean m_29443_();
}
