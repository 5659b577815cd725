// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: entity kinds, creation and loading by "id".
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ = Registry.m_122961_(Registry.ENTITY_TYPE, "item", new EntityType<>(ItemEntity::new, 0.25F, 0.25F));
    public static final EntityType<ItemFrame> ITEM_FRAME = Registry.m_122961_(Registry.ENTITY_TYPE, "item_frame", new EntityType<>(ItemFrame::new, 0.5F, 0.5F));
    public static final EntityType<Player> PLAYER = Registry.m_122961_(Registry.ENTITY_TYPE, "player", new EntityType<>(null, 0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.dimensions = new EntityDimensions(width, height);
    }

    public static ResourceLocation getKey(EntityType<?> type) { return Registry.ENTITY_TYPE.getKey(type); }
    public EntityDimensions getDimensions() { return dimensions; }
    public float m_20678_() { return dimensions.width; }

    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    /**
     * Passengers listed in the tag are not loaded here, unlike the game's recursive loader.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) {
        EntityType<?> type = Registry.ENTITY_TYPE.get(new ResourceLocation(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity == null) return null;
        entity.load(tag);
        return onLoad.apply(entity);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; the game's builder keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * These three Forge builder settings are ignored in this stub; the real builder stores
         * them on the type.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
