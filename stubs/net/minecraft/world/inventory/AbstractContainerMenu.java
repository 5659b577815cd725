// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: the slots and values an open menu shows.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    // One process: the client screen reads the server's data itself, so nothing is synced.
    protected void addDataSlots(ContainerData data) {}

    public Slot getSlot(int index) { return slots.get(index); }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Merging is tried whenever the maximum stack size exceeds one, while Minecraft also
        // refuses damaged items that can take damage.
        for (int k = 0; k < end - start && !stack.m_41619_() && stack.m_41741_() > 1; ++k) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            ItemStack there = slot.getItem();
            int max = slot.getMaxStackSize(stack);
            if (!there.m_41619_() && there.m_41656_(stack) && ItemStack.m_41658_(stack, there) && there.m_41613_() < max) {
                int add = Math.min(stack.m_41613_(), max - there.m_41613_());
                there.m_41764_(there.m_41613_() + add);
                stack.m_41764_(stack.m_41613_() - add);
                slot.setChanged();
                moved = true;
            }
        }
        for (int k = 0; k < end - start && !stack.m_41619_(); ++k) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.m_41620_(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
