/*
 * Backs the faerie altar with a four-slot item store and two tick counters advanced by the static
 * tick on the server. Slot 0 holds the resource, slot 1 the reaction item, slot 2 the output and
 * slot 3 the offering. While a valid resource and reaction item are present and the output can
 * take more, progress climbs to maxProgress; then one of each input becomes a sapling or an
 * oblation in slot 2. Separately, an oblation in slot 3 advances offeringProgress; after
 * maxOfferingProgress ticks, with two clear blocks above, it is consumed to place a stage-0
 * woodling on the altar. The altar block's CONTAINS_OFFERING property follows slot 3, and
 * inventory changes reach clients through block updates and the full update tag.
 */
package com.melbetor.helpfulfaeries.block.entity;

import com.melbetor.helpfulfaeries.block.BlockFaerieAltar;
import com.melbetor.helpfulfaeries.block.BlockKeptrisWoodling;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.melbetor.helpfulfaeries.init.ModBlocks;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.screen.FaerieAltarMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("DataFlowIssue")
public class BlockEntityFaerieAltar extends BlockEntity implements MenuProvider {
    /**
     * Every slot change runs this class's overridden change hook below, which also sends a client
     * block update.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            BlockEntityFaerieAltar.this.m_6596_();
        }
    };

    /**
     * Stays empty until onLoad, so capability queries before loading get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    /**
     * Progress counters are in ticks: 160 ticks to craft, 300 ticks for an offering. Neither
     * maximum is saved, so a loaded altar uses these initial values.
     */
    private int progress = 0;
    private int maxProgress = 160;
    private int offeringProgress = 0;
    private int maxOfferingProgress = 300;

    public BlockEntityFaerieAltar(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.FAERIE_ALTAR.get(), pPos, pBlockState);
        // Exposes progress at index 0 and maxProgress at index 1 to the menu; offeringProgress is
        // not exposed, other indices read 0 and writes to them are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> BlockEntityFaerieAltar.this.progress;
                    case 1 -> BlockEntityFaerieAltar.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> BlockEntityFaerieAltar.this.progress = pValue;
                    case 1 -> BlockEntityFaerieAltar.this.maxProgress = pValue;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }
    public AABB getRenderBoundingBox() {
        // The box runs from the block's corner to one block over in x and z and two blocks up,
        // spanning the altar and the block above it.
        return new AABB(this.f_58858_, this.f_58858_.m_7918_(1, 2, 1));
    }

    public ItemStack getDisplayedItem() {
        BlockState baseBlock = this.m_58904_().m_8055_(this.m_58899_());
        // When the altar's CONTAINS_OFFERING is false, an empty stack is shown regardless of slot
        // 3.
        if (baseBlock != null && baseBlock.m_60713_(ModBlocks.FAERIE_ALTAR.get()) && (!baseBlock.m_61143_(BlockFaerieAltar.CONTAINS_OFFERING))) {
            return new ItemStack(ItemStack.f_41583_.m_41720_());
        }
        BlockState blockOne = m_58904_().m_8055_(this.m_58899_().m_7494_());
        BlockState blockTwo = m_58904_().m_8055_(this.m_58899_().m_7494_().m_7494_());
        // Slot 3 is shown only while both blocks above are air, which stops once a woodling has
        // been placed there.
        if (blockOne.m_60795_() && blockTwo.m_60795_()) {

            if (!itemHandler.getStackInSlot(3).m_41619_()) return itemHandler.getStackInSlot(3);
            else return new ItemStack(ItemStack.f_41583_.m_41720_());
        }
        return new ItemStack(ItemStack.f_41583_.m_41720_());
    }

    public Component m_5446_() {
        return Component.m_237113_("Altar of Kyrii");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // The menu receives this entity and the shared data, so the screen can follow progress.
        return new FaerieAltarMenu(pContainerId, pInventory, this, this.data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            // Only the item handler capability is served, and the side is ignored, so every face
            // exposes the same four slots.
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // Stores the inventory and both progress counters; the maxima are not stored.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("faerie_altar.progress", progress);
        nbt.m_128405_("faerie_altar.offeringProgress", offeringProgress);

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Reads back the keys written above; an absent integer key reads as 0.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("faerie_altar.progress");
        offeringProgress = nbt.m_128451_("faerie_altar.offeringProgress");
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved data, so clients get slot 3 for getDisplayedItem.
        return this.m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, BlockEntityFaerieAltar entity) {
        // All crafting and offering logic runs on the server only.
        if(level.m_5776_()) {
            return;
        }

        // Either reaction item works, but slot 0 must hold the resource; the chunk is marked
        // changed every tick progress moves.
        if((hasReactionItem(entity) || hasReactionItemDiamond(entity)) && hasResourceItem(entity)) {
            entity.progress++;
            m_155232_(level, blockPos, blockState);
            // Both outputs are checked in the same tick, but a successful processItem resets
            // progress to 0, so the second check then fails and one cycle makes at most one item.
            if (entity.progress >= entity.maxProgress && hasReactionItem(entity)) {
                processItem(entity);
            }
            if (entity.progress >= entity.maxProgress && hasReactionItemDiamond(entity)) {
                processItemDiamond(entity);
            }
        } else {
            // Removing any input resets progress, so a partial craft is lost.
            entity.resetProgress();
            m_155232_(level, blockPos, blockState);
        }
        // hasOffering also rewrites the altar's CONTAINS_OFFERING each tick.
        if (hasOffering(entity)){
            entity.offeringProgress++;
            if (entity.offeringProgress >= entity.maxOfferingProgress) {
                BlockState blockOne = level.m_8055_(blockPos.m_7494_());
                BlockState blockTwo = level.m_8055_(blockPos.m_7494_().m_7494_());
                // If anything occupies either block above when the count reaches 300, the count
                // restarts from 0 and the rest of the tick is skipped.
                if (!blockOne.m_60795_() || !blockTwo.m_60795_()) {
                    entity.resetOfferingProgress();
                    return;
                }
                processOffering(entity);
            }
        } else {
            entity.resetOfferingProgress();
            m_155232_(level, blockPos, blockState);
        }
    }

    private void resetProgress() {
    this.progress = 0;
    }

    private void resetOfferingProgress() {
        this.offeringProgress = 0;
    }

    private static void processItem(BlockEntityFaerieAltar entity) {
        if (hasReactionItem(entity) && hasResourceItem(entity)) {
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.extractItem(1, 1, false);

            // The slot is replaced by a fresh sapling stack one larger than before, e.g. 0 becomes
            // 1 and 5 becomes 6; hasReactionItem has already ensured the slot was empty or held
            // saplings below the stack limit.
            entity.itemHandler.setStackInSlot(2, new ItemStack(ModBlocks.KEPTRIS_SAPLING.get().m_5456_(), entity.itemHandler.getStackInSlot(2).m_41613_() + 1));

            entity.resetProgress();
        }
    }

    private static void processItemDiamond(BlockEntityFaerieAltar entity) {
        if (hasReactionItemDiamond(entity) && hasResourceItem(entity)) {
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.extractItem(1, 1, false);

            // Same count rule as processItem, producing an oblation instead of a sapling.
            entity.itemHandler.setStackInSlot(2, new ItemStack(ModItems.FAERIE_OBLATION.get().m_5456_(), entity.itemHandler.getStackInSlot(2).m_41613_() + 1));

            entity.resetProgress();
        }
    }

    private static void processOffering(BlockEntityFaerieAltar entity) {
        if (hasOffering(entity)) {
            // One oblation is consumed and the counter reset before the plant is placed.
            entity.itemHandler.extractItem(3, 1, false);
            entity.resetOfferingProgress();

            // Places the lower half one block up and the upper half two blocks up, both at stage
            // 0, replacing whatever is there; tick has already checked both positions are air.
            entity.m_58904_().m_7731_(entity.m_58899_().m_7494_(), ModBlocks.KEPTRIS_WOODLING.get().m_49966_().m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 0).m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER), Block.UPDATE_CLIENTS);
            entity.m_58904_().m_7731_(entity.m_58899_().m_7494_().m_7494_(), ModBlocks.KEPTRIS_WOODLING.get().m_49966_().m_61124_(BlockKeptrisWoodling.FAERIE_STAGE, 0).m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);

            boolean hasOffering = false;
            // The flag follows what remains in slot 3: 3 oblations leave 2, so it stays true; 1
            // leaves 0, so it becomes false.
            if (entity.itemHandler.getStackInSlot(3).m_41613_() != 0) hasOffering = true;
            BlockState baseBlock = entity.m_58904_().m_8055_(entity.m_58899_());
            if (baseBlock != null && baseBlock.m_60713_(ModBlocks.FAERIE_ALTAR.get())) {
                entity.m_58904_().m_46597_(entity.m_58899_(), baseBlock.m_61124_(BlockFaerieAltar.CONTAINS_OFFERING, hasOffering));
            }
        }
    }
    @Override
    public void m_6596_() {
        // Without a level there is nothing to notify, so even the parent's handling is skipped.
        if (this.f_58857_ == null) {return;}
        this.updateTileOnInventoryChanged();
        if (this.needsToUpdateClientWhenChanged()) {
            // Sending a block update with identical old and new states makes clients resync this
            // entity's data.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), Block.UPDATE_CLIENTS);
        }
        super.m_6596_();
    }
    /**
     * Empty hook run on every inventory change before the client update; it is public so it can be
     * overridden.
     */
    public void updateTileOnInventoryChanged() {

    }

    public boolean needsToUpdateClientWhenChanged() {
        // Always true, so every inventory change triggers a client update.
        return true;
    }

    private static boolean hasOffering(BlockEntityFaerieAltar entity) {
        // Besides answering, this sets CONTAINS_OFFERING on the altar on every call with a
        // non-empty slot: true for an oblation, false for any other item. An empty slot returns
        // false without touching the state.
        boolean hasAnyItem = entity.itemHandler.getStackInSlot(3).m_41613_() != 0;
        if (!hasAnyItem) {
            return false;
        } else{
            boolean hasOblationInOfferingSlot = entity.itemHandler.getStackInSlot(3).m_41720_() == ModItems.FAERIE_OBLATION.get();
            if (hasOblationInOfferingSlot) {
                BlockState baseBlock = entity.m_58904_().m_8055_(entity.m_58899_());
                if (baseBlock != null && baseBlock.m_60713_(ModBlocks.FAERIE_ALTAR.get())) {
                    entity.m_58904_().m_46597_(entity.m_58899_(), baseBlock.m_61124_(BlockFaerieAltar.CONTAINS_OFFERING, true));
                }
                return true;
            } else {
                BlockState baseBlock = entity.m_58904_().m_8055_(entity.m_58899_());
                if (baseBlock != null && baseBlock.m_60713_(ModBlocks.FAERIE_ALTAR.get())) {
                    entity.m_58904_().m_46597_(entity.m_58899_(), baseBlock.m_61124_(BlockFaerieAltar.CONTAINS_OFFERING, false));
                }
                return false;
            }
        }
    }

    private static boolean hasReactionItem(BlockEntityFaerieAltar entity) {
        // The copy feeds the output-slot checks, which read only slot 2.
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }
        // Slot 1 must hold an item in the vanilla tag ItemTags.f_13180_.
        boolean isInGroup = entity.itemHandler.getStackInSlot(1).m_204117_(ItemTags.f_13180_);

        return isInGroup && canInsertAmountIntoOutputSlot(inventory) && canInsertItemIntoOutputSlot(inventory, new ItemStack(ModBlocks.KEPTRIS_SAPLING.get().m_5456_(), 1));
    }

    private static boolean hasReactionItemDiamond(BlockEntityFaerieAltar entity) {
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }
        // Slot 1 matches by item identity only.
        boolean hasDiamondInSlot = entity.itemHandler.getStackInSlot(1).m_41720_() == Items.f_42415_.m_5456_();

        return hasDiamondInSlot && canInsertAmountIntoOutputSlot(inventory) && canInsertItemIntoOutputSlot(inventory, new ItemStack(ModItems.FAERIE_OBLATION.get().m_5456_(), 1));
    }

    private static boolean hasResourceItem(BlockEntityFaerieAltar entity) {
        // An empty slot 0 fails this test, so crafting never starts without the resource.
        boolean resourceIsLapis = entity.itemHandler.getStackInSlot(0).m_150930_(Items.f_42534_);

        return resourceIsLapis;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack itemStack) {
        // Compares only the item, so an empty output or a matching item accepts more.
        return inventory.m_8020_(2).m_41720_() == itemStack.m_41720_() || inventory.m_8020_(2).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // With a maximum stack of 64, an output of 63 accepts one more, while 64 blocks crafting
        // and progress resets each tick.
        return inventory.m_8020_(2).m_41741_() > inventory.m_8020_(2).m_41613_();
    }

}
