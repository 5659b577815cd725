// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod and the stand-in play.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Only these five sounds are registered, where Minecraft registers every vanilla sound.
     */
    public static final SoundEvent f_11868_ = register("entity.evoker.prepare_summon");
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    public static final SoundEvent f_12344_ = register("entity.sheep.shear");
    public static final SoundEvent AXE_STRIP = register("item.axe.strip");
    public static final SoundEvent CAVE_VINES_PICK_BERRIES = register("block.cave_vines.pick_berries");

    private static SoundEvent register(String name) {
        return Registry.m_122961_(Registry.SOUND_EVENT, name, new SoundEvent(new ResourceLocation(name)));
    }
}
