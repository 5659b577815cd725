/*
 * Client-side tests for the mod's renderers, altar screen, particles and render layers. After
 * Main.start, each test either looks up the bindings made at client setup or triggers drawing. It
 * then checks what the drawing left in fields the test reads: the screen's blits list, the item
 * renderer's drawn list, a BufferBuilder's vertices and the particle engine's particles list.
 * Those lists gather entries over a test, so tests clear them or index into them in step with the
 * draws they make. The altar helpers place a block through the server level and read the resulting
 * client screen or renderer output.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.melbetor.helpfulfaeries.client.particle.FaeBodyParticleParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeBodyParticleStaticParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeCreationParticle;
import com.melbetor.helpfulfaeries.client.particle.FaeDustParticleParticle;
import com.melbetor.helpfulfaeries.client.renderer.FaerieRenderer;
import com.melbetor.helpfulfaeries.client.renderer.tiles.FaerieAltarRenderer;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModMenuTypes;
import com.melbetor.helpfulfaeries.init.ModParticles;
import com.melbetor.helpfulfaeries.screen.FaerieAltarScreen;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent.Blit;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * This is the texture expected in every blit of the altar screen, both the panel and the
     * progress arrow.
     */
    private static final ResourceLocation GUI = new ResourceLocation("helpfulfaeries", "textures/gui/faerie_altar_gui.png");

    // right-clicks the altar at pos (the block's m_6227_) and returns the screen the client shows
    private static FaerieAltarScreen openAltar(Main.Game g, BlockPos pos) {
        // The altar is placed and right-clicked on the server level. The client screen is expected
        // to open at once, and the assertion fails the test if it is not a FaerieAltarScreen.
        g.server().m_46597_(pos, ModBlocks.FAERIE_ALTAR.get().m_49966_());
        BlockState state = g.server().m_8055_(pos);
        state.m_60734_().m_6227_(state, g.server(), pos, g.player(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        return assertInstanceOf(FaerieAltarScreen.class, Minecraft.m_91087_().screen);
    }

    // one frame of the altar's block entity renderer, as bound at client setup
    @SuppressWarnings("unchecked")
    private static void drawAltar(BlockEntityFaerieAltar altar) {
        // The renderer map is rebuilt on each call and looked up by the altar's own type. The
        // unchecked cast relies on that binding.
        var renderer = (BlockEntityRenderer<BlockEntityFaerieAltar>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(altar.getType());
        // Partial tick 0, a fresh PoseStack and the fixed light value are passed each time, so
        // poses differ between calls only through the altar's state and the game time.
        renderer.m_6922_(altar, 0, new PoseStack(), MultiBufferSource.immediate(new BufferBuilder(256)), 15728880, OverlayTexture.NO_OVERLAY);
    }

    /**
     * This gives where a pose puts the local origin. The point (0,0,0,1) is transformed by the
     * matrix, so a pose translated by (0.5, 1.25, 0.5) returns {0.5, 1.25, 0.5}.
     */
    private static float[] origin(Matrix4f pose) {
        Vector4f v = new Vector4f(0, 0, 0, 1);
        v.transform(pose);
        return new float[] {v.x(), v.y(), v.z()};
    }

    // Renderers, screen, model layer, particle providers and cut-out layers are bound at client setup
    @Test
    void clientSetup() {
        Main.start();
        Minecraft mc = Minecraft.m_91087_();
        var entityRenderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(mc.m_91290_(), mc.getEntityModels()));
        assertInstanceOf(FaerieRenderer.class, entityRenderers.get(ModEntityTypes.FAERIE.get()));
        var blockRenderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        assertInstanceOf(FaerieAltarRenderer.class, blockRenderers.get(ModBlockEntities.FAERIE_ALTAR.get()));
        assertTrue(MenuScreens.getScreenFactory(ModMenuTypes.FAERIE_ALTAR_MENU.get(), mc, 1, Component.literal("altar")).isPresent());
        List<SimpleParticleType> types = List.of(ModParticles.FAE_BODY_PARTICLE.get(), ModParticles.FAE_BODY_PARTICLE_STATIC.get(), ModParticles.FAE_CREATION_PARTICLE.get(), ModParticles.FAE_DUST_PARTICLE.get());
        List<Class<?>> kinds = List.of(FaeBodyParticleParticle.class, FaeBodyParticleStaticParticle.class, FaeCreationParticle.class, FaeDustParticleParticle.class);
        // The two lists are paired by index, so the particle type at i must create the class at i.
        // All four are spawned at (0, 70, 0) with zero speed.
        for (int i = 0; i < 4; i++) assertInstanceOf(kinds.get(i), mc.particleEngine.createParticle(types.get(i), 0, 70, 0, 0, 0, 0));
        // block.toString is the failure message, which names the block whose chunk layer is wrong.
        // Planks are then checked against solid as the contrast.
        for (Block block : List.of(ModBlocks.FAERIE_LANTERN.get(), ModBlocks.KEPTRIS_LEAVES.get(), ModBlocks.FLOWERING_KEPTRIS_LEAVES.get(), ModBlocks.KEPTRIS_SAPLING.get(),
                ModBlocks.KEPTRIS_VINE.get(), ModBlocks.KEPTRIS_VINE_END.get(), ModBlocks.KEPTRIS_WOODLING.get(), ModBlocks.KEPTRIS_TRAPDOOR.get()))
            assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(block.m_49966_()), block.toString());
        assertEquals(RenderType.solid(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.KEPTRIS_PLANKS.get().m_49966_()));
    }

    // The altar screen draws its panel centred, and the progress arrow grows with crafting progress
    @Test
    void altarScreen() {
        Main.Game g = Main.start();
        FaerieAltarScreen screen = openAltar(g, new BlockPos(40, 64, 40));
        // Rendering with no inputs must produce exactly one blit, the panel. It is centred on what
        // the test assumes is a 320 by 240 screen: (320-176)/2 = 72 and (240-166)/2 = 37.
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        assertEquals(List.of(new Blit(GUI, (320 - 176) / 2, (240 - 166) / 2, 0, 0, 176, 166)), screen.blits);
        // Items.f_42534_ in slot 0 and an oak sapling in slot 1 form the pair that
        // ContainerTest.altarCrafting crafts in 160 ticks. This gives the progress arrow something
        // to grow with.
        screen.getMenu().getSlot(0).set(new ItemStack(Items.f_42534_));
        screen.getMenu().getSlot(1).set(new ItemStack(Items.OAK_SAPLING));
        int[] heights = new int[2];
        for (int round = 0; round < 2; round++) {
            // Each round adds 60 server ticks, so progress is 60 in the first round and 120 in the
            // second.
            for (int i = 0; i < 60; i++) g.server().tick();
            screen.blits.clear();
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            assertEquals(2, screen.blits.size());
            Blit arrow = screen.blits.get(1);
            // The arrow is drawn at (72+101, 37+31) = (173, 68) from texture column 176, row 0,
            // and is 8 wide. Only its height changes with progress.
            assertEquals(List.of(GUI, 72 + 101, 37 + 31, 176, 0, 8), List.of(arrow.texture(), arrow.x(), arrow.y(), arrow.u(), arrow.v(), arrow.width()));
            heights[round] = arrow.height();
        }
        // The height is progress*26/160 in integer division: 60*26/160 = 1560/160 = 9 and
        // 120*26/160 = 3120/160 = 19. Both are truncated rather than rounded.
        assertEquals(60 * 26 / 160, heights[0]);
        assertEquals(120 * 26 / 160, heights[1]);
    }

    // The offering turns above the altar with game time; nothing without it or once the woodling stands
    @Test
    void altarDisplay() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        // This test uses its own altar position, apart from the one in altarScreen.
        BlockPos pos = new BlockPos(-40, 64, 40);
        FaerieAltarScreen screen = openAltar(g, pos);
        BlockEntityFaerieAltar altar = (BlockEntityFaerieAltar) level.m_7702_(pos);
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        // The drawn list may hold entries from earlier rendering, so it is cleared before the
        // empty-altar check.
        items.drawn.clear();
        drawAltar(altar);
        assertTrue(items.drawn.isEmpty());
        // Slot 3 takes the offering. Two are given, so one is still left after the woodling forms.
        screen.getMenu().getSlot(3).set(new ItemStack(ModItems.FAERIE_OBLATION.get(), 2));
        Set<Matrix4f> poses = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            level.tick();
            drawAltar(altar);
            // Each loop draws exactly once, so entry i is the draw from round i.
            ItemRenderer.Drawn drawn = items.drawn.get(i);
            assertEquals(ModItems.FAERIE_OBLATION.get(), drawn.stack().m_41720_());
            // Every frame must keep the item centred over the block and 1.25 above its base. Only
            // the rest of the pose may change.
            float[] at = origin(drawn.pose());
            assertEquals(0.5F, at[0], 1e-4);
            assertEquals(1.25F, at[1], 1e-4);
            assertEquals(0.5F, at[2], 1e-4);
            poses.add(drawn.pose());
        }
        // Three distinct pose matrices over three ticks show the item turning as the game time
        // advances.
        assertEquals(3, poses.size());
        // About 300 ticks with air above are needed for the offering to become a woodling, as
        // ContainerTest.altarOffering shows. 300 more ticks are added to the three already run.
        for (int i = 0; i < 300; i++) level.tick();
        assertTrue(level.m_8055_(pos.m_7494_()).m_60713_(ModBlocks.KEPTRIS_WOODLING.get()));
        items.drawn.clear();
        drawAltar(altar);
        assertTrue(items.drawn.isEmpty());
    }

    // The faerie is drawn with its texture and flapping wings, its held item at its hand
    @Test
    void faerieDrawing() throws InterruptedException {
        Main.Game g = Main.start();
        Minecraft mc = Minecraft.m_91087_();
        FaerieEntity faerie = ModEntityTypes.FAERIE.get().create(g.server());
        // Only vertices written to the buffer for this texture's render type are inspected.
        RenderType type = RenderType.m_110473_(new ResourceLocation("helpfulfaeries:textures/entity/harvest_faerie.png"));
        Set<String> wingPoses = new HashSet<>();
        String body = null;
        BufferBuilder buffer = null;
        // Eight frames are drawn with the same arguments. The only thing that changes between them
        // is the 31 ms sleep at the end of each loop.
        for (int i = 0; i < 8; i++) {
            MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
            mc.m_91290_().render(faerie, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
            buffer = buffers.getBuffer(type);
            // Each frame must write exactly 72 vertices for this texture. The test reads the first
            // 48 as the wings and the last 24 as the body.
            assertEquals(3 * 24, buffer.vertices.size());
            wingPoses.add(java.util.Arrays.deepToString(buffer.vertices.subList(0, 48).toArray()));
            String b = java.util.Arrays.deepToString(buffer.vertices.subList(48, 72).toArray());
            // The body vertices must be identical in every frame. Only the wing vertices may move.
            if (body != null) assertEquals(body, b);
            body = b;
            Thread.sleep(31);
        }
        // Across eight frames, exactly three different wing vertex lists may occur.
        assertEquals(3, wingPoses.size(), "frames 1 and 3 draw the same middle pose");
        // This is checked before the faerie holds anything, so a wheat stack drawn later can only
        // come from the held item.
        assertTrue(mc.m_91291_().drawn.stream().noneMatch(d -> d.stack().m_41720_() == Items.WHEAT));
        faerie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
        mc.m_91291_().drawn.clear();
        MultiBufferSource.BufferSource buffers = MultiBufferSource.immediate(new BufferBuilder(256));
        mc.m_91290_().render(faerie, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
        // The drawn list was cleared just before, so exactly one item draw must come from this
        // single render.
        assertEquals(1, mc.m_91291_().drawn.size());
        ItemRenderer.Drawn held = mc.m_91291_().drawn.get(0);
        assertEquals(Items.WHEAT, held.stack().m_41720_());
        float[] hand = origin(held.pose());
        List<float[]> bodyBox = buffers.getBuffer(type).vertices.subList(48, 72);
        for (int axis = 0; axis < 3; axis++) {
            final int a = axis;
            // The held item's origin must lie within the smallest and largest body vertex
            // coordinate on each axis, with 1e-4 of slack. In other words, it must be inside the
            // body's bounding box.
            assertTrue(hand[a] >= bodyBox.stream().map(v -> v[a]).min(Float::compare).get() - 1e-4);
            assertTrue(hand[a] <= bodyBox.stream().map(v -> v[a]).max(Float::compare).get() + 1e-4);
        }
        // The hand must not sit at y = 0, which rules out an item drawn without being moved to the
        // hand.
        assertNotEquals(0.0F, hand[1], 1e-3);
    }

    // Each factory makes its particle with a sprite; body and static fade, static stays put, creation flies, dust sinks
    @Test
    void particles() {
        Main.Game g = Main.start();
        List<Particle> live = Minecraft.m_91087_().particleEngine.particles;
        // Clearing first means the four spawns below are the only entries, in spawn order, which
        // the index-based split later relies on.
        live.clear();
        // The three speed arguments differ by kind, so movement can be told apart. The body gets
        // 0.1 along x, the static particle 0.5 on every axis, the creation particle 0.5 along x
        // and the dust particle none.
        g.client().m_7106_(ModParticles.FAE_BODY_PARTICLE.get(), 0, 70, 0, 0.1, 0, 0);
        g.client().m_7106_(ModParticles.FAE_BODY_PARTICLE_STATIC.get(), 0, 70, 0, 0.5, 0.5, 0.5);
        g.client().m_7106_(ModParticles.FAE_CREATION_PARTICLE.get(), 0, 70, 0, 0.5, 0, 0);
        g.client().m_7106_(ModParticles.FAE_DUST_PARTICLE.get(), 0, 70, 0, 0, 0, 0);
        assertEquals(4, live.size());
        List<Particle> made = List.copyOf(live);
        // Each sprite name is looked for across all four particles, so this does not depend on
        // their order.
        for (String id : List.of("fae_body_particle", "fae_body_particle_static", "fae_creation_particle", "fae_dust_particle"))
            assertTrue(made.stream().anyMatch(p -> ((TextureSheetParticle) p).getSprite().getName().equals(new ResourceLocation("helpfulfaeries", "particle/" + id))), id);
        Particle body = made.get(0), still = made.get(1), spark = made.get(2), dust = made.get(3);
        Minecraft.m_91087_().particleEngine.tick();
        // After one tick, the creation particle has moved exactly its 0.5 starting speed from x =
        // 0.
        assertEquals(0.5, spark.getX(), 1e-9);
        // After five ticks in all, the body has drifted and faded. The static particle ignored its
        // 0.5 speeds but faded. The spark has passed x = 1, and the dust has sunk straight down
        // while fading.
        for (int i = 0; i < 4; i++) Minecraft.m_91087_().particleEngine.tick();
        assertTrue(body.getX() > 0.1 && body.getAlpha() < 1.0F);
        assertTrue(still.getX() == 0 && still.getY() == 70 && still.getAlpha() < 1.0F);
        assertTrue(spark.getX() > 1.0);
        assertTrue(dust.getY() < 70 && dust.getX() == 0 && dust.getAlpha() < 1.0F);
        // With 65 ticks in all, every one of the four particles must have been removed from the
        // live list.
        for (int i = 0; i < 60; i++) Minecraft.m_91087_().particleEngine.tick();
        assertTrue(live.isEmpty());
    }
}
