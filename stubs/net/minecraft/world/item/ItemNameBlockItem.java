// Stand-in for Minecraft's net.minecraft.world.item.ItemNameBlockItem: a block item named as an item, not as its block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public String m_5524_() {
        var id = net.minecraft.core.Registry.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }
}
