// Stand-in for Forge's net.minecraftforge.event.server.ServerStartingEvent: fired when a world's server starts.
package net.minecraftforge.event.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    private final ServerLevel level;

    public ServerStartingEvent(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }
}
