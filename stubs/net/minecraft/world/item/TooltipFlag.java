// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: how detailed a tooltip is.
package net.minecraft.world.item;

public interface TooltipFlag {

    enum Default implements TooltipFlag {
        NORMAL,
        ADVANCED;
    }
}
