// Stand-in for Minecraft's primitive NBT tags (int, long, double, string, ...): one plain value.
package net.minecraft.nbt;

public record ValueTag(byte getId, Object value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
