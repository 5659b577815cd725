/*
 * Exercises the faerie entity by starting a fresh game with Main.start(), placing faeries and
 * lanterns in its server or client level, and ticking until a condition holds. Every test shares
 * the helpers faerie, lantern, tickUntil and register, and tickUntil fails the test when its
 * condition is still false after its tick budget. The tests cover four areas. The first is the
 * faerie's attribute, idle sound, client particles and item registration surviving a tag round
 * trip. The second is harvesting a ripe registered crop and taking one registered item from the
 * ground. The third is emptying its hand into a chest, its lantern or with no home. The fourth is
 * choosing a lantern with room and going in when out of energy.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModParticles;
import com.melbetor.helpfulfaeries.init.ModSounds;
import java.util.function.BooleanSupplier;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EntityTest {
    /**
     * Tests treat x, y, z as the faerie's starting point; the wanderer test later compares against
     * the same coordinates it passed here.
     */
    private static FaerieEntity faerie(Level level, double x, double y, double z) {
        FaerieEntity fae = ModEntityTypes.FAERIE.get().create(level);
        fae.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(fae);
        return fae;
    }

    /**
     * The height is fixed, so every lantern sits at y 64, two below the faeries spawned at 66;
     * callers read the lantern's block entity back through the returned position.
     */
    private static BlockPos lantern(Level level, int x, int z) {
        BlockPos pos = new BlockPos(x, 64, z);
        level.m_46597_(pos, ModBlocks.FAERIE_LANTERN.get().m_49966_());
        return pos;
    }

    /**
     * Checks done before each tick, so it returns 0 when the condition already holds; otherwise it
     * returns the ticks run, e.g. 37 if the condition first holds after the 37th tick, and never
     * more than max.
     */
    private static int tickUntil(Level level, int max, BooleanSupplier done) {
        int t = 0;
        while (!done.getAsBoolean() && t < max) {
            level.tick();
            t++;
        }
        // The supplier is asked once more here, so a stateful supplier must give the same answer
        // without a tick in between; the accumulating one in faerieHomeLife does, because its flag
        // only ever turns true.
        assertTrue(done.getAsBoolean(), "not done after " + max + " ticks");
        return t;
    }

    // A player registers wheat with the faerie by right-clicking it holding wheat.
    private static InteractionResult register(Main.Game g, FaerieEntity fae, ItemStack held) {
        // Returns the faerie's InteractionResult so tests can tell an accepted registration from a
        // refused one.
        g.player().m_21008_(InteractionHand.MAIN_HAND, held);
        return fae.m_6071_(g.player(), InteractionHand.MAIN_HAND);
    }

    @Test
    void faerieBasics() {
        Main.Game g = Main.start();
        FaerieEntity fae = faerie(g.server(), 0.5, 70.0, 0.5);
        // Attribute values are doubles, so 0.6 is compared with a 1e-6 tolerance rather than
        // exactly.
        assertEquals(0.6, fae.getAttributeValue(Attributes.f_22280_), 1e-6);
        // The idle sound may come on any tick within 600, so this waits for it instead of
        // asserting once.
        tickUntil(g.server(), 600, () -> g.server().sounds.stream().anyMatch(s -> s.sound() == ModSounds.FAERIE_IDLE.get()));
        assertTrue(fae.getHealth() == fae.getMaxHealth() && fae.isNoGravity());

        // A second faerie goes into the client level, where particles are recorded; 20 plain ticks
        // are enough since no condition is awaited.
        FaerieEntity shown = faerie(g.client(), 0.5, 70.0, 0.5);
        for (int i = 0; i < 20; i++) g.client().tick();
        assertTrue(shown.m_20186_() > 69.0);
        assertTrue(g.client().particles.stream().anyMatch(p -> p.type() == ModParticles.FAE_DUST_PARTICLE.get()));
        assertTrue(g.client().particles.stream().anyMatch(p -> p.type() == ModParticles.FAE_BODY_PARTICLE.get()));

        // Holding wheat gives SUCCESS, while the second call swaps in another stack and must give
        // FAIL.
        assertEquals(InteractionResult.SUCCESS, register(g, fae, new ItemStack(Items.WHEAT)));
        assertEquals(InteractionResult.FAIL, register(g, fae, ItemStack.f_41583_));
        assertTrue(g.server().particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_175826_));
        // homePos is set directly, so the tag round trip below checks saving and loading of the
        // home, not lantern finding.
        fae.homePos = new BlockPos(3, 64, 4);
        CompoundTag tag = new CompoundTag();
        assertTrue(fae.m_20223_(tag));
        // The loaded copy must carry the home and the wheat registration from the first call,
        // while still refusing wheat seeds.
        FaerieEntity loaded = (FaerieEntity) EntityType.m_20645_(tag, g.server(), e -> e);
        assertEquals(new BlockPos(3, 64, 4), loaded.homePos);
        assertTrue(loaded.canTargetItem(new ItemStack(Items.WHEAT)) && !loaded.canTargetItem(new ItemStack(Items.WHEAT_SEEDS)));
    }

    /**
     * The crop is placed ripe and out of the faerie's reach, 4 blocks east and 2 north of the
     * lantern, so the faerie must fly there and harvest it.
     */
    @Test
    void faerieHarvestsRegisteredCrop() {
        Main.Game g = Main.start();
        lantern(g.server(), 10, 10);
        BlockPos crop = new BlockPos(14, 64, 8);
        CropBlock wheat = (CropBlock) Blocks.WHEAT;
        g.server().m_46597_(crop.m_7495_(), Blocks.FARMLAND.m_49966_());
        // The property set here is the one awaited below to fall to 0; the block must still be
        // wheat afterwards, so harvesting resets it in place rather than breaking it.
        g.server().m_46597_(crop, wheat.m_49966_().m_61124_(wheat.m_7959_(), wheat.m_7419_()));
        FaerieEntity fae = faerie(g.server(), 11.5, 66.0, 10.5);
        register(g, fae, new ItemStack(Items.WHEAT));
        tickUntil(g.server(), 600, () -> g.server().m_8055_(crop).m_61143_(wheat.m_7959_()) == 0);
        assertTrue(g.server().m_8055_(crop).m_60713_(Blocks.WHEAT));
        assertTrue(g.server().getEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.WHEAT)));
        // energyLevel must read exactly 190 on the tick the crop property first reaches 0.
        assertEquals(190, fae.energyLevel);
    }

    /**
     * Seeds and wheat lie at equal horizontal distance from the faerie, 2 and 4 blocks off on
     * swapped axes (both √20), so only the registration decides which stack it takes.
     */
    @Test
    void faerieCollectsRegisteredItem() {
        Main.Game g = Main.start();
        lantern(g.server(), 10, 10);
        FaerieEntity fae = faerie(g.server(), 11.5, 66.0, 10.5);
        register(g, fae, new ItemStack(Items.WHEAT));
        ItemEntity seeds = new ItemEntity(g.server(), 13.5, 64.0, 14.5, new ItemStack(Items.WHEAT_SEEDS, 5));
        ItemEntity wheat = new ItemEntity(g.server(), 15.5, 64.0, 12.5, new ItemStack(Items.WHEAT, 5));
        g.server().m_7967_(seeds);
        g.server().m_7967_(wheat);
        tickUntil(g.server(), 600, () -> !fae.m_21205_().m_41619_());
        // The faerie takes a single item: it holds one wheat, the wheat stack drops from 5 to 4,
        // and the seeds stay at 5.
        assertTrue(fae.m_21205_().m_150930_(Items.WHEAT) && fae.m_21205_().m_41613_() == 1);
        assertEquals(4, wheat.m_32055_().m_41613_());
        assertEquals(5, seeds.m_32055_().m_41613_());
    }

    @Test
    void faerieDepositsItsItem() {
        Main.Game g = Main.start();
        lantern(g.server(), 10, 10);
        BlockPos chest = new BlockPos(2, 64, 14);
        g.server().m_46597_(chest, Blocks.CHEST.m_49966_());
        // The frame holding wheat, placed beside the chest, is what the faerie is expected to
        // match; slot 0 of the chest must end up with the wheat.
        ItemFrame frame = new ItemFrame(g.server(), chest.m_121945_(Direction.SOUTH), Direction.SOUTH);
        frame.setItem(new ItemStack(Items.WHEAT));
        g.server().m_7967_(frame);
        FaerieEntity fae = faerie(g.server(), 11.5, 66.0, 10.5);
        fae.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
        tickUntil(g.server(), 600, () -> fae.m_21205_().m_41619_());
        assertTrue(((Container) g.server().m_7702_(chest)).m_8020_(0).m_150930_(Items.WHEAT));

        // A fresh game with only a lantern: the faerie starts 3 blocks east of it and must empty
        // its hand into the lantern's slot 0.
        Main.Game g2 = Main.start();
        BlockPos home = lantern(g2.server(), 10, 10);
        FaerieEntity toLantern = faerie(g2.server(), 13.5, 66.0, 10.5);
        toLantern.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
        tickUntil(g2.server(), 600, () -> toLantern.m_21205_().m_41619_());
        assertTrue(((BlockEntityFaerieLantern) g2.server().m_7702_(home)).m_8020_(0).m_150930_(Items.WHEAT));

        // With no lantern the faerie still empties its hand within 600 ticks, and it must remain
        // without a home.
        Main.Game g3 = Main.start();
        FaerieEntity homeless = faerie(g3.server(), 0.5, 66.0, 0.5);
        homeless.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
        tickUntil(g3.server(), 600, () -> homeless.m_21205_().m_41619_());
        assertNull(homeless.homePos);
    }

    @Test
    void faerieHomeLife() {
        Main.Game g = Main.start();
        BlockPos full = lantern(g.server(), 4, 0);
        BlockPos free = lantern(g.server(), 14, 0);
        // Three occupants mark the lantern 4 blocks away as full, so the faerie at x 0.5 must pass
        // it over for the one 14 blocks away within 40 ticks.
        for (int i = 0; i < 3; i++) {
            ((BlockEntityFaerieLantern) g.server().m_7702_(full)).addFaeOccupant(faerie(g.server(), 4.5, 66.0, 0.5), false, 0);
        }
        FaerieEntity fae = faerie(g.server(), 0.5, 66.0, 0.5);
        tickUntil(g.server(), 40, () -> fae.homePos != null);
        assertEquals(free, fae.homePos);
        // it circles and visits home, spending energy; out of energy it goes in
        boolean[] aimedHome = {false};
        // A one-element array lets the lambda keep a flag across ticks; |= records that the faerie
        // aimed at the spot by the free lantern on some tick, even if it has moved on by the time
        // energy reads exactly 150.
        tickUntil(g.server(), 1200, () -> (aimedHome[0] |= free.m_7494_().equals(fae.moveToTarget)) && fae.energyLevel == 150);
        // Energy is forced to 0 so going in is tested without waiting for it to run down; the
        // faerie must be removed and counted as the lantern's single occupant.
        fae.energyLevel = 0;
        tickUntil(g.server(), 1200, fae::isRemoved);
        assertEquals(1, ((BlockEntityFaerieLantern) g.server().m_7702_(free)).getFaeCount());
        // the last stretch differs from run to run, and each way in must end inside
        for (int i = 0; i < 20; i++) {
            // Each run starts a new game, with the faerie about 49.5 blocks from the lantern and
            // out of energy, and 3000 ticks to be removed.
            Main.Game gi = Main.start();
            lantern(gi.server(), 60, 0);
            FaerieEntity tired = faerie(gi.server(), 10.5, 66.0, 0.5);
            tired.energyLevel = 0;
            tickUntil(gi.server(), 3000, tired::isRemoved);
        }

        Main.Game g2 = Main.start();
        FaerieEntity tempted = faerie(g2.server(), 8.5, 66.0, 0.5);
        // The player holds a keptris flower, and within 100 ticks the faerie starting at x 8.5
        // must bring m_20270_ to the player below 3.
        g2.player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KEPTRIS_FLOWER.get()));
        tickUntil(g2.server(), 100, () -> tempted.m_20270_(g2.player()) < 3.0F);

        Main.Game g3 = Main.start();
        // With no lantern in the level the faerie must move off its start point within 600 ticks
        // while homePos stays null.
        FaerieEntity wanderer = faerie(g3.server(), 0.5, 66.0, 0.5);
        tickUntil(g3.server(), 600, () -> wanderer.m_20238_(new Vec3(0.5, 66.0, 0.5)) > 9.0);
        assertNull(wanderer.homePos);
    }
}
