/*
 * Builds the mod's two block entity types when the class loads, each bound to one block from
 * BlockInit and named under helpfulfaeries. On the block entity registry event, reflection
 * registers every static field that holds a type or an array of types. Reading BlockInit's fields
 * here loads that class first, so the blocks exist before these builders run.
 */
package com.melbetor.helpfulfaeries.init;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.block.entity.BlockEntityKeptrisWoodling;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "helpfulfaeries", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockEntityInit {

    public static BlockEntityType<BlockEntityFaerieLantern> FAERIE_LANTERN = registerTileEntity(BlockEntityType.Builder.m_155273_(BlockEntityFaerieLantern::new, BlockInit.FAERIE_LANTERN), "faerie_lantern");
    public static BlockEntityType<BlockEntityKeptrisWoodling> KEPTRIS_WOODLING = registerTileEntity(BlockEntityType.Builder.m_155273_(BlockEntityKeptrisWoodling::new, BlockInit.KEPTRIS_WOODLING), "keptris_woodling");

    public static BlockEntityType registerTileEntity(BlockEntityType.Builder builder, String entityName) {
        ResourceLocation nameLoc = new ResourceLocation("helpfulfaeries", entityName);
        // Builds the type with null as its only argument, then attaches the
        // helpfulfaeries:<entityName> registry name.
        return builder.m_58966_(null).setRegistryName(nameLoc);
    }

    @SubscribeEvent
    public static void registerTileEntities(RegistryEvent.Register<BlockEntityType<?>> event) {
        try {
            Field[] fields = BlockEntityInit.class.getDeclaredFields();
            for (Field f : fields) {
                // Passing null works because every field read here is static; an instance field
                // would make this call throw.
                Object obj = f.get(null);
                if (obj instanceof BlockEntityType) {
                    event.getRegistry().register((BlockEntityType<?>) obj);
                } else if (obj instanceof BlockEntityType[]) {
                    for (BlockEntityType te : (BlockEntityType[]) obj) {
                        event.getRegistry().register(te);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure aborts registration as an unchecked exception rather than skipping
            // the field.
            throw new RuntimeException(e);
        }
    }
}
