/*
 * Keeps captured faerie entities as saved tag data inside a lantern block and lets each one out
 * above the block once it has stayed long enough; the block also acts as a three-slot item
 * container. addFaeOccupant turns a live entity into a FaeData entry and raises the block's
 * OCCUPANCY property. serverTick runs tickFae, which counts each entry's ticks and calls
 * releaseFaeOccupant to respawn it and lower OCCUPANCY, and then tickLightUpdate. ExpelFae tries
 * to release every entry at once. The faeries list, the slots and lanternLightLevel are written to
 * and read from the block's tag, so stored faeries keep their tick counts across a reload.
 */
package com.melbetor.helpfulfaeries.block.entity;

import com.melbetor.helpfulfaeries.block.BlockFaerieLantern;
import com.melbetor.helpfulfaeries.init.ModBlockEntities;
import com.google.common.collect.Lists;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class BlockEntityFaerieLantern extends BaseContainerBlockEntity implements WorldlyContainer {
    /**
     * Entries are kept in the order they were stored. Only addFaeOccupant checks the limit of 3;
     * storeFae and loading add entries without a size check.
     */
    private final List<FaeData> faeries = Lists.newArrayList();
    /**
     * Holds three slots, and m_6643_ reports this size. Any slot method that empties a slot puts
     * ItemStack.f_41583_ back into it.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(3, ItemStack.f_41583_);
    /**
     * Holds one handler for each side passed, UP first and then DOWN. Both handlers use the slot
     * indices from m_7071_.
     */
    LazyOptional<? extends IItemHandler>[] handlers =
            SidedInvWrapper.create(this, Direction.UP, Direction.DOWN);

    /**
     * Lists the keys that removeIgnoredFaeTags strips from an entity tag in place.
     */
    private static final List<String> IGNORED_FAE_TAGS = Arrays.asList(
            "Air", "ArmorDropChances", "ArmorItems","Brain", "CanPickUpLoot", "DeathTime", "FallDistance",
            "FallFlying", "Fire", "HandDropChances", "HandItems", "HurtByTimestamp", "HurtTime", "LeftHanded",
            "Motion", "NoGravity", "OnGround", "PortalCooldown", "Pos", "Rotation", "CannotEnterHiveTicks",
            "TicksSincePollination", "CropsGrownSincePollination", "HivePos", "Passengers", "Leash", "UUID");

    /**
     * Saved as LanternLight and read back on load; nothing else here changes it.
     */
    public int lanternLightLevel = 0;
    /**
     * Not saved, so it starts false in every new instance. The first tick after creation or
     * loading therefore rewrites OCCUPANCY from the list size once.
     */
    private boolean updateLight = false;

    public BlockEntityFaerieLantern(BlockPos position, BlockState state) {
        super(ModBlockEntities.FAERIE_LANTERN.get(), position, state);
    }

    /**
     * longStay picks the minimum stay: 2400 ticks, otherwise 600. With ticksInHome 0 and a minimum
     * of 600, tickFae first tries a release when the count has reached 601, on the 602nd tick.
     */
    public void storeFae(CompoundTag faeTag, int ticksInHome, boolean longStay){
        faeries.add(new FaeData(faeTag, ticksInHome, longStay? 2400 : 600));
    }

    public boolean isFull() {
        return (this.faeries.size() == 3);
    }

    public boolean hasNoFae() {
        return (this.faeries.isEmpty());
    }

    public int getFaeCount(){
        return faeries.size();
    }

    /**
     * Does nothing once three entries are held. The entity's data is written into a new tag and
     * stored before m_146870_ is called on the entity, and m_6596_ runs last. f_58857_ must be
     * set, because this reads and writes the block state at this position.
     */
    public void addFaeOccupant(Entity targetFae, boolean longStay, int ticksInHome){
        if (faeries.size() < 3) {
            targetFae.m_8127_();
            targetFae.m_20153_();
            CompoundTag compoundtag = new CompoundTag();
            targetFae.m_20223_(compoundtag);
            this.storeFae(compoundtag, ticksInHome, longStay);
            BlockState homeBlock = this.f_58857_.m_8055_(this.m_58899_());
            // Occupancy rises by one but stops at 3, the most a lantern holds.
            int homeBlockStateOcc = homeBlock.m_61143_(BlockFaerieLantern.OCCUPANCY);
            if (homeBlockStateOcc < 3) {
                homeBlockStateOcc++;
            }
            this.f_58857_.m_46597_(this.m_58899_(), homeBlock.m_61124_(BlockFaerieLantern.OCCUPANCY, homeBlockStateOcc));
            targetFae.m_146870_();
            super.m_6596_();
        }
    }

    /**
     * Works on the tag from m_6426_: it drops Passengers, Leash and UUID and sets NoGravity before
     * spawning. Returns false when the check on the block above fails or EntityType.m_20645_ gives
     * null, so the caller keeps the entry. Otherwise the result of m_7967_ decides whether the
     * caller removes it. The homeBlockState argument is replaced by a fresh read before OCCUPANCY
     * is lowered.
     */
    private static boolean releaseFaeOccupant(Level levelWorld, BlockPos position, BlockState homeBlockState, FaeData faeData){
        CompoundTag entityTag = faeData.entityData.m_6426_();
        entityTag.m_128473_("Passengers");
        entityTag.m_128473_("Leash");
        entityTag.m_128473_("UUID");
        entityTag.m_128379_("NoGravity", true);
        Direction direction = Direction.UP;
        BlockPos abovePos = position.m_121945_(direction);
        boolean blocked = !levelWorld.m_8055_(abovePos).m_60812_(levelWorld, abovePos).m_83281_();
        if (blocked) {
            return false;
        } else {
            Entity entity = EntityType.m_20645_(entityTag, levelWorld, (returnElement) -> {
                return returnElement;
            });
            if (entity != null) {
                float width = entity.m_20205_();
                // blocked is always false here, so offset is 0.55 plus half the width; a 0.6-wide
                // entity gets 0.85. Direction is UP, which has no x or z step, so x and z stay at
                // the block centre and the entity is moved up into the block above.
                double offset = blocked ? 0.0D : 0.55D + width / 2.0F;
                double x = position.m_123341_() + 0.5D + offset * direction.m_122429_();
                // y is lowered by half the entity height. At block y 64, a 0.6-wide, 0.6-high
                // entity gets 64 + 0.5 + 0.85 - 0.3, which is 65.05.
                double y = position.m_123342_() + 0.5D + offset * direction.getStepY() - entity.m_20206_() / 2.0F;
                double z = position.m_123343_() + 0.5D + offset * direction.m_122431_();
                entity.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
                // Occupancy is lowered from the state the level holds now, and never goes below 0.
                homeBlockState = levelWorld.m_8055_(position);
                int homeBlockStateOcc = homeBlockState.m_61143_(BlockFaerieLantern.OCCUPANCY);
                if (homeBlockStateOcc > 0) {
                    homeBlockStateOcc--;
                }
                levelWorld.m_46597_(position, homeBlockState.m_61124_(BlockFaerieLantern.OCCUPANCY, homeBlockStateOcc));
                return levelWorld.m_7967_(entity);
            } else {
                return false;
            }
        }
    }

    /**
     * Builds one compound per entry with the keys EntityData, TicksInHome and MinOccupationTicks,
     * the same keys m_142466_ reads. The entry's own stored tag loses its UUID key here.
     */
    public ListTag getFae(){
        ListTag faeList = new ListTag();
        Iterator<FaeData> iterator = this.faeries.iterator();
        while(iterator.hasNext()) {
            FaeData fae = iterator.next();
            fae.entityData.m_128473_("UUID");
            CompoundTag faeTag = new CompoundTag();
            faeTag.m_128365_("EntityData", fae.entityData);
            faeTag.m_128405_("TicksInHome", fae.ticksInHome);
            faeTag.m_128405_("MinOccupationTicks", fae.minOccupationTicks);
            faeList.add(faeTag);
        }
        return faeList;
    }

    /**
     * Removes each key in IGNORED_FAE_TAGS from the given tag, changing that tag itself.
     */
    static void removeIgnoredFaeTags(CompoundTag tag) {
        Iterator<String> iterator = IGNORED_FAE_TAGS.iterator();
        while(iterator.hasNext()) {
            String tagName = iterator.next();
            tag.m_128473_(tagName);
        }
    }

    /**
     * Faeries are ticked before the one-time light update. On the first tick, OCCUPANCY is
     * therefore set from the list size after any release made that tick.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, BlockEntityFaerieLantern entity) {
        entity.tickFae(level, pos, state);
        entity.tickLightUpdate(level, pos, state);
    }

    /**
     * Runs its body only on the first call for this instance, setting OCCUPANCY to the current
     * number of entries.
     */
    public void tickLightUpdate(Level level, BlockPos pos, BlockState state){
        if(!updateLight){
            this.f_58857_.m_46597_(pos, state.m_61124_(BlockFaerieLantern.OCCUPANCY, faeries.size()));
            updateLight = true;
        }
    }

    /**
     * Each entry is checked before its count goes up, so an entry is released once ticksInHome is
     * above minOccupationTicks. An entry whose release fails stays and is retried on each later
     * tick. The level and state parameters are not passed on; f_58857_ is used instead.
     */
    private void tickFae(Level level, BlockPos pos, BlockState state) {
        Iterator<FaeData> iter = this.faeries.iterator();
        while(iter.hasNext()) {
            FaeData fae = iter.next();
            if (fae.ticksInHome > fae.minOccupationTicks) {
                if (releaseFaeOccupant(this.f_58857_, pos, state, fae)) {
                    iter.remove();
                }
            }
            ++fae.ticksInHome;
        }
    }

    /**
     * Tries to release every entry whatever its tick count. Entries that cannot be released stay,
     * and their count is raised. Only state and pos are used from the parameters.
     */
    public void ExpelFae(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit){
        Iterator<FaeData> iter = this.faeries.iterator();
        while (iter.hasNext()) {
            FaeData fae = iter.next();
            if (releaseFaeOccupant(this.f_58857_, pos, state, fae)) {
                iter.remove();
            }
            ++fae.ticksInHome;
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        this.lanternLightLevel = compound.m_128451_("LanternLight");
        // Loaded entries replace the stored ones rather than merging with them.
        this.faeries.clear();
        // Only compound entries are read.
        ListTag faeList = compound.m_128437_("Faeries", Tag.TAG_COMPOUND);
        for(int i = 0; i < faeList.size(); ++i) {
            CompoundTag faeTag = faeList.m_128728_(i);
            // MinOccupationTicks is read back as saved, so the 600 or 2400 chosen in storeFae
            // survives a reload.
            FaeData fae = new FaeData(faeTag.m_128469_("EntityData"), faeTag.m_128451_("TicksInHome"), faeTag.m_128451_("MinOccupationTicks"));
            this.faeries.add(fae);
        }
        
        // The slots are rebuilt empty at the current slot count before the saved items fill them.
        // Any slot missing from the tag stays empty.
        this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
    }
    @Override
    protected void m_183515_(CompoundTag compound) {
        // Writes the same three parts that m_142466_ reads: Faeries, LanternLight and the slots.
        super.m_183515_(compound);
        compound.m_128365_("Faeries", this.getFae());
        compound.m_128405_("LanternLight", this.lanternLightLevel);

        ContainerHelper.m_18973_(compound, this.stacks);

    }

    /**
     * Holds one stored faerie: its entity tag, the ticks it has spent inside, and the tick count
     * it must exceed before tickFae releases it.
     */
    static class FaeData {
        final CompoundTag entityData;
        int ticksInHome;
        final int minOccupationTicks;

        FaeData(CompoundTag entityTag, int ticksInHome, int minOccupation) {
            // UUID is removed from the given tag itself, both for new entries and for those read
            // on load.
            entityTag.m_128473_("UUID");
            this.entityData = entityTag;
            this.ticksInHome = ticksInHome;
            this.minOccupationTicks = minOccupation;
        }
    }

    public void reportContents(Level level, BlockPos pos){
        stacks.forEach((stack) -> {
            
        });
    }

    public void dropContents(Level level, BlockPos pos) {
        // Each slot is dropped at this block's position. The slots are not cleared here, but
        // dropItemStack keeps taking from each stack until m_41619_ reports it.
        stacks.forEach((stack) -> {
            dropItemStack(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
        });
    }

    /**
     * spread and margin keep the spawn point inside the block. For a width of 0.25, spread is 0.75
     * and margin is 0.125, so x and z land between floor + 0.125 and floor + 0.875. y has no margin
     * and lands between floor and floor + 0.75.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        double width = EntityType.f_20461_.m_20678_();
        double spread = 1.0D - width;
        double margin = width / 2.0D;
        double spawnX = Math.floor(x) + level.f_46441_.m_188500_() * spread + margin;
        double spawnY = Math.floor(y) + level.f_46441_.m_188500_() * spread;
        double spawnZ = Math.floor(z) + level.f_46441_.m_188500_() * spread + margin;

        // Splits off m_188503_(21) + 10 items for each entity until m_41619_ is true for the
        // stack. All entities spawn at the same point, each with its own random m_20334_ values,
        // the middle one raised by 0.2.
        while(!stack.m_41619_()) {
            ItemEntity itementity = new ItemEntity(level, spawnX, spawnY, spawnZ, stack.m_41620_(level.f_46441_.m_188503_(21) + 10));
            itementity.m_20334_(level.f_46441_.m_188583_() * 0.05F, level.f_46441_.m_188583_() * 0.05F + 0.2F, level.f_46441_.m_188583_() * 0.05F);
            level.m_7967_(itementity);
        }

    }

    public int m_6643_() {
        return this.stacks.size();
    }

    /**
     * Returns true only when every slot passes m_41619_, and also returns true when there are no
     * slots.
     */
    public boolean m_7983_() {
        for(int i = 0; i < this.m_6643_(); ++i) {
            if (!this.m_8020_(i).m_41619_()) {
                return false;
            }
        }

        return true;
    }

    public ItemStack m_8020_(int index) {
        return this.stacks.get(index);
    }

    /**
     * If the slot holds no more than count, the whole stack is taken and the slot is set to
     * f_41583_; otherwise count items are split off. An empty slot gives f_41583_.
     */
    public ItemStack m_7407_(int index, int count) {
        if (!this.stacks.get(index).m_41619_()) {
            if (this.stacks.get(index).m_41613_() <= count) {
                ItemStack stack = this.stacks.get(index);
                this.stacks.set(index, ItemStack.f_41583_);
                return stack;
            } else {
                ItemStack stack = this.stacks.get(index).m_41620_(count);
                if (this.stacks.get(index).m_41619_()) {
                    this.stacks.set(index, ItemStack.f_41583_);
                }

                return stack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Takes the whole stack out of the slot and leaves f_41583_ behind.
     */
    public ItemStack m_8016_(int index) {
        ItemStack itemstack = this.stacks.get(index);
        if (itemstack.m_41619_()) {
            return ItemStack.f_41583_;
        } else {
            this.stacks.set(index, ItemStack.f_41583_);
            return itemstack;
        }
    }

    public boolean m_6542_(Player player) {
        return true;
    }

    public void m_6211_() {
        this.stacks.clear();
    }

    /**
     * Gives every side all slot indices: [0, 1, 2] with three slots.
     */
    public int[] m_7071_(Direction side) {
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    /**
     * Insertion from any side follows m_7013_, which accepts every stack.
     */
    public boolean m_7155_(int index, ItemStack stack, Direction direction) {
        return this.m_7013_(index, stack);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) {
        // Slots are rebuilt from the packet's tag only when both the packet and its tag are
        // present. The faerie list is not touched.
        if (packet != null && packet.m_131708_() != null) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
            ContainerHelper.m_18980_(packet.m_131708_(), this.stacks);
        }

    }

    public boolean m_7013_(int index, ItemStack stack) {
        return true;
    }

    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return true;
    }

    protected Component m_6820_() {
        return Component.m_237115_("block.helpfulfaeries.blockentityfaerielantern");
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return null;
    }

    public int m_6893_() {
        return 64;
    }

    /**
     * A stack above m_6893_ (64) is cut down after it is stored, so a 70-item stack ends up as 64
     * in the slot.
     */
    public void m_6836_(int index, ItemStack stack) {
        this.stacks.set(index, stack);
        if (!stack.m_41619_() && stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        this.m_183515_(this.m_5995_());
        if (!this.f_58857_.f_46443_) {
        }

    }

    /**
     * Returns the tag made by m_187482_.
     */
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public Packet m_58483_(){
        return getUpdatePacket();
    }
}
