/*
 * Checks that the mod loads and that its items behave. The first test captures standard error
 * during startup to find the server greeting, then reads every public field of eleven init
 * classes. Each DeferredRegister it finds must have entries that all resolve, and the faerie type
 * must have default attributes. The second test checks the creative tab's icon, folder name and
 * contents, which blocks have items, and the flower's food values. It then uses the flower,
 * oblation and spawn egg through useOn and checks the block or entity each leaves behind.
 */
package com.melbetor.helpfulfaeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbetor.helpfulfaeries.entity.FaerieEntity;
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
import com.melbetor.helpfulfaeries.item.FaeBlockItem;
import com.melbetor.helpfulfaeries.item.ModCreativeModeTab;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void modLoadsEveryDeferredEntryWithFaerieAttributesAndGreetsTheServer() throws Exception {
        // The real stream is saved and restored in finally, so later output and failure messages
        // reach it even if startup throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes println output reach the buffer before it is read below.
        System.setErr(new PrintStream(log, true));
        try {
            Main.start();
        } finally {
            System.setErr(err);
        }
        // The whole captured log is the failure message, so a missing greeting shows what was
        // printed instead.
        assertTrue(log.toString().contains("HELLO from server starting"), log.toString());
        int registers = 0;
        for (Class<?> type : List.of(ModItems.class, ModBlocks.class, ModBlockEntities.class, ModSounds.class, ModPointsOfInterest.class,
                ModEntityTypes.class, ModParticles.class, ModDecorators.class, ModTrunkPlacerTypes.class, ModConfiguredFeatures.class, ModMenuTypes.class)) {
            // Each public field is read with a null target, so a public instance field would throw
            // and fail the test.
            for (Field field : type.getFields()) {
                // Only DeferredRegister values are counted; other public fields, such as
                // RegistryObject ones, are skipped.
                if (field.get(null) instanceof DeferredRegister<?> register) {
                    registers++;
                    assertTrue(register.getEntries().size() > 0, type.getSimpleName());
                    for (RegistryObject<?> entry : register.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
                }
            }
        }
        // The total must be 11, but it is a sum over all classes, so one class with two registers
        // could cover for a class with none.
        assertEquals(11, registers);
        assertNotNull(DefaultAttributes.getSupplier(ModEntityTypes.FAERIE.get()));
    }

    @Test
    void creativeTabHoldsTheModItemsAndTheItemsPlaceTheirBlocksAndFaerie() {
        Main.Game game = Main.start();
        assertEquals(ModItems.KEPTRIS_FLOWER.get(), ModCreativeModeTab.HF_CREATIVE_TAB.getIconItem().m_41720_());
        assertEquals("helpfulfaeriestab", ModCreativeModeTab.HF_CREATIVE_TAB.getRecipeFolderName());
        NonNullList<ItemStack> shown = NonNullList.create();
        ModCreativeModeTab.HF_CREATIVE_TAB.fillItemList(shown);
        // Stacks are reduced to a set of items, so duplicates and stack sizes in the tab don't
        // matter.
        Set<Item> inTab = shown.stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) assertTrue(inTab.contains(item.get()), item.getId().toString());
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            // Exactly these three block ids must lack an item of the same id; every other block
            // must have one, as the faerie lantern does below.
            boolean itemless = Set.of("keptris_woodling", "keptris_vine", "keptris_vine_end").contains(block.getId().getPath());
            assertEquals(itemless, Registry.ITEM.get(block.getId()) == null, block.getId().toString());
        }
        assertInstanceOf(FaeBlockItem.class, Registry.ITEM.get(ModBlocks.FAERIE_LANTERN.getId()));
        FoodProperties food = ModItems.KEPTRIS_FLOWER.get().getFoodProperties();
        assertEquals(1, food.getNutrition());
        // The float comparison is exact, since both sides come from the same literal value.
        assertEquals(0.2F, food.getSaturationModifier());

        ServerLevel level = game.server();
        BlockPos leaves = new BlockPos(3, 70, 3);
        level.m_46597_(leaves, ModBlocks.KEPTRIS_LEAVES.get().m_49966_());
        // Using the flower on the DOWN face of keptris leaves must leave a keptris vine end at
        // leaves.m_7495_().
        useOn(game.player(), ModItems.KEPTRIS_FLOWER.get(), leaves, Direction.DOWN);
        assertTrue(level.m_8055_(leaves.m_7495_()).m_60713_(ModBlocks.KEPTRIS_VINE_END.get()));
        BlockPos altar = new BlockPos(6, 64, 6);
        level.m_46597_(altar, ModBlocks.FAERIE_ALTAR.get().m_49966_());
        useOn(game.player(), ModItems.FAERIE_OBLATION.get(), altar, Direction.UP);
        assertTrue(level.m_8055_(altar.m_7494_()).m_60713_(ModBlocks.KEPTRIS_WOODLING.get()));
        // The game is fresh, so the single faerie found afterwards must come from this spawn egg.
        useOn(game.player(), ModItems.FAERIE_SPAWN_EGG.get(), new BlockPos(9, 63, 9), Direction.UP);
        assertEquals(1, level.getEntities().stream().filter(FaerieEntity.class::isInstance).count());
    }

    /**
     * Calls the held stack's useOn directly with a built hit result, so only the item's own useOn
     * is exercised and no player click path runs.
     */
    private static void useOn(Player player, Item item, BlockPos pos, Direction face) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        player.m_21120_(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }
}
