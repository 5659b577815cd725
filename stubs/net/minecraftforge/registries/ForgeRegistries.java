// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game registries under Forge's names.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Each field is the vanilla Registry itself, whereas Forge supplies its own registry objects here.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = Registry.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = Registry.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = Registry.ENTITY_TYPE;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = Registry.SOUND_EVENT;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = Registry.PARTICLE_TYPE;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = Registry.MENU;
    public static final IForgeRegistry<PoiType> POI_TYPES = Registry.POINT_OF_INTEREST_TYPE;
}
