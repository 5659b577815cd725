// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.IntegerProperty: a property over a range of ints.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        // Minecraft rejects a negative min or a max not above min, but this stub does not check.
        super(name, IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList()));
    }

    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    public static IntegerProperty create(String name, int min, int max) {
        return m_61631_(name, min, max);
    }
}
