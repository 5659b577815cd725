// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56760_ = new SoundType("vine");
    public static final SoundType f_154664_ = new SoundType("cave_vines");

    private final SoundEvent breakSound;
    private final SoundEvent placeSound;
    private final SoundEvent stepSound;

    /**
     * Builds new events from the name, with no hit or fall sound, volume or pitch, unlike
     * Minecraft.
     */
    public SoundType(String name) {
        breakSound = new SoundEvent(new ResourceLocation("block." + name + ".break"));
        placeSound = new SoundEvent(new ResourceLocation("block." + name + ".place"));
        stepSound = new SoundEvent(new ResourceLocation("block." + name + ".step"));
    }

    public SoundEvent getPlaceSound() {
        return placeSound;
    }
}
