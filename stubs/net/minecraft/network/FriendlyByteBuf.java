// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: extra menu data (here block positions) in write order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public BlockPos readBlockPos() { return (BlockPos) values.removeFirst(); }
}
