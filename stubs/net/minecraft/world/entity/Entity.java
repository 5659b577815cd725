// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, motion, plain falling, NBT.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.*;

public abstract class Entity implements EntityAccess {
    private final EntityType<?> type;
    public Level f_19853_;
    public final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    public float f_19789_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean noGravity, removed;
    protected boolean onGround;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> getType() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public BlockPos m_20099_() { return new BlockPos(x, y - 0.5000001D, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public boolean isOnGround() { return onGround; }
    /**
     * Always false in this stub; the game's Entity reads this from its synced shared flags.
     */
    public boolean isShiftKeyDown() { return false; }
    /**
     * Always false in this stub; the game's Entity reads this from its synced shared flags.
     */
    public boolean isInvisible() { return false; }

    public float m_20205_() { return type.getDimensions().width; }
    public float m_20206_() { return type.getDimensions().f_20378_; }
    public float m_20192_() { return m_6431_(Pose.STANDING, type.getDimensions()); }
    // the game's LivingEntity.getStandingEyeHeight; the stand-in asks it of every entity
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    public AABB getBoundingBox() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public double m_20208_(double scale) { return x + (2.0 * f_19796_.m_188500_() - 1.0) * m_20205_() * scale; }
    public double m_20187_() { return y + m_20206_() * f_19796_.m_188500_(); }
    public double m_20262_(double scale) { return z + (2.0 * f_19796_.m_188500_() - 1.0) * m_20205_() * scale; }

    public double distanceToSqr(double px, double py, double pz) { return m_20182_().distanceToSqr(px, py, pz); }
    public double m_20238_(Vec3 v) { return m_20182_().distanceToSqr(v); }
    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
    /**
     * partialTicks is ignored, so the current rotation is always used; the game's Entity blends
     * with the last tick's rotation when partialTicks is below 1.
     */
    public Vec3 m_20252_(float partialTicks) {
        double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public Vec3 m_7939_() { return new Vec3(0.0D, m_20192_(), m_20205_() * 0.4F); }

    public boolean isNoGravity() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_20159_() { return false; }
    public boolean m_20160_() { return false; }
    public void m_8127_() { }
    public void m_20153_() { }
    public void m_7822_(byte id) { }
    protected void m_7355_(BlockPos pos, BlockState state) { }

    /**
     * No silence check is made here, unlike the game's Entity, which plays nothing for a silent
     * entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6269_(null, this, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        item.setDefaultPickUpDelay();
        f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        // The landing block is not asked how to apply the fall here; the game passes the fall to
        // that block, which by default deals the same damage.
        if (onGround && f_19789_ > 0.0F) m_142535_(f_19789_, 1.0F, DamageSource.FALL);
        f_19789_ = onGround ? 0.0F : f_19789_ - (float) Math.min(dy, 0.0D);
    }

    /**
     * Only counts ticks in this stub; the game's Entity also runs its base tick here (fire, water,
     * portals and more).
     */
    public void tick() {
        f_19797_++;
    }

    // Plain movement: no collision but landing on a block with a collision shape when going down.
    public void move(double dx, double dy, double dz) {
        x += dx;
        z += dz;
        BlockPos below = new BlockPos(x, y + dy - 1.0E-3, z);
        BlockState state = f_19853_.m_8055_(below);
        // Any block with a non-empty collision shape lands the entity one full block above it,
        // whatever the shape's height.
        onGround = dy <= 0.0D && !state.m_60812_(f_19853_, below).m_83281_();
        y = onGround ? below.m_123342_() + 1 : y + dy;
        if (onGround) deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
        m_7840_(dy, onGround, state, below);
    }

    public boolean m_20223_(CompoundTag tag) {
        ResourceLocation id = EntityType.getKey(type);
        // Any removed entity is refused here; the game still saves an entity that was only
        // unloaded.
        if (removed || id == null) return false;
        tag.putString("id", id.toString());
        ListTag pos = new ListTag();
        for (double v : new double[] {x, y, z}) pos.add(new ValueTag((byte) 6, v));
        tag.m_128365_("Pos", pos);
        // Only Pos and NoGravity are written, and NoGravity even when false; the game's Entity
        // also writes motion, rotation and UUID, and NoGravity only when set.
        tag.m_128379_("NoGravity", noGravity);
        m_7380_(tag);
        return true;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) setPos(num(pos, 0), num(pos, 1), num(pos, 2));
        m_20242_(tag.getBoolean("NoGravity"));
        m_7378_(tag);
    }

    private static double num(ListTag list, int i) {
        return ((Number) ((ValueTag) list.get(i)).value()).doubleValue();
    }

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);
}
