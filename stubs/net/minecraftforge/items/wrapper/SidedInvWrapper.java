// Stand-in for Forge's net.minecraftforge.items.wrapper.SidedInvWrapper: the slots a WorldlyContainer opens on one face.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper extends InvWrapper {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        super(inv);
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    private int slot(int i) {
        int[] slots = inv.m_7071_(side);
        return i < slots.length ? slots[i] : -1;
    }

    public int getSlots() { return inv.m_7071_(side).length; }

    public ItemStack getStackInSlot(int i) { return slot(i) == -1 ? ItemStack.f_41583_ : super.getStackInSlot(slot(i)); }

    public ItemStack insertItem(int i, ItemStack stack, boolean simulate) {
        int slot = slot(i);
        return slot == -1 || !inv.m_7155_(slot, stack, side) ? stack : super.insertItem(slot, stack, simulate);
    }

    public ItemStack extractItem(int i, int amount, boolean simulate) {
        int slot = slot(i);
        return slot == -1 || !inv.m_7157_(slot, inv.m_8020_(slot), side) ? ItemStack.f_41583_ : super.extractItem(slot, amount, simulate);
    }

    public void setStackInSlot(int i, ItemStack stack) { if (slot(i) != -1) super.setStackInSlot(slot(i), stack); }

    public boolean isItemValid(int i, ItemStack stack) { return slot(i) != -1 && super.isItemValid(slot(i), stack); }
}
