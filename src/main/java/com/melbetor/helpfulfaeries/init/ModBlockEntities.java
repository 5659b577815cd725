/*
 * Declares the mod's block entity types in a Forge DeferredRegister under the helpfulfaeries
 * namespace. Each type is built from its block entity constructor and bound to exactly one block
 * from ModBlocks. register must be given the mod event bus for the entries to be created.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.block.entity.BlockEntityKeptrisWoodling;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "helpfulfaeries");

    /**
     * The supplier is lazy, so ModBlocks.FAERIE_LANTERN.get() runs only when this registry fires,
     * not when the class loads. The type is tied to that one block alone.
     */
    public static final RegistryObject<BlockEntityType<BlockEntityFaerieLantern>> FAERIE_LANTERN =
            BLOCK_ENTITIES.register("faerie_lantern", () ->
                    BlockEntityType.Builder.m_155273_(BlockEntityFaerieLantern::new, ModBlocks.FAERIE_LANTERN.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<BlockEntityKeptrisWoodling>> KEPTRIS_WOODLING =
            BLOCK_ENTITIES.register("keptris_woodling", () ->
                    BlockEntityType.Builder.m_155273_(BlockEntityKeptrisWoodling::new, ModBlocks.KEPTRIS_WOODLING.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<BlockEntityFaerieAltar>> FAERIE_ALTAR =
            BLOCK_ENTITIES.register("faerie_altar", () ->
                    BlockEntityType.Builder.m_155273_(BlockEntityFaerieAltar::new, ModBlocks.FAERIE_ALTAR.get())
                            .m_58966_(null));

    /**
     * Without this call none of the three types exist, and their RegistryObjects stay unresolved.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
