// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    /**
     * No age is counted, so unlike Minecraft the item never despawns or merges with nearby stacks.
     */
    public void tick() {
        super.tick();
        if (pickupDelay > 0) --pickupDelay;
        Vec3 v = getDeltaMovement();
        move(v.f_82479_, v.f_82480_ - 0.04D, v.f_82481_);
        double friction = onGround ? 0.6D : 0.98D;
        m_20334_(v.f_82479_ * friction, onGround ? 0.0D : (v.f_82480_ - 0.04D) * 0.98D, v.f_82481_ * friction);
        if (item.m_41619_()) m_146870_();
    }

    protected void m_7380_(CompoundTag tag) { }
    protected void m_7378_(CompoundTag tag) { }
}
