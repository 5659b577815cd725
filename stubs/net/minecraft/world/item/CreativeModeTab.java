// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a creative inventory tab listing items.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;

public abstract class CreativeModeTab {
    private final String langId;
    private ItemStack iconItemStack = ItemStack.f_41583_;

    public CreativeModeTab(String label) {
        this.langId = label;
    }

    public abstract ItemStack m_6976_();

    public ItemStack getIconItem() {
        if (iconItemStack.m_41619_()) iconItemStack = m_6976_();
        return iconItemStack;
    }

    public String getRecipeFolderName() {
        return langId;
    }

    public void fillItemList(NonNullList<ItemStack> items) {
        // Matches categories directly, instead of calling each item's own fill hook as Minecraft
        // does.
        for (Item item : Registry.ITEM) if (item.getItemCategory() == this) items.add(new ItemStack(item));
    }
}
