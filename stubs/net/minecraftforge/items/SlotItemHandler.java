// Stand-in for Forge's net.minecraftforge.items.SlotItemHandler: a menu slot backed by an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public boolean mayPlace(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }

    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

    /**
     * Unlike Forge, which then calls setChanged, this stub only stores the stack in the handler.
     */
    public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); }

    public void setChanged() { if (itemHandler instanceof IItemHandlerModifiable modifiable) modifiable.setStackInSlot(index, getItem()); }

    public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

    public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
