/*
 * Entry point of the mod. The constructor takes the mod event bus and passes it to each Mod*
 * registry class, adds commonSetup as a listener on that bus, and registers the instance on the
 * Forge game bus so that onServerStarting is found. The nested ClientModEvents class is subscribed
 * to the mod bus on the client only. It binds the Fae model layer, pairs each of four particle
 * types with its factory, and on client setup links the faerie entity, the altar block entity and
 * the altar menu to their renderer and screen classes. Those handlers call get() on fields of
 * ModParticles, ModEntityTypes, ModBlockEntities and ModMenuTypes, whose register methods the
 * constructor has already been given the bus for.
 */
package com.melbetor.helpfulfaeries;

import com.melbetor.helpfulfaeries.client.model.FaeModel;
import com.melbetor.helpfulfaeries.client.particle.FaeBodyParticleParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeBodyParticleStaticParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeCreationParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeDustParticleParticle;
import com.melbetor.helpfulfaeries.client.renderer.FaerieRenderer;
import com.melbetor.helpfulfaeries.client.renderer.tiles.FaerieAltarRenderer;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModConfiguredFeatures;
import com.melbetor.helpfulfaeries.init.ModDecorators;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModMenuTypes;
import com.melbetor.helpfulfaeries.init.ModParticles;
import com.melbetor.helpfulfaeries.init.ModPointsOfInterest;
import com.melbetor.helpfulfaeries.init.ModSounds;
import com.melbetor.helpfulfaeries.init.ModTrunkPlacerTypes;
import com.melbetor.helpfulfaeries.screen.FaerieAltarScreen;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("helpfulfaeries")
public class HelpfulFaeries
{
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "helpfulfaeries";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public HelpfulFaeries()
    {
        // This one bus instance goes to every register call below and to addListener, so all of
        // them attach to the mod loading bus; only the later register(this) call targets the
        // separate game bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Every Mod* class receives the bus while the mod object is being built, before any of the
        // setup events handled in this class are posted.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModPointsOfInterest.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModParticles.register(modEventBus);
        ModDecorators.register(modEventBus);
        ModTrunkPlacerTypes.register(modEventBus);
        ModConfiguredFeatures.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

    }

    /**
     * Added as a listener in the constructor for FMLCommonSetupEvent, but its body is empty, so
     * that event has no effect here.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {

    }


    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    @Mod.EventBusSubscriber(modid = HelpfulFaeries.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
        {
            // Binds FaeModel.LAYER_LOCATION to its mesh factory. Without this, nothing supplies
            // a definition when that layer is requested.
            event.registerLayerDefinition(FaeModel.LAYER_LOCATION, FaeModel::createBodyLayer);
        }
        /**
         * Pairs each of the four particle types from ModParticles with the constructor of its own
         * Factory class; a particle type left out of this list gets no provider from this method.
         */
        @SubscribeEvent
        public static void registerParticleProvidersEvent(RegisterParticleProvidersEvent event){
            event.register(ModParticles.FAE_BODY_PARTICLE.get(), FaeBodyParticleParticle.Factory::new);
            event.register(ModParticles.FAE_BODY_PARTICLE_STATIC.get(), FaeBodyParticleStaticParticle.Factory::new);
            event.register(ModParticles.FAE_CREATION_PARTICLE.get(), FaeCreationParticle.Factory::new);
            event.register(ModParticles.FAE_DUST_PARTICLE.get(), FaeDustParticleParticle.Factory::new);
        }


        /**
         * Logs two lines and then binds three registered types to client classes by constructor
         * reference: the faerie entity to FaerieRenderer, the altar block entity to
         * FaerieAltarRenderer and the altar menu to FaerieAltarScreen.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // The value comes from a chain of calls that starts at Minecraft.m_91087_(); it is
            // only written to the log and used nowhere else.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            EntityRenderers.m_174036_(ModEntityTypes.FAERIE.get(), FaerieRenderer::new);

            BlockEntityRenderers.m_173590_(ModBlockEntities.FAERIE_ALTAR.get(), FaerieAltarRenderer::new);

            MenuScreens.m_96206_(ModMenuTypes.FAERIE_ALTAR_MENU.get(), FaerieAltarScreen::new);
        }
    }

    /**
     * Empty body: the particle providers are registered by the static
     * registerParticleProvidersEvent handler in ClientModEvents, not by this instance method.
     */
    @OnlyIn(Dist.CLIENT)
    public void setupParticles(RegisterParticleProvidersEvent registry){

    }
}
