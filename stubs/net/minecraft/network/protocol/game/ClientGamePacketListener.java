// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: the client's packet handler.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
