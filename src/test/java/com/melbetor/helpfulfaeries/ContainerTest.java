/*
 * Server-side tests for the faerie altar, the faerie lantern and the keptris woodling. Each test
 * starts a game and builds at the shared POS. It moves items through each block entity's
 * IItemHandler capability and advances time by ticking the whole level. Saved state is checked by
 * reading the tag from m_187482_, whose "faerie_altar.progress" key holds the craft count, or by
 * building a new block entity and loading that tag into it. Faeries come from the faerie helper,
 * which adds them to the level next to POS before the lantern takes them in.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.*;

import com.melbetor.helpfulfaeries.block.BlockFaerieAltar;
import com.melbetor.helpfulfaeries.block.BlockFaerieLantern;
import com.melbetor.helpfulfaeries.block.BlockKeptrisWoodling;
import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModEntityTypes;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModParticles;
import com.melbetor.helpfulfaeries.init.ModPointsOfInterest;
import com.melbetor.helpfulfaeries.screen.FaerieAltarMenu;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import org.junit.jupiter.api.Test;

class ContainerTest {
    /**
     * This sits one above Level.GROUND_Y. Every test places its altar or lantern here, and many
     * checks look at POS.m_7494_() just above it.
     */
    static final BlockPos POS = new BlockPos(3, Level.GROUND_Y + 1, 3);

    static void tick(Level level, int n) {
        // Each call ticks the whole level n times, so every block entity and entity in it advances
        // together.
        for (int i = 0; i < n; i++) level.tick();
    }

    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    static BlockEntityFaerieAltar placeAltar(Level level) {
        level.m_46597_(POS, ModBlocks.FAERIE_ALTAR.get().m_49966_());
        return (BlockEntityFaerieAltar) level.m_7702_(POS);
    }

    static IItemHandler handler(BlockEntityFaerieAltar altar) {
        // Any side would do for the test. If the capability is absent, this returns null and the
        // first handler call fails.
        return altar.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
    }

    static long count(Level level, Class<? extends Entity> kind) {
        // Removed entities are skipped, so faeries taken into the lantern or otherwise removed no
        // longer count.
        return level.getEntities().stream().filter(kind::isInstance).filter(e -> !e.isRemoved()).count();
    }

    static FaerieEntity faerie(ServerLevel level) {
        FaerieEntity fae = new FaerieEntity(ModEntityTypes.FAERIE.get(), level);
        // The faerie stands 2.5 along x and 0.5 along z from POS's corner, at POS's height, next
        // to the block under test.
        fae.m_7678_(POS.m_123341_() + 2.5, POS.m_123342_(), POS.m_123343_() + 0.5, 0, 0);
        level.m_7967_(fae);
        return fae;
    }

    // Lapis + sapling -> keptris sapling after 160 ticks; lapis + diamond -> oblation;
    // foreign output blocks, missing input resets, save/load keeps it, breaking drops it.
    @Test
    void altarCrafting() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        BlockEntityFaerieAltar altar = placeAltar(level);
        IItemHandler h = handler(altar);
        // Three units go in slot 0 so that two crafts can each use one, leaving 2 and then 1.
        h.insertItem(0, new ItemStack(Items.f_42534_, 3), false);
        h.insertItem(1, new ItemStack(Items.OAK_SAPLING), false);
        // At 159 ticks the output is still empty. The 160th tick completes the craft, so one craft
        // takes exactly 160 ticks.
        tick(level, 159);
        assertTrue(h.getStackInSlot(2).m_41619_());
        tick(level, 1);
        assertSame(ModBlocks.KEPTRIS_SAPLING.get().m_5456_(), h.getStackInSlot(2).m_41720_());
        // One unit of each input is used: slot 0 drops from 3 to 2 and the sapling slot is left
        // empty.
        assertEquals(2, h.getStackInSlot(0).m_41613_());
        assertTrue(h.getStackInSlot(1).m_41619_());

        h.insertItem(1, new ItemStack(Items.f_42415_), false);
        // With a sapling still in the output, 200 ticks must neither craft nor count progress. A
        // blocked output holds progress at 0 instead of letting it build up.
        tick(level, 200);
        assertEquals(1, h.getStackInSlot(2).m_41613_(), "a sapling in the output blocks the oblation");
        assertEquals(0, altar.m_187482_().m_128451_("faerie_altar.progress"));
        h.extractItem(2, 64, false);
        tick(level, 50);
        // Progress rises by one per tick once the output is free, so 50 ticks give 50.
        assertEquals(50, altar.m_187482_().m_128451_("faerie_altar.progress"));

        CompoundTag saved = altar.m_187482_();
        BlockEntityFaerieAltar loaded = new BlockEntityFaerieAltar(POS, level.m_8055_(POS));
        loaded.m_142466_(saved);
        // The copy is built from the saved tag and onLoad, and must keep both the progress and the
        // input stacks.
        loaded.onLoad();
        assertEquals(50, loaded.m_187482_().m_128451_("faerie_altar.progress"));
        assertSame(Items.f_42415_, handler(loaded).getStackInSlot(1).m_41720_());

        ItemStack diamond = h.extractItem(1, 1, false);
        // One tick without the slot 1 input is enough to reset progress to 0.
        tick(level, 1);
        assertEquals(0, altar.m_187482_().m_128451_("faerie_altar.progress"), "a missing input resets progress");
        h.insertItem(1, diamond, false);
        // Progress restarted from 0, so the full 160 ticks are needed again before the oblation
        // appears. This also uses a second unit from slot 0.
        tick(level, 160);
        assertSame(ModItems.FAERIE_OBLATION.get(), h.getStackInSlot(2).m_41720_());
        assertEquals(1, h.getStackInSlot(0).m_41613_());

        level.m_46961_(POS, false);
        List<Item> dropped = new ArrayList<>();
        level.getEntities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> dropped.add(((ItemEntity) e).m_32055_().m_41720_()));
        // After m_46961_, the remaining slot 0 items and the crafted oblation must both be in the
        // level as item entities.
        assertTrue(dropped.contains(Items.f_42534_) && dropped.contains(ModItems.FAERIE_OBLATION.get()), dropped.toString());
    }

    // An oblation in slot 3 sets CONTAINS_OFFERING and after 300 ticks with air above
    // becomes a woodling; occupied space resets the count.
    @Test
    void altarOffering() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        BlockEntityFaerieAltar altar = placeAltar(level);
        IItemHandler h = handler(altar);
        assertFalse(level.m_8055_(POS).m_61143_(BlockFaerieAltar.CONTAINS_OFFERING));
        // A block is put above before the offering is inserted, so the test can show that the
        // countdown needs free space.
        level.m_46597_(POS.m_7494_(), Blocks.f_50705_.m_49966_());
        h.insertItem(3, new ItemStack(ModItems.FAERIE_OBLATION.get(), 2), false);
        tick(level, 1);
        // One tick after insertion, the CONTAINS_OFFERING state property is set even though the
        // space above is blocked.
        assertTrue(level.m_8055_(POS).m_61143_(BlockFaerieAltar.CONTAINS_OFFERING));
        tick(level, 299);
        // After 300 blocked ticks in all, neither oblation has been used.
        assertEquals(2, h.getStackInSlot(3).m_41613_(), "blocked above: nothing used");
        level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
        // 299 ticks after the space is cleared, nothing has formed yet. The blocked ticks did not
        // count, so the full 300 starts again here.
        tick(level, 299);
        assertTrue(level.m_8055_(POS.m_7494_()).m_60795_(), "the count started again");
        assertSame(ModItems.FAERIE_OBLATION.get(), altar.getDisplayedItem().m_41720_());
        // The 300th free tick forms a woodling in two halves, LOWER and UPPER, at FAERIE_STAGE 0.
        // It uses one oblation and the altar then shows nothing.
        tick(level, 1);
        BlockState lower = level.m_8055_(POS.m_7494_());
        BlockState upper = level.m_8055_(POS.m_7494_().m_7494_());
        assertTrue(lower.m_60713_(ModBlocks.KEPTRIS_WOODLING.get()) && upper.m_60713_(ModBlocks.KEPTRIS_WOODLING.get()));
        assertEquals(DoubleBlockHalf.LOWER, lower.m_61143_(DoublePlantBlock.f_52858_));
        assertEquals(DoubleBlockHalf.UPPER, upper.m_61143_(DoublePlantBlock.f_52858_));
        assertEquals(0, lower.m_61143_(BlockKeptrisWoodling.FAERIE_STAGE));
        assertEquals(1, h.getStackInSlot(3).m_41613_());
        assertTrue(altar.getDisplayedItem().m_41619_(), "nothing shown once the woodling stands there");
    }

    // Right-click opens the "Altar of Kyrii" menu with the 4 altar slots and the player
    // inventory; shift-click moves stacks both ways.
    @Test
    void altarMenu() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        Player player = g.player();
        BlockEntityFaerieAltar altar = placeAltar(level);
        InteractionResult result = level.m_8055_(POS).m_60734_().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, hit(POS));
        // Any result other than PASS or FAIL is accepted, since the test only needs the use to be
        // taken.
        assertTrue(result != InteractionResult.PASS && result != InteractionResult.FAIL);
        FaerieAltarMenu menu = assertInstanceOf(FaerieAltarMenu.class, player.containerMenu);
        // The menu has 40 slots: the 4 altar slots come first, then the player's 36 inventory
        // slots.
        assertEquals(40, menu.slots.size());
        assertEquals("Altar of Kyrii", Minecraft.m_91087_().screen.getTitle().getString());
        assertTrue(menu.stillValid(player));

        // Player inventory slot 9 is menu slot 4, the first one after the altar's four, which is
        // why slot 4 is then shift-clicked.
        player.getInventory().m_6836_(9, new ItemStack(Items.f_42534_, 5));
        // From the player side, the stack is routed by item. Items.f_42534_ goes to altar slot 0
        // and the oblation to slot 3.
        menu.quickMoveStack(player, 4);
        assertEquals(5, handler(altar).getStackInSlot(0).m_41613_());
        assertTrue(player.getInventory().m_8020_(9).m_41619_());
        player.getInventory().m_6836_(10, new ItemStack(ModItems.FAERIE_OBLATION.get()));
        menu.quickMoveStack(player, 5);
        assertSame(ModItems.FAERIE_OBLATION.get(), handler(altar).getStackInSlot(3).m_41720_());
        // Shift-clicking altar slot 0 moves its stack back to the player. The landing slot is not
        // fixed, so the next lines add up lapis across all 36 slots.
        menu.quickMoveStack(player, 0);
        assertTrue(handler(altar).getStackInSlot(0).m_41619_());
        int lapis = 0;
        for (int i = 0; i < 36; i++) if (player.getInventory().m_8020_(i).m_150930_(Items.f_42534_)) lapis += player.getInventory().m_8020_(i).m_41613_();
        assertEquals(5, lapis);

        // Twenty blocks away, the menu must stop being valid for this player.
        player.m_7678_(POS.m_123341_() + 20, POS.m_123342_(), POS.m_123343_(), 0, 0);
        assertFalse(menu.stillValid(player));
    }

    // Woodling on an altar only; stage 0 -> 1 -> 2 every 500 ticks, lighting the upper
    // half; client particles; right-click at stage 2 births a faerie, FAIL before.
    @Test
    void woodlingBirth() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        BlockKeptrisWoodling woodling = (BlockKeptrisWoodling) ModBlocks.KEPTRIS_WOODLING.get();
        BlockState lowerState = woodling.m_49966_();
        // Without an altar below, the woodling's m_7898_ must reject the position.
        assertFalse(woodling.m_7898_(lowerState, level, POS.m_7494_()), "not on grass");
        // Both halves are placed on the server and on the client level, so the client's particles
        // can be checked later without syncing.
        for (Level l : new Level[] {level, g.client()}) {
            l.m_46597_(POS, ModBlocks.FAERIE_ALTAR.get().m_49966_());
            l.m_7731_(POS.m_7494_(), lowerState, 2);
            l.m_7731_(POS.m_7494_().m_7494_(), lowerState.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 2);
        }
        assertTrue(woodling.m_7898_(lowerState, level, POS.m_7494_()), "on the altar");
        BlockPos low = POS.m_7494_();
        // Use must FAIL at stage 0, and again at stage 1.
        assertEquals(InteractionResult.FAIL, woodling.m_6227_(level.m_8055_(low), level, low, g.player(), InteractionHand.MAIN_HAND, hit(low)));
        tick(level, 500);
        assertEquals(1, level.m_8055_(low).m_61143_(BlockKeptrisWoodling.FAERIE_STAGE));
        // At stage 1, the upper half emits light 15.
        assertEquals(15, woodling.getLightEmission(level.m_8055_(low.m_7494_()), level, low.m_7494_()));
        assertEquals(InteractionResult.FAIL, woodling.m_6227_(level.m_8055_(low), level, low, g.player(), InteractionHand.MAIN_HAND, hit(low)));
        tick(level, 500);
        assertEquals(2, level.m_8055_(low).m_61143_(BlockKeptrisWoodling.FAERIE_STAGE));
        // At stage 2, the lower and upper halves both carry the new stage.
        assertEquals(2, level.m_8055_(low.m_7494_()).m_61143_(BlockKeptrisWoodling.FAERIE_STAGE));

        // The client level is ticked on its own. No static body particles appear through 1000
        // ticks, and after two more both static body and creation particles appear, matching the
        // two 500-tick stages.
        tick(g.client(), 1000);
        assertFalse(g.client().particles.stream().anyMatch(p -> p.type() == ModParticles.FAE_BODY_PARTICLE_STATIC.get()));
        tick(g.client(), 2);
        assertTrue(g.client().particles.stream().anyMatch(p -> p.type() == ModParticles.FAE_BODY_PARTICLE_STATIC.get()));
        assertTrue(g.client().particles.stream().anyMatch(p -> p.type() == ModParticles.FAE_CREATION_PARTICLE.get()));

        long before = count(level, FaerieEntity.class);
        // At stage 2 the use succeeds. It adds one faerie, empties both halves and plays the sound
        // checked below.
        assertEquals(InteractionResult.SUCCESS, woodling.m_6227_(level.m_8055_(low), level, low, g.player(), InteractionHand.MAIN_HAND, hit(low)));
        assertEquals(before + 1, count(level, FaerieEntity.class));
        assertTrue(level.m_8055_(low).m_60795_() && level.m_8055_(low.m_7494_()).m_60795_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11868_));
    }

    // Faeries enter (at most 3), OCCUPANCY follows, they leave after their stay or on
    // right-click with their data, storage survives save/load, the lantern is a POI, breaking drops items.
    @Test
    void lanternHome() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        level.m_46597_(POS, ModBlocks.FAERIE_LANTERN.get().m_49966_());
        BlockEntityFaerieLantern lantern = (BlockEntityFaerieLantern) level.m_7702_(POS);
        // The test ticks once before querying. The search is limited to a radius of 4 around POS.
        tick(level, 1);
        assertEquals(1, g.server().m_8904_().m_27181_(h -> h.value() == ModPointsOfInterest.FAERIE_LANTERN.get(), POS, 4, PoiManager.Occupancy.ANY).count());

        FaerieEntity first = faerie(level);
        g.player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        first.m_6071_(g.player(), InteractionHand.MAIN_HAND);
        lantern.addFaeOccupant(first, false, 0);
        assertEquals(1, level.m_8055_(POS).m_61143_(BlockFaerieLantern.OCCUPANCY));
        // Three more faeries are offered, but the count stops at 3 and OCCUPANCY follows it.
        for (int i = 0; i < 3; i++) lantern.addFaeOccupant(faerie(level), false, 0);
        assertEquals(3, lantern.getFaeCount());
        assertEquals(3, level.m_8055_(POS).m_61143_(BlockFaerieLantern.OCCUPANCY));
        tick(level, 1);
        // One tick later, only one faerie is still in the level: the fourth, which was not
        // admitted.
        assertEquals(1, count(level, FaerieEntity.class), "the fourth stays outside");

        BlockEntityFaerieLantern loaded = new BlockEntityFaerieLantern(POS, level.m_8055_(POS));
        loaded.m_142466_(lantern.m_187482_());
        // The occupant count is kept in the saved tag.
        assertEquals(3, loaded.getFaeCount());

        level.m_46597_(POS.m_7494_(), Blocks.f_50705_.m_49966_());
        // With a block above, 650 ticks release no one, so a stay running out is not enough while
        // the space is occupied.
        tick(level, 650);
        assertEquals(3, lantern.getFaeCount(), "blocked above");
        level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
        // serverTick is called directly once the space is clear. It must release all three at once
        // and bring OCCUPANCY back to 0.
        BlockEntityFaerieLantern.serverTick(level, POS, level.m_8055_(POS), lantern);
        assertTrue(lantern.hasNoFae());
        assertEquals(0, level.m_8055_(POS).m_61143_(BlockFaerieLantern.OCCUPANCY));
        assertEquals(4, count(level, FaerieEntity.class));
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof FaerieEntity f && f.checkItemAssigned(new ItemStack(Items.f_42415_)) && f.m_20183_().equals(POS.m_7494_())));

        FaerieEntity again = faerie(level);
        // Faeries added with true are checked here only through the right-click, which must
        // release them.
        lantern.addFaeOccupant(again, true, 0);
        lantern.addFaeOccupant(faerie(level), true, 0);
        assertEquals(2, lantern.getFaeCount());
        level.m_8055_(POS).m_60734_().m_6227_(level.m_8055_(POS), level, POS, g.player(), InteractionHand.MAIN_HAND, hit(POS));
        assertTrue(lantern.hasNoFae(), "right-click expels");
        assertEquals(0, level.m_8055_(POS).m_61143_(BlockFaerieLantern.OCCUPANCY));

        // The lantern also stores items. Slot 0 content must survive a reload and drop when the
        // block is broken.
        lantern.m_6836_(0, new ItemStack(Items.f_42534_, 4));
        BlockEntityFaerieLantern reloaded = new BlockEntityFaerieLantern(POS, level.m_8055_(POS));
        reloaded.m_142466_(lantern.m_187482_());
        assertEquals(4, reloaded.m_8020_(0).m_41613_());
        level.m_46961_(POS, false);
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42534_)));
    }

    // 3 slots through the item-handler capability; the lantern item's tooltip shows a
    // heart bar of its stored faeries.
    @Test
    void lanternStorageAndTooltip() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        level.m_46597_(POS, ModBlocks.FAERIE_LANTERN.get().m_49966_());
        BlockEntityFaerieLantern lantern = (BlockEntityFaerieLantern) level.m_7702_(POS);
        IItemHandler h = lantern.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElse(null);
        assertEquals(3, h.getSlots());
        // 200 items go into 3 slots of 64: 200 - 3*64 = 8 come back, and the last slot is full.
        ItemStack rest = ItemHandlerHelper.insertItem(h, new ItemStack(Items.f_42415_, 200), false);
        assertEquals(8, rest.m_41613_());
        assertEquals(64, lantern.m_8020_(2).m_41613_());

        lantern.addFaeOccupant(faerie(level), false, 0);
        ItemStack item = new ItemStack(ModBlocks.FAERIE_LANTERN.get());
        // The tooltip is read from the item's BlockEntityTag, built from the lantern's saved tag
        // after one faerie has been added.
        item.getOrCreateTag().m_128365_("BlockEntityTag", lantern.m_187482_());
        List<Component> tooltip = new ArrayList<>();
        item.m_41720_().m_7373_(item, level, tooltip, TooltipFlag.Default.NORMAL);
        // The expected string is the bar for a lantern holding one faerie out of the three it can
        // hold. The whole tooltip is printed if it is missing.
        assertTrue(tooltip.stream().anyMatch(c -> c.getString().equals(" \u2764\u2661\u2661 ")), tooltip.toString());
    }
}
