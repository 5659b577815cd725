// Stand-in for Minecraft's net.minecraft.client.main.Main: starts the game, loads the mods as Forge does, runs a small world.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    /**
     * Finds modId values with a regular expression, so a match anywhere in the text counts, where
     * real Forge parses mods.toml as TOML.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Minecraft minecraft;

    public record Game(ServerLevel server, ClientLevel client, Player player) {
    }

    /**
     * Reads only --username and runs 100 ticks of server, client and particles on one thread, then
     * exits; the real main parses many launch options and runs until the game is closed.
     */
    public static void main(String[] args) {
        String user = "Dev";
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--username")) user = args[i + 1];
        Game game = start(user);
        for (int i = 0; i < 100; i++) {
            game.server().tick();
            game.client().tick();
            minecraft.particleEngine.tick();
        }
        System.out.println("Stand-in world ran " + game.server().m_46467_() + " ticks with " + game.server().getEntities().size() + " entities; exiting.");
    }

    public static Game start() {
        return start("Dev");
    }

    /**
     * Makes one level of nine chunks and puts the player straight in above ground with no screen,
     * where the real game opens the title screen and generates terrain as players move.
     */
    public static synchronized Game start(String user) {
        boot(user);
        ServerLevel server = new ServerLevel(new ResourceLocation("plains"));
        ChunkGenerator.loadBiomes();
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) server.generateChunk(x, z);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        ClientLevel client = new ClientLevel();
        Player player = new Player(server, user);
        player.m_7678_(0.5, Level.GROUND_Y + 1, 0.5, 0.0F, 0.0F);
        server.m_7967_(player);
        minecraft.level = client;
        minecraft.player = player;
        minecraft.setScreen(null);
        return new Game(server, client, player);
    }

    public static synchronized void boot() {
        boot("Dev");
    }

    private static synchronized void boot(String user) {
        if (minecraft != null) return;
        minecraft = new Minecraft(user);
        try {
            for (String name : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                    "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes")) Class.forName(name);
            loadMods();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Registry<?>> registries = new ArrayList<>(List.of(Registry.BLOCK, Registry.ITEM));
        for (Field field : Registry.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
                try {
                    Registry<?> registry = Registry.byKey((ResourceKey) field.get(null));
                    if (!registries.contains(registry)) registries.add(registry);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Registry<?> registry : registries) modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.getEntityModels().layerDefinitions));
        modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        modBus.post(new FMLClientSetupEvent());
    }

    private static void loadMods() throws IOException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> modIds = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) modIds.add(matcher.group(1));
            }
            for (String name : classNames(toml))
                if (!name.startsWith("net.minecraft.") && !name.startsWith("net.minecraftforge.") && !name.startsWith("com.mojang.")) classes.add(Class.forName(name, false, loader));
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!modIds.contains(mod.value())) throw new IllegalStateException("@Mod(\"" + mod.value() + "\") has no entry in META-INF/mods.toml");
            type.getConstructor().newInstance();
        }
    }

    private static List<String> classNames(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            var jar = ((JarURLConnection) toml.openConnection()).getJarFile();
            jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(n.replace('/', '.').replace(".class", "")));
            return names;
        }
        Path root;
        try {
            root = Paths.get(toml.toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                names.add(name.substring(0, name.length() - ".class".length()));
            });
        }
        return names;
    }
}
