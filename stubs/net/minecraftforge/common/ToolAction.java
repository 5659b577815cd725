// Stand-in for Forge's net.minecraftforge.common.ToolAction: a named thing a tool can do to a block.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record ToolAction(String name) {
    private static final Map<String, ToolAction> ACTIONS = new ConcurrentHashMap<>();

    public static ToolAction get(String name) {
        return ACTIONS.computeIfAbsent(name, ToolAction::new);
    }
}
