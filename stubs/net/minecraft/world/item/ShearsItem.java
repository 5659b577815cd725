// Stand-in for Minecraft's net.minecraft.world.item.ShearsItem: shears.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties properties) {
        super(properties);
    }
}
