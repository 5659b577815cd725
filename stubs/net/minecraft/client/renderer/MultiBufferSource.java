// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: one vertex buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /**
     * Ignores builder; Minecraft shares it among types lacking a fixed buffer.
     */
    static BufferSource immediate(BufferBuilder builder) { return new BufferSource(); }

    class BufferSource implements MultiBufferSource {
        protected final Map<RenderType, BufferBuilder> fixedBuffers = new HashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) { return fixedBuffers.computeIfAbsent(type, t -> new BufferBuilder(256)); }
    }
}
