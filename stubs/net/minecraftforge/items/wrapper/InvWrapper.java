// Stand-in for Forge's net.minecraftforge.items.wrapper.InvWrapper: a vanilla Container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.m_6643_(); }

    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !inv.m_7013_(slot, stack)) return stack;
        ItemStack existing = inv.m_8020_(slot);
        int limit = Math.min(stack.m_41741_(), inv.m_6893_());
        if (!existing.m_41619_()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            inv.m_6836_(slot, ItemHandlerHelper.copyStackWithSize(stack, existing.m_41613_() + moved));
            inv.m_6596_();
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.m_8020_(slot);
        if (amount == 0 || existing.m_41619_()) return ItemStack.f_41583_;
        if (simulate) return ItemHandlerHelper.copyStackWithSize(existing, Math.min(amount, existing.m_41613_()));
        // Forge removes at most the slot's current count here, while this stub caps amount by
        // existing.m_41741_() instead.
        ItemStack taken = inv.m_7407_(slot, Math.min(amount, existing.m_41741_()));
        inv.m_6596_();
        return taken;
    }

    public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }

    public int getSlotLimit(int slot) { return inv.m_6893_(); }

    public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }
}
