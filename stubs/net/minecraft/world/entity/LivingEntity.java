// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health, hands, attributes, aiStep and travel.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;
    protected int noActionTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        attributes.putAll((supplier != null ? supplier : createLivingAttributes().m_22265_()).values());
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.7D);
    }

    /**
     * A missing attribute gives its default here; the game's LivingEntity throws for an attribute
     * its type was not given.
     */
    public double getAttributeValue(Attribute attribute) { return attributes.getOrDefault(attribute, attribute.getDefaultValue()); }
    public float getHealth() { return health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
    public RandomSource m_217043_() { return f_19796_; }
    public int m_21216_() { return noActionTime; }
    public boolean m_6162_() { return false; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_21190_(InteractionHand hand) { }

    /**
     * No invulnerability ticks, armour or knockback apply here, so each call takes the full
     * amount; at zero health the entity is removed at once, without the game's death ticks.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || !m_6084_()) return false;
        noActionTime = 0;
        health = Math.max(0.0F, health - amount);
        SoundEvent sound = health > 0.0F ? m_7975_(source) : m_5592_();
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        if (health <= 0.0F) m_146870_();
        return true;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // No jump-boost reduction and no fall sound here, unlike the game's LivingEntity.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    public void tick() {
        super.tick();
        m_8107_();
    }

    public void m_8107_() {
        if (!f_19853_.f_46443_) serverAiStep();
        Vec3 v = getDeltaMovement();
        double dy = isNoGravity() ? v.f_82480_ : v.f_82480_ - 0.08D;
        move(v.f_82479_, dy, v.f_82481_);
        // Ground friction is a flat 0.6 here and a mob without gravity keeps 0.6 of its vertical
        // speed; the game uses 0.91 times the block's slipperiness on the ground and 0.98 vertical
        // drag.
        double friction = onGround ? 0.6D : 0.91D;
        m_20334_(v.f_82479_ * friction, onGround ? 0.0D : dy * (isNoGravity() ? 0.6D : 0.98D), v.f_82481_ * friction);
    }

    protected void serverAiStep() { }

    protected void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
        ListTag list = new ListTag();
        for (InteractionHand hand : InteractionHand.values()) list.add(m_21120_(hand).save(new CompoundTag()));
        tag.m_128365_("HandItems", list);
    }

    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.getFloat("Health");
        ListTag list = tag.m_128437_("HandItems", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) m_21008_(InteractionHand.values()[i], ItemStack.of(list.m_128728_(i)));
    }
}
