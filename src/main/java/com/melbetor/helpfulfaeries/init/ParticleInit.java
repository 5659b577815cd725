/*
 * Creates four simple particle types with fixed registry names. When the mod-bus particle registry
 * event fires, it registers them by scanning this class's own declared fields through reflection
 * and registering every value that is a ParticleType.
 */
package com.melbetor.helpfulfaeries.init;

import java.lang.reflect.Field;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ParticleInit {

    public static final SimpleParticleType FAE_BODY_PARTICLE = (SimpleParticleType) new SimpleParticleType(true).setRegistryName("helpfulfaeries:fae_body_particle");
    /**
     * Of the four, only the dust particle is built with false as the SimpleParticleType flag.
     */
    public static final SimpleParticleType FAE_DUST_PARTICLE = (SimpleParticleType) new SimpleParticleType(false).setRegistryName("helpfulfaeries:fae_dust_particle");
    public static final SimpleParticleType FAE_BODY_PARTICLE_STATIC = (SimpleParticleType) new SimpleParticleType(true).setRegistryName("helpfulfaeries:fae_body_particle_static");
    public static final SimpleParticleType FAE_CREATION_PARTICLE = (SimpleParticleType) new SimpleParticleType(true).setRegistryName("helpfulfaeries:fae_creation_particle");

    @SubscribeEvent
    public static void registerParticles(RegistryEvent.Register<ParticleType<?>> event) {
        try {
            // Any field declared here that holds a ParticleType is registered automatically, so a
            // new particle only needs a new field. Such fields must stay static, because
            // f.get(null) reads them with no instance.
            for(Field f : ParticleInit.class.getDeclaredFields()) {
                Object obj = f.get(null);
                if(obj instanceof ParticleType<?>) {
                    event.getRegistry().register((ParticleType<?>)obj);
                }
            }
        } catch(IllegalAccessException e) {
            // A field that cannot be read aborts registration with an unchecked exception instead
            // of being skipped.
            throw new RuntimeException(e);
        }
    }
}
