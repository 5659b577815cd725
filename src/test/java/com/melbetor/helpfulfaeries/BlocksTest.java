/*
 * Tests for the keptris blocks. Each test calls Main.start, uses the returned ServerLevel and
 * Player, and drives blocks through two helpers: useItem, which calls an item's m_6225_ against a
 * block face, and useBlock, which calls a block's m_6227_. It then asserts on block states,
 * dropped item entities, recorded sounds and item damage. The entity and sound lists only grow
 * during a test, so the drop checks compare counts against a value read earlier, and sound checks
 * are done before and after the action that should play the sound. Each test works at its own
 * coordinates.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbetor.helpfulfaeries.block.BlockKeptrisFlower;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModItems;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Most calls skip the normal input path and invoke item or block methods directly. Only the
 * returned InteractionResult and the world changes that follow are checked.
 */
class BlocksTest {
    // right-click with stack on the given face of pos: the item's m_6225_
    private static InteractionResult useItem(Player player, ItemStack stack, BlockPos pos, Direction face) {
        // This runs before the context is built. A UseOnContext made from a player and a hand
        // reads its stack from that hand, so the order matters.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit point is moved half a step along the face's direction from Vec3.m_82512_(pos).
        // For Direction.UP, getStepY is 1, so 0.5 is added to y and the other two terms add zero.
        Vec3 hit = Vec3.m_82512_(pos).add(face.m_122429_() * 0.5, face.getStepY() * 0.5, face.m_122431_() * 0.5);
        // The result is whatever the item's m_6225_ returns. Callers test it with consumesAction
        // or compare it to PASS or FAIL.
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false)));
    }

    // right-click on the block at pos: the block's m_6227_
    private static InteractionResult useBlock(Player player, ServerLevel level, BlockPos pos, ItemStack held) {
        // The held stack matters to the block. The shears test expects FAIL with an empty hand or
        // an axe and SUCCESS with shears.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState state = level.m_8055_(pos);
        // The state is read just before the call, so the block sees its current properties. The
        // hit face is always UP, whatever block is used.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /**
     * This counts every ItemEntity in the level whose stack matches the item. Entities are not
     * filtered for removal, so the count only holds relative to an earlier reading in the same
     * test.
     */
    private static long dropped(ServerLevel level, Item item) {
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item).count();
    }

    /**
     * The level records sounds in a list that is never cleared here. Once a sound has played, this
     * stays true for the rest of the test.
     */
    private static boolean played(ServerLevel level, SoundEvent sound) {
        return level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    private static <T extends Comparable<T>> T get(ServerLevel level, BlockPos pos, net.minecraft.world.level.block.state.properties.Property<T> property) {
        // This fails if the state at pos lacks the property, so callers only ask for properties
        // that the expected block carries.
        return level.m_8055_(pos).m_61143_(property);
    }

    // The keptris wood set places and behaves as its kinds; the axe strips log and wood keeping the axis
    @Test
    void keptrisWoodSet() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        Player player = g.player();
        BlockPos ground = new BlockPos(200, 63, 200);
        // The same steps run for the log and the wood. Each gets its own position, so stripping
        // the first cannot affect the second.
        for (String name : new String[] {"LOG", "WOOD"}) {
            Block log = name.equals("LOG") ? ModBlocks.KEPTRIS_LOG.get() : ModBlocks.KEPTRIS_WOOD.get();
            Block stripped = name.equals("LOG") ? ModBlocks.STRIPPED_KEPTRIS_LOG.get() : ModBlocks.STRIPPED_KEPTRIS_WOOD.get();
            BlockPos at = name.equals("LOG") ? ground.m_7494_() : ground.m_7494_().m_122019_();
            // Stone goes at at.m_122029_() as something to click on. Its WEST face is then used,
            // and the next assert expects the new block to land at `at`.
            level.m_46597_(at.m_122029_(), Blocks.STONE.m_49966_());
            assertTrue(useItem(player, new ItemStack(log), at.m_122029_(), Direction.WEST).consumesAction());
            assertTrue(level.m_8055_(at).m_60713_(log));
            // The clicked face was WEST, which lies on the X axis. A log placed against it is
            // expected to lie along X.
            assertEquals(Direction.Axis.X, get(level, at, BlockStateProperties.AXIS));
            ItemStack axe = new ItemStack(Items.IRON_AXE);
            // The axe is used on the top face. Stripping must keep the X axis the log already has,
            // whatever face was clicked.
            assertTrue(useItem(player, axe, at, Direction.UP).consumesAction());
            assertTrue(level.m_8055_(at).m_60713_(stripped));
            assertEquals(Direction.Axis.X, get(level, at, BlockStateProperties.AXIS));
            // One successful strip costs exactly one point of durability.
            assertEquals(1, axe.getDamageValue());
            // The stripped block has nothing left to strip, so a second use must PASS.
            assertEquals(InteractionResult.PASS, useItem(player, axe, at, Direction.UP));
        }
        // slab: a bottom slab on the ground, a second slab on its top makes it double
        BlockPos slab = ground.m_122030_(3).m_7494_();
        // The first slab is placed by clicking the top of the block below the target, which gives
        // a BOTTOM slab.
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_SLAB.get()), slab.m_7495_(), Direction.UP);
        assertEquals(SlabType.BOTTOM, get(level, slab, BlockStateProperties.SLAB_TYPE));
        // The second slab clicks the top face of the existing slab, at the same position. It must
        // merge into DOUBLE instead of stacking above.
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_SLAB.get()), slab, Direction.UP);
        assertEquals(SlabType.DOUBLE, get(level, slab, BlockStateProperties.SLAB_TYPE));
        // stairs face the placer
        BlockPos stairs = slab.m_122030_(2);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_STAIRS.get()), stairs.m_7495_(), Direction.UP);
        // The expected facing comes from the player's m_6350_, so the check holds whatever way the
        // game starts the player facing.
        assertEquals(player.m_6350_(), get(level, stairs, BlockStateProperties.HORIZONTAL_FACING));
        // door: two halves that open together and fall together
        BlockPos door = stairs.m_122030_(2);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_DOOR.get()), door.m_7495_(), Direction.UP);
        // Placing only the lower half must also create the UPPER half one position above.
        assertEquals(DoubleBlockHalf.UPPER, get(level, door.m_7494_(), BlockStateProperties.DOUBLE_BLOCK_HALF));
        // The upper half is clicked, but the next line needs both halves OPEN, so the halves must
        // pass the change to each other.
        assertEquals(InteractionResult.SUCCESS, useBlock(player, level, door.m_7494_(), ItemStack.f_41583_));
        assertTrue(get(level, door, BlockStateProperties.OPEN) && get(level, door.m_7494_(), BlockStateProperties.OPEN));
        // Only the lower half is passed to m_46961_. The upper half must be affected too.
        level.m_46961_(door, true);
        assertTrue(level.m_8055_(door.m_7494_()).m_60795_());
        // trapdoor and fence gate open by hand
        BlockPos trapdoor = door.m_122030_(2);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_TRAPDOOR.get()), trapdoor.m_7495_(), Direction.UP);
        // The InteractionResult is ignored here. Only the OPEN property afterwards is checked, and
        // the same goes for the fence gate below.
        useBlock(player, level, trapdoor, ItemStack.f_41583_);
        assertTrue(get(level, trapdoor, BlockStateProperties.OPEN));
        BlockPos gate = trapdoor.m_122030_(2);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_FENCE_GATE.get()), gate.m_7495_(), Direction.UP);
        useBlock(player, level, gate, ItemStack.f_41583_);
        assertTrue(get(level, gate, BlockStateProperties.OPEN));
        // fences join each other
        BlockPos fence = gate.m_122030_(2);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_FENCE.get()), fence.m_7495_(), Direction.UP);
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_FENCE.get()), fence.m_122029_().m_7495_(), Direction.UP);
        // The two fences stand at neighbouring positions, and each must report a connection toward
        // the other.
        assertTrue(get(level, fence, BlockStateProperties.EAST) && get(level, fence.m_122029_(), BlockStateProperties.WEST));
        // The planks check that a plain block lands one above the top face it is placed on.
        useItem(player, new ItemStack(ModBlocks.KEPTRIS_PLANKS.get()), ground.m_122030_(19), Direction.UP);
        assertTrue(level.m_8055_(ground.m_122030_(19).m_7494_()).m_60713_(ModBlocks.KEPTRIS_PLANKS.get()));
    }

    // Shears pick a flowering keptris leaves block; anything else fails
    @Test
    void floweringLeavesShear() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        Player player = g.player();
        BlockPos pos = new BlockPos(210, 70, 210);
        Block leaves = ModBlocks.FLOWERING_KEPTRIS_LEAVES.get();
        level.m_46597_(pos, leaves.m_49966_());
        // An empty hand and an axe must both FAIL and leave the flowering leaves in place. Only
        // shears are accepted.
        for (ItemStack other : new ItemStack[] {ItemStack.f_41583_, new ItemStack(Items.IRON_AXE)}) {
            assertEquals(InteractionResult.FAIL, useBlock(player, level, pos, other));
            assertTrue(level.m_8055_(pos).m_60713_(leaves));
        }
        // This is checked before the shears are used, because the sound list only grows.
        assertFalse(played(level, SoundEvents.f_12344_));
        ItemStack shears = new ItemStack(Items.f_42574_);
        assertEquals(InteractionResult.SUCCESS, useBlock(player, level, pos, shears));
        assertTrue(level.m_8055_(pos).m_60795_());
        // The drop is the plain KEPTRIS_LEAVES item, not the flowering block, and there is exactly
        // one of it.
        assertEquals(1, dropped(level, ModBlocks.KEPTRIS_LEAVES.get().m_5456_()));
        assertTrue(played(level, SoundEvents.f_12344_));
        assertEquals(1, shears.getDamageValue());
        // the keptris flower leaves keep the inherited waterlogged property, unset
        assertFalse(new BlockKeptrisFlower().m_49966_().m_61143_(BlockKeptrisFlower.WATERLOGGED));
    }

    // Berries by bone meal, picking, light, survival, pick-block, the end growing the vine down
    @Test
    void keptrisVines() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        Player player = g.player();
        // The test builds a column with the leaves on top, the vine under them and the vine end at
        // the bottom. Vine and end hang from what is above them.
        BlockPos leaves = new BlockPos(220, 80, 220);
        BlockPos vine = leaves.m_7495_();
        BlockPos end = vine.m_7495_();
        Item flower = ModItems.KEPTRIS_FLOWER.get();
        level.m_46597_(leaves, ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
        level.m_46597_(vine, ModBlocks.KEPTRIS_VINE.get().m_49966_());
        level.m_46597_(end, ModBlocks.KEPTRIS_VINE_END.get().m_49966_());
        // The same checks run for the vine and the end, so both block kinds must share the berry
        // behaviour.
        for (BlockPos pos : new BlockPos[] {vine, end}) {
            // Flowers dropped for the vine stay in the level, so the end's check counts from this
            // earlier value.
            long before = dropped(level, flower);
            BlockState state = level.m_8055_(pos);
            // m_7397_ on the block must give the flower item, with or without berries.
            assertEquals(flower, state.m_60734_().m_7397_(level, pos, state).m_41720_());
            assertEquals(0, state.getLightEmission());
            // Without berries, using the block with an empty hand must PASS and drop nothing.
            assertEquals(InteractionResult.PASS, useBlock(player, level, pos, ItemStack.f_41583_));
            assertEquals(before, dropped(level, flower));
            ItemStack meal = new ItemStack(Items.BONE_MEAL, 2);
            // Two bone meal are given so the test can see exactly one used, leaving a count of 1.
            assertTrue(useItem(player, meal, pos, Direction.NORTH).consumesAction());
            assertEquals(1, meal.m_41613_());
            assertTrue(get(level, pos, BlockStateProperties.BERRIES));
            // With berries the light emission goes from 0 to 12.
            assertEquals(12, level.m_8055_(pos).getLightEmission());
            // Picking must clear BERRIES, drop exactly one flower and play the berry-picking
            // sound.
            assertEquals(InteractionResult.SUCCESS, useBlock(player, level, pos, ItemStack.f_41583_));
            assertFalse(get(level, pos, BlockStateProperties.BERRIES));
            assertEquals(before + 1, dropped(level, flower));
            assertTrue(played(level, SoundEvents.CAVE_VINES_PICK_BERRIES));
        }
        // survives under its own kind, keptris leaves of either kind or a sturdy face; nothing else
        Block vineBlock = ModBlocks.KEPTRIS_VINE.get();
        // The vine's own kind is tried last, after flowering leaves and stone. After each
        // replacement of the block above, the vine must still be there.
        for (Block above : new Block[] {ModBlocks.FLOWERING_KEPTRIS_LEAVES.get(), Blocks.STONE, vineBlock}) {
            level.m_46597_(leaves, above.m_49966_());
            assertTrue(level.m_8055_(vine).m_60713_(vineBlock), "vine under " + above);
        }
        // The block now put above is none of the supports. Both the vine and the end below it are
        // expected to be gone, the end because it hung from the vine.
        level.m_46597_(leaves, Blocks.f_50016_.m_49966_());
        assertTrue(level.m_8055_(vine).m_60795_() && level.m_8055_(end).m_60795_());
        // the end grows the vine down: it moves one block lower and leaves vine behind
        level.m_46597_(leaves, ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
        // The vine's position now holds the end block, and the position below is empty from the
        // previous step.
        level.m_46597_(vine, ModBlocks.KEPTRIS_VINE_END.get().m_49966_());
        // Growth happens on random ticks, so up to 500 ticks are tried, stopping once the lower
        // position is filled. The cap keeps the test finite.
        for (int i = 0; i < 500 && level.m_8055_(end).m_60795_(); i++) level.m_8055_(vine).randomTick(level, vine, level.f_46441_);
        // After growing, the old position must become plain vine and the end must move one
        // position lower.
        assertTrue(level.m_8055_(vine).m_60713_(vineBlock));
        assertTrue(level.m_8055_(end).m_60713_(ModBlocks.KEPTRIS_VINE_END.get()));
    }

    // The sapling is placeable only on a faerie altar; its random ticks grow the tree through the grower
    @Test
    void keptrisSaplingOnAltar() {
        Main.Game g = Main.start();
        ServerLevel level = g.server();
        Player player = g.player();
        Block sapling = ModBlocks.KEPTRIS_SAPLING.get();
        BlockPos grass = new BlockPos(240, 63, 240);
        // The grass position has nothing placed on it. The sapling must FAIL there and leave the
        // space above unchanged.
        assertEquals(InteractionResult.FAIL, useItem(player, new ItemStack(sapling), grass, Direction.UP));
        assertTrue(level.m_8055_(grass.m_7494_()).m_60795_());
        // The altar is placed at a separate position, one above the grass row. The sapling goes on
        // its top face.
        BlockPos altar = grass.m_122030_(20).m_7494_();
        level.m_46597_(altar, ModBlocks.FAERIE_ALTAR.get().m_49966_());
        assertTrue(useItem(player, new ItemStack(sapling), altar, Direction.UP).consumesAction());
        BlockPos pos = altar.m_7494_();
        assertTrue(level.m_8055_(pos).m_60713_(sapling));
        // Growth is random, so up to 500 random ticks are tried, stopping as soon as the sapling
        // has turned into something else.
        for (int i = 0; i < 500 && level.m_8055_(pos).m_60713_(sapling); i++) level.m_8055_(pos).randomTick(level, pos, level.f_46441_);
        assertFalse(level.m_8055_(pos).m_60713_(sapling));
        // The log is checked at pos.m_6630_(5), the same offset call that KeptrisTrunkPlacer uses
        // for each log it places.
        assertTrue(level.m_8055_(pos.m_6630_(5)).m_60713_(ModBlocks.KEPTRIS_LOG.get()));
    }
}
