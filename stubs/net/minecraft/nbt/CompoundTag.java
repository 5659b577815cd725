// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new ValueTag((byte) 1, value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new ValueTag((byte) TAG_INT, value));
    }

    public void putFloat(String key, float value) {
        tags.put(key, new ValueTag((byte) 5, value));
    }

    public void putString(String key, String value) {
        tags.put(key, new ValueTag((byte) TAG_STRING, value));
    }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag v && v.value() instanceof Number n ? n : 0;
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    /**
     * Booleans are kept as Boolean, not byte, so getByte on them gives 0, where Minecraft gives 1.
     */
    public boolean getBoolean(String key) {
        return tags.get(key) instanceof ValueTag v && Boolean.TRUE.equals(v.value());
    }

    public String getString(String key) {
        return tags.get(key) instanceof ValueTag v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * Ignores type, unlike Minecraft, which gives an empty list when the stored elements are of
     * another type.
     */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /**
     * Ignores type too; Minecraft also checks the stored tag's type.
     */
    public boolean contains(String key, int type) {
        return tags.containsKey(key);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
