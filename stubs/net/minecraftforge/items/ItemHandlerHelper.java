// Stand-in for Forge's net.minecraftforge.items.ItemHandlerHelper: insertion across all slots of a handler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.m_41619_()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) { stack = dest.insertItem(i, stack, simulate); }
        return stack;
    }

    /**
     * Unlike Forge, this stub skips the check that both stacks' capabilities are compatible.
     */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) { return !a.m_41619_() && a.m_41656_(b) && ItemStack.m_41658_(a, b); }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }
}
