// Stand-in for Minecraft's net.minecraft.nbt.Tag: a named-binary-tag value.
package net.minecraft.nbt;

public interface Tag {
    int TAG_INT = 3;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    Tag m_6426_();

    byte getId();
}
