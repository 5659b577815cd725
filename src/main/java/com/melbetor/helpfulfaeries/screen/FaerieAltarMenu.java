/*
 * Container menu for the altar. On the server it is built with the block entity and its live
 * ContainerData. On the client it is built from the position in the buffer, with a fresh two-value
 * SimpleContainerData. Slots are added in a fixed order (altar, inventory, hotbar), and the index
 * ranges in quickMoveStack depend on that order. addDataSlots keeps the client's data in step for
 * isCrafting and getScaledProgress.
 */
package com.melbetor.helpfulfaeries.screen;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieAltar;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu indices 0-3 are the altar's item-handler slots (resource, reaction, output, offering),
 * 4-30 the player inventory and 31-39 the hotbar. Data index 0 is progress, 1 maxProgress.
 */
public class FaerieAltarMenu extends AbstractContainerMenu {
    private static final int ALTAR_SLOT_COUNT = 4;
    /**
     * 40: the four altar slots plus the player's 36. It serves as the exclusive end when moving
     * items into the player's slots.
     */
    private static final int PLAYER_SLOT_END = ALTAR_SLOT_COUNT + 36;

    public final BlockEntityFaerieAltar blockEntity;
    private final Level level;
    private final ContainerData data;

    public FaerieAltarMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The server must have written the block position first. If no altar entity stands there,
        // the cast in the other constructor fails.
        this(pContainerId, inv, inv.player.f_19853_.m_7702_(extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public FaerieAltarMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.FAERIE_ALTAR_MENU.get(), pContainerId);
        this.blockEntity = (BlockEntityFaerieAltar) entity;
        this.level = inv.player.f_19853_;
        this.data = data;

        // If the capability is absent, no altar slots are added and the player slots start at
        // index 0, which shifts every range quickMoveStack uses.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.addSlot(new SlotItemHandler(handler, 0, 80, 11));
            this.addSlot(new SlotItemHandler(handler, 1, 113, 11));
            this.addSlot(new SlotItemHandler(handler, 2, 97, 59));
            this.addSlot(new SlotItemHandler(handler, 3, 26, 35));
        });

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Registers both data values for syncing, so the client copy follows the server's
        // progress.
        addDataSlots(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /**
     * The arrow is 26 pixels tall at full progress.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 26;

        // Integer division rounds down. For example, progress 50 of 200 gives 50*26/200 = 6
        // pixels. A zero maxProgress or zero progress yields 0 rather than dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    /**
     * Shift-click: altar slots go to the player, an oblation goes to the offering slot, anything
     * else to the resource and reaction slots.
     */
    @Override
    public ItemStack quickMoveStack(Player playerIn, int index) {
        Slot sourceSlot = this.slots.get(index);
        if (!sourceSlot.hasItem()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        if (index < ALTAR_SLOT_COUNT) {
            // The reverse flag fills from the end of the range, so the hotbar is tried before the
            // main inventory.
            if (!moveItemStackTo(sourceStack, ALTAR_SLOT_COUNT, PLAYER_SLOT_END, true)) {
                return ItemStack.f_41583_;
            }
        } else if (sourceStack.m_150930_(ModItems.FAERIE_OBLATION.get())) {
            // The range 3 to 4 is exclusive at the end, so oblations go only into the offering
            // slot.
            if (!moveItemStackTo(sourceStack, 3, 4, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!moveItemStackTo(sourceStack, 0, 2, false)) {
            return ItemStack.f_41583_;
        }

        // A fully moved stack leaves the slot empty. A partial move just marks the slot changed.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.set(ItemStack.f_41583_);
        } else {
            sourceSlot.setChanged();
        }
        return copyOfSourceStack;
    }

    /**
     * Valid while the altar still stands and the player is within 8 blocks of its centre.
     */
    @Override
    public boolean stillValid(Player pPlayer) {
        // The distance is squared, so 64 is 8 blocks squared, measured to the centre of the
        // altar's block.
        return level.m_8055_(blockEntity.m_58899_()).m_60713_(ModBlocks.FAERIE_ALTAR.get())
                && pPlayer.m_20238_(Vec3.m_82512_(blockEntity.m_58899_())) <= 64.0D;
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Rows of 9 use inventory indices 9 to 35, spaced 18 pixels apart. For example,
                // i=1 and l=0 gives index 18 at (8, 104).
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 86 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Inventory indices 0 to 8 form the hotbar row at y 144.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 144));
        }
    }
}
