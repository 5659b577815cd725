// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext: the level a block's drop roll reads.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /**
         * Ignores both arguments, but Minecraft stores the parameter for the roll.
         */
        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            return this;
        }

        public ServerLevel getLevel() {
            return level;
        }
    }
}
