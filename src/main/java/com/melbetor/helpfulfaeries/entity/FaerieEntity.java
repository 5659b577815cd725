/*
 * Flying pathfinding mob that learns one item id from a player, picks up dropped items of that id,
 * carries a single copy in its main hand and delivers it either into the item handler behind an
 * item frame showing a matching item or into its home lantern. The player interaction in m_6071_
 * stores registeredItemPickUpId and sets wanderHomeTimer. The goals then cooperate through shared
 * fields: AITargetItems sets aiItemFlag while chasing an item, AIDepositChests waits for that flag
 * to clear and spends energyLevel on lantern deposits, and ReturnToHomeGoal uses energyLevel,
 * wanderHomeTimer and homePos to pick and approach a lantern. WanderGoal roams only while no
 * lantern stands at homePos, and m_8107_ drops homePos once the lantern there is gone. homePos and
 * the item id are kept in NBT, so they survive a reload.
 */
package com.melbetor.helpfulfaeries.entity;

import com.melbetor.helpfulfaeries.block.entity.BlockEntityFaerieLantern;
import com.melbetor.helpfulfaeries.entity.ai.CreatureAITargetItems;
import com.melbetor.helpfulfaeries.entity.ai.FaeAILocateCrops;
import com.melbetor.helpfulfaeries.entity.ai.FaeAIWanderHomeArea;
import com.melbetor.helpfulfaeries.entity.ai.ITargetsDroppedItems;
import com.melbetor.helpfulfaeries.init.ModItems;
import com.melbetor.helpfulfaeries.init.ModParticles;
import com.melbetor.helpfulfaeries.init.ModPointsOfInterest;
import com.melbetor.helpfulfaeries.init.ModSounds;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

public class FaerieEntity extends PathfinderMob implements ITargetsDroppedItems, FlyingAnimal {
    public float prevFlyProgress, flyProgress;
    public float prevAttackProgress, attackProgress;
    /**
     * Set true by AITargetItems.moveTo while it has a target and cleared in its m_8041_;
     * AIDepositChests.m_8036_ returns false while it is true, so chasing an item and delivering
     * one do not overlap.
     */
    public boolean aiItemFlag = false;
    /**
     * Set true when AIDepositChests has chosen an item frame and cleared again in that goal's
     * m_8041_.
     */
    public boolean aiItemFrameFlag = false;

    public float prevSitProgress;
    public float sitProgress;
    /**
     * Assigned only in m_6071_ and not written to NBT; the id in the next field is what is saved
     * and compared.
     */
    public Item registeredItemPickUp;
    /**
     * Zero means no item is registered: checkItemAssigned rejects every stack while it is 0.
     */
    public int registeredItemPickUpId=0;
    /**
     * Set to 50 by m_6071_; each wanderHomeTime call lowers it by 1, and ReturnToHomeGoal.m_8036_
     * returns false until it reaches 0.
     */
    public float wanderHomeTimer=0;
    /**
     * Set to 60 by AIDepositChests when no frame is found; that goal tries the lantern delivery
     * only while this is at or below 0.
     */
    public float trinketIsMineNowTimer = 0;
    /**
     * Armed together with trinketIsMineNowTimer and cleared as soon as a lantern delivery is
     * attempted within range of home.
     */
    public boolean takeTrinket;
    /**
     * Starts at 200 and drops by 25 on each lantern deposit attempt that finds a handler with
     * cooldown 0; ReturnToHomeGoal keeps running only while it is at or below 0, so 8 such
     * attempts bring it from 200 to 0.
     */
    public int energyLevel= 200;

    /**
     * Position of the lantern this faerie lives at, or null for none; saved as "HomePos" and
     * cleared by m_8107_ when no BlockEntityFaerieLantern is there.
     */
    public BlockPos homePos;
    public BlockPos moveToTarget;

    /**
     * Installs a FlyingMoveControl with a turn limit of 10 and hovering enabled, then passes
     * m_21441_ a value of -1.0F for fire danger, water, cocoa and fences and 16.0F for water
     * borders.
     */
    public FaerieEntity(EntityType<FaerieEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
        this.m_21441_(BlockPathTypes.COCOA, -1.0F);
        this.m_21441_(BlockPathTypes.FENCE, -1.0F);
    }

    /**
     * Builds a finished AttributeSupplier on top of Monster.m_21552_ with five values;
     * createAttributes below starts from Mob.m_21552_ instead, uses different numbers and returns
     * the builder unbuilt.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.4F)
                .m_22268_(Attributes.f_22280_, 0.6F)
                .m_22265_();
    }

    /**
     * Uses Forge's NetworkHooks to produce the spawn packet, which carries modded entities to
     * clients.
     */
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    
	public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
    }

    /**
     * Returns a FlyingPathNavigation whose m_6342_ accepts a position only when the block state
     * below it fails m_60795_; the three setters then get false, false and true.
     */
    @Override
    protected PathNavigation m_6037_(Level worldIn) {
        FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn) {
            @Override
            public boolean m_6342_(BlockPos pos) {
                return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
            }
        };
        flyingpathnavigator.m_26440_(false);
        flyingpathnavigator.m_7008_(false);
        flyingpathnavigator.m_26443_(true);
        return flyingpathnavigator;
    }

    /**
     * Priorities 1 to 6 on f_21345_ go from tempting by KEPTRIS_FLOWER at speed 1.25 down to plain
     * wandering, so lower numbers win conflicts over the MOVE flag; f_21346_ holds the item chaser
     * with sight and nearby checks off, a tick threshold of 40 and a radius of 16.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new TemptGoal(this, 1.25D, Ingredient.m_43929_(ModItems.KEPTRIS_FLOWER.get()), false));
        this.f_21345_.m_25352_(2, new FaeAILocateCrops(this));
        this.f_21345_.m_25352_(3, new AIDepositChests());
        this.f_21345_.m_25352_(4, new FaeAIWanderHomeArea(this));
        this.f_21345_.m_25352_(5, new ReturnToHomeGoal());
        this.f_21345_.m_25352_(6, new WanderGoal());

        this.f_21346_.m_25352_(1, new AITargetItems(this, false, false, 40, 16));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Client-only offset: half of m_20192_ upward and one fifth of m_20205_ along z.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (0.5F * m_20192_()), this.m_20205_() * 0.2F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Both branches of the conditional give half of f_20378_, so the m_6162_ result does not
     * change the value; a width of 0.6 yields 0.3.
     */
    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return m_6162_() ? sizeIn.f_20378_ * 0.5F : sizeIn.f_20378_ * 0.5F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.FAERIE_IDLE.get();
    }

    public SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.FAERIE_HIT.get();
    }

    public SoundEvent m_5592_() {
        return ModSounds.FAERIE_HIT.get();
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    /**
     * Resets f_19789_ to 0 on every call, whatever height, ground flag or block is passed in.
     */
    @Override
    protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        this.f_19789_ = 0.0F;
    }


    /**
     * The argument is ignored and true is always forwarded, so no caller can switch this flag off;
     * m_8107_ also reasserts it each call.
     */
    @Override
    public void m_20242_(boolean ignored) {
        super.m_20242_(true);
    }

    /**
     * Each call runs three loop passes, and on a level whose f_46443_ is set each pass emits one
     * dust particle offset by up to 0.25 on x and z and one body particle at the exact position,
     * six in total.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_20242_(true);
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        Level world = this.f_19853_;
        for (int l = 0; l < 3; ++l) {
            double dustX = x + this.f_19796_.m_188501_() * 0.25D;
            double dustZ = z + this.f_19796_.m_188501_() * 0.25D;
            if (f_19853_ != null && f_19853_.f_46443_) {
                world.m_7106_(ModParticles.FAE_DUST_PARTICLE.get(), dustX, y, dustZ, 0, 0, 0);
                world.m_7106_(ModParticles.FAE_BODY_PARTICLE.get(), x, y, z, 0, 0, 0);

            }
        }
        // Once every 20 values of f_19797_ the lantern at homePos is rechecked, and homePos is
        // cleared when it has gone.
        if(this.f_19797_%20 == 0){
            if(!isHomeValid())
                this.homePos=null;
        }
    }
    public static void init(){}

    /**
     * Unlike setAttributes, this returns the builder itself, with speed 0.2, health 10 and damage
     * 3 among its values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22276_, 10.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.6D);
        return builder;
    }

    /**
     * PickupableItem is written every time, even when 0; HomePos only when a home is set.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("PickupableItem", this.registeredItemPickUpId);
        if (hasHome()) {
            compound.m_128365_("HomePos", NbtUtils.m_129224_(this.getHomePos()));
        }
    }

    /**
     * homePos is nulled first so that a tag without HomePos leaves no home behind from earlier
     * state.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.registeredItemPickUpId = compound.m_128451_("PickupableItem");

        this.homePos = null;
        if (compound.m_128441_("HomePos")) {
            this.homePos = NbtUtils.m_129239_(compound.m_128469_("HomePos"));
        }
    }
    /**
     * Sets 10.0F on the navigation, asks for a path to the block at speed 1.0, and returns true
     * only when a path now exists and its m_77403_ holds.
     */
    public boolean pathfindDirectlyTowards(BlockPos target) {
        this.f_21344_.m_26529_(10.0F);
        this.f_21344_.m_26519_(target.m_123341_(), target.m_123342_(), target.m_123343_(), 1.0D);
        return this.f_21344_.m_26570_() != null && this.f_21344_.m_26570_().m_77403_();
    }
    /**
     * The vertical bias is +4 or -4 when the target is more than 2 blocks above or below. Outside 15
     * blocks of m_123333_ distance, the ranges are 6 horizontally and 8 vertically. For example, a
     * distance of 10 gives ranges of 5 and 5, and a distance of 1 gives 0. Math.PI / 10 allows an
     * 18° spread.
     */
    void pathfindRandomlyTowards(BlockPos target) {
        Vec3 targetVec = Vec3.m_82539_(target);
        int verticalBias = 0;
        BlockPos blockpos = this.m_20183_();
        int heightDiff = (int) targetVec.f_82480_ - blockpos.m_123342_();
        if (heightDiff > 2) {
            verticalBias = 4;
        } else if (heightDiff < -2) {
            verticalBias = -4;
        }

        int horizontalRange = 6;
        int verticalRange = 8;
        int distance = blockpos.m_123333_(target);
        if (distance < 15) {
            horizontalRange = distance / 2;
            verticalRange = distance / 2;
        }

        // A null result leaves the current navigation untouched; otherwise 0.5F is set on the
        // navigation before moving, unlike the 10.0F that pathfindDirectlyTowards uses.
        Vec3 randomPos = AirRandomPos.m_148387_(this, horizontalRange, verticalRange, verticalBias, targetVec, (float) Math.PI / 10F);
        if (randomPos != null) {
            this.f_21344_.m_26529_(0.5F);
            this.f_21344_.m_26519_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_, 1.0D);
        }
    }

    /**
     * Random roaming used only while the faerie has no lantern home.
     */
    class WanderGoal extends Goal {
        boolean isHomeReal;
        WanderGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }
        /**
         * isHomeReal is recomputed on each call; the goal can start only when the navigation
         * reports m_26571_, a 1-in-3 roll passes and homePos does not name a lantern.
         */
        @Override
        public boolean m_8036_() {
            this.isHomeReal = false;
            BlockPos home = homePos;
            if(home != null && FaerieEntity.this.f_19853_.m_7702_(home) instanceof BlockEntityFaerieLantern)
                this.isHomeReal = true;

            return FaerieEntity.this.f_21344_.m_26571_() && FaerieEntity.this.f_19796_.m_188503_(3) == 0 && !this.isHomeReal;
        }
        /**
         * Uses the isHomeReal value from the last m_8036_ call and also requires homePos to be
         * null, so a homePos set to a non-lantern block lets the goal start but stops it on this
         * check.
         */
        @Override
        public boolean m_8045_() {
            return FaerieEntity.this.f_21344_.m_26572_() && homePos == null && !this.isHomeReal;
        }
        /**
         * When neither random position helper finds a point, no path is started and the goal does
         * nothing this run.
         */
        @Override
        public void m_8056_() {
            super.m_8056_();
            Vec3 location = this.getRandomLocation();
            if (location != null) {
                FaerieEntity.this.f_21344_.m_26536_(FaerieEntity.this.f_21344_.m_7864_(new BlockPos(location), 1), 1.0D);
            }
        }
        @Nullable
        private Vec3 getRandomLocation() {
            // Only the x and z parts of the view vector at partial tick 0 are passed on, as the
            // preferred horizontal direction.
            Vec3 viewVector = FaerieEntity.this.m_20252_(0.0F);
            // HoverRandomPos tries up to 8 blocks out and 7 up. If it finds nothing,
            // AirAndWaterRandomPos tries 8 out and 4 up.
            Vec3 hoverPos = HoverRandomPos.m_148465_(FaerieEntity.this, 8, 7, viewVector.f_82479_, viewVector.f_82481_, Mth.HALF_PI, 3, 1);
            return hoverPos != null ? hoverPos : AirAndWaterRandomPos.m_148357_(FaerieEntity.this, 8, 4, -2, viewVector.f_82479_, viewVector.f_82481_, Mth.HALF_PI);
        }
    }

    /**
     * m_7702_ yields no lantern for an empty position, so this is false both with no home and with
     * a home whose lantern is gone.
     */
    public boolean isHomeValid() {
        if (!this.hasHome())
            return false;

        BlockEntity blockentity = this.f_19853_.m_7702_(homePos);
        return blockentity instanceof BlockEntityFaerieLantern;
    }


    @Nullable
    /**
     * Get the position where the creature calls "home"
     */
    public BlockPos getHomePos() {
        return this.homePos;
    }

    /**
     * True if the creature has a home
     */
    public boolean hasHome() {
        return this.homePos != null;
    }
    @Override
    public boolean canTargetItem(ItemStack stack) {
        return checkItemAssigned(stack);
    }
    /**
     * Casts a ray from this faerie's eye to a point one block above the other entity's eye,
     * counting block colliders and ignoring fluids; a different level or a distance above 128
     * gives false without casting, and only a ray that hits nothing gives true.
     */
    public boolean hasLineOfSightAbove(Entity entity) {
        if (entity.f_19853_ != this.f_19853_) {
            return false;
        } else {
            Vec3 eyePos = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
            Vec3 abovePos = new Vec3(entity.m_20185_(), entity.m_20188_() +1.0d, entity.m_20189_());
            if (abovePos.m_82554_(eyePos) > 128.0D) {
                return false;
            } else {
                return this.f_19853_.m_45547_(new ClipContext(eyePos, abovePos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
            }
        }
    }

    /**
     * The copy is cut to a count of 1, so the faerie holds a single item however large the
     * picked-up stack was.
     */
    @Override
    public void onGetItem(ItemEntity e) {
        ItemStack duplicate = e.m_32055_().m_41777_();
        duplicate.m_41764_(1);
        if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && !f_19853_.f_46443_) {
            // Drop the item currently held in the main hand before taking the new one.
            this.m_5552_(this.m_21120_(InteractionHand.MAIN_HAND), 0);
        }
        this.m_21008_(InteractionHand.MAIN_HAND, duplicate);
    }

    /**
     * Compares numeric ids from Item.m_41393_: with 42 registered, a stack whose item id is 42
     * gives true and any other id gives false.
     */
    public boolean checkItemAssigned(ItemStack stack){
        if(registeredItemPickUpId !=0){
            Item stackItem = stack.m_41720_();
            int itemID = Item.m_41393_(stackItem);
            if(itemID == registeredItemPickUpId){
                return true;
            }
        }
        return false;
    }
    /**
     * Counts down on each call: from 50, calls 1 through 50 return false and lower it to 0, and
     * call 51 returns true.
     */
    public boolean wanderHomeTime(){
        if(this.wanderHomeTimer > 0){
            this.wanderHomeTimer -=1;
            return false;
        }
        return true;
    }
    /**
     * Mirror of wanderHomeTime: returns true and counts down by one while the timer is positive.
     */
    public boolean isTrinketBeingConsidered(){
        if(this.trinketIsMineNowTimer > 0){
            this.trinketIsMineNowTimer -=1;
            return true;
        }
            return false;
    }
    /**
     * Its homePos field shadows the outer one and holds only the lantern chosen for the current
     * run; searchHomeCooldown starts at 1 so the first eligible call can search at once.
     */
    private class ReturnToHomeGoal extends Goal {
        private int searchHomeCooldown = 1;
        private BlockPos homePos = null;
        private int approachTime;


        public ReturnToHomeGoal() {
            super();
            this.approachTime = 0;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * With a lantern home, moveToTarget identical to BlockPos.f_121853_ and wanderHomeTimer at
         * 0, the goal starts at once when m_20238_ to the point one block above home exceeds 900,
         * that is, beyond 30 blocks.
         */
        public boolean m_8036_() {
            homePos = null;
            BlockPos home = FaerieEntity.this.homePos;
            if(home != null && FaerieEntity.this.f_19853_.m_7702_(home) instanceof BlockEntityFaerieLantern){
                this.homePos = home;
                if (moveToTarget == BlockPos.f_121853_ && wanderHomeTimer <= 0) {

                    double dist = FaerieEntity.this.m_20238_(Vec3.m_82514_(homePos, 1.0D));
                    if (dist > 900d)
                        return true;
                }
            }
            // Only look for a home when out of energy or when none is known yet
            if (!FaerieEntity.this.wanderHomeTime())
                return false;
            else if (FaerieEntity.this.energyLevel <= 0 || homePos == null) {
                // The cooldown only falls on calls that reach this branch; after a search it
                // restarts at 400, so the next search needs 400 such calls.
                --this.searchHomeCooldown;
                if(home != null && FaerieEntity.this.f_19853_.m_7702_(home) instanceof BlockEntityFaerieLantern) {
                    this.homePos = home;
                    return true;
                }
                if (this.searchHomeCooldown <= 0) {
                    this.searchHomeCooldown = 400;
                    List<BlockPos> listOfHomes = this.findNearbyHomesWithSpace();
                    BlockPos ret = null;
                    // The list is already sorted nearest first and a position replaces ret only
                    // when strictly closer, so ties keep the earlier one.
                    for (BlockPos pos : listOfHomes) {
                        if (ret == null || !(pos.m_123331_(FaerieEntity.this.m_20183_()) >= ret.m_123331_(FaerieEntity.this.m_20183_()))) {
                            ret = pos;
                        }
                    }
                    // With no free lantern in range ret stays null, homePos becomes null and the
                    // goal still starts, but m_8045_ then returns false and m_8037_ returns early.
                    FaerieEntity.this.homePos = ret;
                    this.homePos = ret;
                    return true;
                }
            }
            return false;
        }

        /**
         * Requires a ServerLevel because of the cast; searches lantern points of interest within
         * 100 blocks at any occupancy, keeps those with room and sorts them by distance from the
         * faerie.
         */
        private List<BlockPos> findNearbyHomesWithSpace() {
			BlockPos blockpos = FaerieEntity.this.m_20183_();
			PoiManager poimanager = ((ServerLevel) FaerieEntity.this.f_19853_).m_8904_();
			Stream<BlockPos> stream = poimanager.m_27138_((poiTypeHolder) -> {
				return poiTypeHolder.m_203565_(ModPointsOfInterest.FAERIE_LANTERN.getKey());
			}, Predicates.alwaysTrue(), FaerieEntity.this.m_20183_(), 100, PoiManager.Occupancy.ANY);
			List<BlockPos> listOfHomes = stream.filter(FaerieEntity.this::doesHomeHaveSpace)
                    .sorted(Comparator.comparingDouble((lanternPos) -> lanternPos.m_123331_(blockpos)))
                    .collect(Collectors.toList());
            return listOfHomes;
        }

        /**
         * Keeps running while a lantern is chosen, the faerie is farther than 1.0 by m_20238_ from
         * the point above it and energyLevel is still at or below 0.
         */
        public boolean m_8045_() {
            return homePos != null && FaerieEntity.this.m_20238_(Vec3.m_82514_(homePos, 1.0D)) > 1.0f && FaerieEntity.this.energyLevel <= 0 && homePos != null;
        }

        /**
         * Setting the cooldown to 20 means a new home search can come 20 eligible calls after the
         * goal stops, rather than waiting the full 400.
         */
        @Override
        public void m_8041_() {
            this.homePos = null;
            this.searchHomeCooldown = 20;
            this.approachTime = 0;
            super.m_8041_();
        }

        /**
         * Within 1.1 the faerie is handed to the lantern's addFaeOccupant with false and 100, on
         * every call it stays that close.
         */
        public void m_8037_() {
            if (this.homePos == null)
                return;

            double dist = FaerieEntity.this.m_20238_(Vec3.m_82514_(homePos, 1.0D));
            if (dist < 1.1f) {
                BlockEntity tileentity = FaerieEntity.this.f_19853_.m_7702_(homePos);
                if (tileentity instanceof BlockEntityFaerieLantern) {
                    BlockEntityFaerieLantern homeentity = (BlockEntityFaerieLantern) tileentity;
                    homeentity.addFaeOccupant(FaerieEntity.this, false, 100);
                }
            }

            // Inside 16 the approach is precise; farther out, pathfindRandomlyTowards moves in
            // random steps toward home.
            if (dist < 16) {
                this.approachTime++;
                // The snap distance widens after 200 approach calls: at distance 5 with
                // approachTime 250 the limit is 10, so the move control is aimed at 1.5 above the
                // lantern's centre, but only when the faerie is not below the lantern's y.
                if (dist < (this.approachTime < 200 ? 2 : 10)) {
                    if (FaerieEntity.this.m_20186_() >= homePos.m_123342_()) {
                        FaerieEntity.this.m_21566_().m_6849_(this.homePos.m_123341_() + 0.5D, this.homePos.m_123342_() + 1.5D, this.homePos.m_123343_() + 0.5D, 1.0D);
                    }
                }
                // The navigation is stopped and re-pathed on every call to 1.6 above the lantern's
                // centre, so the path follows any drift.
                FaerieEntity.this.f_21344_.m_26566_();
                FaerieEntity.this.f_21344_.m_26519_(homePos.m_123341_() + 0.5D, homePos.m_123342_() + 1.6f, homePos.m_123343_() + 0.5D, 1.0D);
            } else {
                pathfindRandomlyTowards(homePos);
            }
        }
    }

    /**
     * False for positions without a lantern as well as for full lanterns.
     */
    public boolean doesHomeHaveSpace(BlockPos blockPosition) {
        BlockEntity blockentity = f_19853_.m_7702_(blockPosition);
        if (blockentity instanceof BlockEntityFaerieLantern) {
            return !((BlockEntityFaerieLantern) blockentity).isFull();
        } else {
            return false;
        }
    }


    /**
     * The item is read before super.m_6071_, whose result is ignored; the empty check afterwards
     * reads the hand again.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        // Only the id is saved to NBT, and checkItemAssigned compares ids only.
        super.m_6071_(player, hand);


        if(!player.m_21120_(hand).m_41619_()) {
            registeredItemPickUp = item;
            registeredItemPickUpId = Item.m_41393_(item);
            // Keeps ReturnToHomeGoal from starting for the next 50 wanderHomeTime calls after a
            // new item is taught.
            this.wanderHomeTimer = 50;

            // Seven particles at random spots around the body, each with a small random speed
            // scaled by 0.02.
            for (int i = 0; i < 7; ++i) {
                double xSpeed = this.f_19796_.m_188583_() * 0.02D;
                double ySpeed = this.f_19796_.m_188583_() * 0.02D;
                double zSpeed = this.f_19796_.m_188583_() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_175826_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
            }
            return  InteractionResult.SUCCESS;
        }else {
            return InteractionResult.FAIL;
        }
    }

    @Override
    public void m_7822_(byte id) {
    }

    @Override
    public boolean m_29443_() {
        return true;
    }

    public void setFlying(boolean flying) {
    }

    /**
     * Delivers the held stack into an item handler behind a nearby item frame whose item matches
     * it, and falls back to the home lantern when no such frame exists.
     */
    private class AIDepositChests extends Goal {
        /**
         * Orders candidate frames nearest first by m_20280_ from this faerie.
         */
        protected final Sorter theNearestTargetSorter;
        /**
         * Accepts a frame when the block one step behind it, against its facing, has an
         * ITEM_HANDLER capability on that side and the frame's item matches the held item by
         * m_41656_.
         */
        protected final Predicate<ItemFrame> targetEntitySelector;
        protected int executionChance = 8;
        protected boolean mustUpdate;
        private ItemFrame targetEntity;
        private Vec3 flightTarget = null;
        /**
         * Set to 20 when a deposit would insert nothing and lowered by one per m_8037_ call;
         * deposits are tried only at 0.
         */
        private int cooldown=0;

        AIDepositChests() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
            this.theNearestTargetSorter = new Sorter(FaerieEntity.this);
            this.targetEntitySelector = new Predicate<ItemFrame>(){
                @Override
                public boolean apply(@Nullable ItemFrame e){
                    BlockPos hangingPosition = e.m_31748_().m_121945_(e.m_6350_().m_122424_());
                    BlockEntity entity = e.f_19853_.m_7702_(hangingPosition);
                    if(entity != null) {
                        LazyOptional<IItemHandler> handler = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, e.m_6350_().m_122424_());
                        if (handler != null && handler.isPresent()) {
                            return e.m_31822_().m_41656_(FaerieEntity.this.m_21205_());
                        }
                    }
                    return false;
                }
            };
        }

        /**
         * Returns false while aiItemFlag is set, when m_20159_ or m_20160_ holds, or when the hand
         * is empty.
         */
        public boolean m_8036_() {
            if (!FaerieEntity.this.m_20159_() && !FaerieEntity.this.aiItemFlag && !FaerieEntity.this.m_20160_()) {
                if (FaerieEntity.this.m_21205_().m_41619_()) {
                    return false;
                } else if (!this.mustUpdate) {
                    // Once m_21216_ reaches 100, frames are searched only on game times divisible
                    // by 10; for example time 1234 is skipped and 1240 searches.
                    long worldTime = FaerieEntity.this.f_19853_.m_46467_() % 10;
                    if (FaerieEntity.this.m_21216_() >= 100 && worldTime!=0) {
                        return false;
                    }
                }

                List<ItemFrame> list = FaerieEntity.this.f_19853_.m_6443_(ItemFrame.class, this.getTargetableArea(this.getTargetDistance()), this.targetEntitySelector);
                if (list.isEmpty()) {
                    // Lantern delivery needs the timer at or below 0, a held item and takeTrinket
                    // armed by an earlier call that found no frame.
                    if (trinketIsMineNowTimer <= 0 && !FaerieEntity.this.m_21205_().m_41619_() && takeTrinket) {
                        if (FaerieEntity.this.homePos != null) {
                            double dist = FaerieEntity.this.m_20238_(Vec3.m_82514_(homePos, 1.0D));
                            // The distance limit of 10 uses m_20238_ to the point one block above
                            // home.
                            if (dist < 10d) {
                                takeTrinket = false;
                                try {
                                    BlockEntity entity = FaerieEntity.this.f_19853_.m_7702_(homePos);
                                    // The lantern is reached through its UP side.
                                    LazyOptional<IItemHandler> handler = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);

                                    if (handler.orElse(null) != null && cooldown == 0) {
                                        ItemStack duplicate = FaerieEntity.this.m_21120_(InteractionHand.MAIN_HAND).m_41777_();
                                        // The insert is simulated first so that sound, energy cost
                                        // and reportContents happen even when nothing fits; only a
                                        // changed remainder leads to the real insert.
                                        ItemStack insertSimulate = ItemHandlerHelper.insertItem(handler.orElse(null), duplicate, true);
                                        SoundEvent sound = SoundEvents.f_12019_;
                                        FaerieEntity.this.m_5496_(sound, 1.0F, 0.4F);
                                        energyLevel = energyLevel - 25;
                                        ((BlockEntityFaerieLantern) entity).reportContents(FaerieEntity.this.f_19853_, entity.m_58899_());
                                        if (!insertSimulate.equals(duplicate)) {
                                            ItemStack shrunkenStack = ItemHandlerHelper.insertItem(handler.orElse(null), duplicate, false);

                                            if (shrunkenStack.m_41619_())
                                                FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                                            else
                                                FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, shrunkenStack);

                                        } else {
                                            cooldown = 20;
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                // Whatever is still held after the attempt is replaced by the
                                // empty stack, so an item that did not fit is no longer carried.
                                if (!FaerieEntity.this.m_21205_().m_41619_()) {
                                    FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                                }
                                return false;
                            }
                        } else {
                            // With no home set, the held item is cleared without being dropped.
                            if (!FaerieEntity.this.m_21205_().m_41619_()) {
                                FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                            }
                        }
                    }
                    // Arms the lantern delivery for a later call: takeTrinket becomes true and the
                    // timer is set to 60.
                    if (trinketIsMineNowTimer <= 0 && !FaerieEntity.this.m_21205_().m_41619_()) {
                        trinketIsMineNowTimer = 60;
                        takeTrinket = true;
                        return false;
                    } else {

                        return false;
                    }
                } else {

                    // Only the nearest matching frame becomes the target.
                    Collections.sort(list, this.theNearestTargetSorter);
                    this.targetEntity = list.get(0);
                    this.mustUpdate = false;
                    aiItemFrameFlag = true;
                    return true;
                }
            } else {
                return false;
            }
        }

        /**
         * Stays active while a frame is targeted and something is held; an emptied hand ends the
         * goal.
         */
        public boolean m_8045_() {

            return this.targetEntity != null && !FaerieEntity.this.m_21205_().m_41619_();
        }

        @Override
        public void m_8041_() {
            this.flightTarget=null;
            this.targetEntity = null;
            aiItemFrameFlag = false;
            super.m_8041_();
        }

        public void m_8037_() {
            if(cooldown>0)
                cooldown--;
            if (flightTarget != null) {
                FaerieEntity.this.setFlying(true);
                float curDistanceTo = FaerieEntity.this.m_20270_(targetEntity);
                if (curDistanceTo < 0.5) {
                    FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_(), 1);
                }
                // Steers toward the frame: with no clear line above it a direct path is requested
                // unless one is already in progress; with a clear line the move control aims 2
                // blocks above the frame, or 1 block when within 5 horizontally.
                if (curDistanceTo > 8 || FaerieEntity.this.m_29443_()) {
                    FaerieEntity.this.setFlying(true);
                    float dx = (float) (FaerieEntity.this.m_20185_() - targetEntity.m_20185_());
                    float hoverHeight = 2.0F;
                    float dz = (float) (FaerieEntity.this.m_20189_() - targetEntity.m_20189_());
                    float xzDist = Mth.m_14116_(dx * dx + dz * dz);
                    if (!FaerieEntity.this.hasLineOfSightAbove(targetEntity)) {
                        if (!FaerieEntity.this.f_21344_.m_26572_()) {
                            FaerieEntity.this.pathfindDirectlyTowards(targetEntity.m_20183_().m_7494_());
                        }
                    } else {
                        if (xzDist < 5.0F) {
                            hoverHeight = 1.0F;
                        }
                        FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), targetEntity.m_20186_() + hoverHeight, targetEntity.m_20189_(), 1);
                    }

                    // When the block at m_20099_ is not Blocks.f_50016_, the move control is
                    // re-aimed 1.5 above the faerie's own height to lift it clear.
                    if (FaerieEntity.this.f_19853_.m_8055_(FaerieEntity.this.m_20099_()).m_60734_() != Blocks.f_50016_) {
                        FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), 1.5f + FaerieEntity.this.m_20186_(), targetEntity.m_20189_(), 1);
                    }
                } else {
                    if (FaerieEntity.this.f_19853_.m_8055_(FaerieEntity.this.m_20099_()).m_60734_() != Blocks.f_50016_) {
                        if (curDistanceTo > 2) {
                            FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), 1.5f + FaerieEntity.this.m_20186_(), targetEntity.m_20189_(), 1);
                        }
                    }
                    FaerieEntity.this.m_21573_().m_26519_(targetEntity.m_20185_(), targetEntity.m_20186_() + 1, targetEntity.m_20189_(), 1);
                }
            }

            if(targetEntity != null) {
                this.flightTarget = targetEntity.m_20182_();
                // Within 2.0 of the frame one deposit is tried and the goal is reset, whether or
                // not anything was inserted.
                if (FaerieEntity.this.m_20270_(targetEntity) < 2.0f) {


                    try {
                        BlockPos hangingPosition = targetEntity.m_31748_().m_121945_(targetEntity.m_6350_().m_122424_());
                        BlockEntity entity = targetEntity.f_19853_.m_7702_(hangingPosition);
                        // The deposit uses the frame's facing as the handler side, while the frame
                        // filter checked the opposite side.
                        Direction deposit = targetEntity.m_6350_();
                        LazyOptional<IItemHandler> handler = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, deposit);

                        if (handler.orElse(null) != null && cooldown == 0) {
                            ItemStack duplicate = FaerieEntity.this.m_21120_(InteractionHand.MAIN_HAND).m_41777_();
                            ItemStack insertSimulate = ItemHandlerHelper.insertItem(handler.orElse(null), duplicate, true);
                            SoundEvent sound = SoundEvents.f_12019_;
                            FaerieEntity.this.m_5496_(sound, 1.0F, 0.4F);

                            if (!insertSimulate.equals(duplicate)) {
                                ItemStack shrunkenStack = ItemHandlerHelper.insertItem(handler.orElse(null), duplicate, false);

                                if (shrunkenStack.m_41619_())
                                    FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                                else
                                    FaerieEntity.this.m_21008_(InteractionHand.MAIN_HAND, shrunkenStack);

                            } else {
                                cooldown = 20;
                            }
                        }
                    }catch (Exception e){
                    }
                    this.m_8041_();
                }
            }
        }

        /**
         * 32 gives a box 64 blocks wide on each axis, centred on the faerie.
         */
        protected double getTargetDistance() {
            return 32;
        }

        protected AABB getTargetableArea(double targetDistance) {
            Vec3 renderCenter = new Vec3(FaerieEntity.this.m_20185_(), FaerieEntity.this.m_20186_(), FaerieEntity.this.m_20189_());
            AABB aabb = new AABB(-targetDistance, -targetDistance, -targetDistance, targetDistance, targetDistance, targetDistance);
            return aabb.m_82383_(renderCenter);
        }

        /**
         * Ascending order by m_20280_ from theEntity; equal distances compare as 0 and keep their
         * relative order under Collections.sort.
         */
        public class Sorter implements Comparator<Entity> {
            private final Entity theEntity;

            public Sorter(Entity theEntityIn) {
                this.theEntity = theEntityIn;
            }

            @Override
            public int compare(Entity first, Entity second) {
                double firstDistance = this.theEntity.m_20280_(first);
                double secondDistance = this.theEntity.m_20280_(second);
                return firstDistance < secondDistance ? -1 : (firstDistance > secondDistance ? 1 : 0);
            }
        }
    }

    /**
     * Item chaser that runs only while homePos is set and the faerie has no living m_5448_ target.
     */
    private class AITargetItems extends CreatureAITargetItems {
        public AITargetItems(PathfinderMob creature, boolean checkSight, boolean onlyNearby, int tickThreshold, int radius) {
            super(creature, checkSight, onlyNearby, tickThreshold, radius);
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * Clearing aiItemFlag here lets AIDepositChests start on its next check.
         */
        @Override
        public void m_8041_() {
            super.m_8041_();
            ((FaerieEntity) this.f_26135_).aiItemFlag = false;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && FaerieEntity.this.homePos != null && (f_26135_.m_5448_() == null || !f_26135_.m_5448_().m_6084_());
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && FaerieEntity.this.homePos != null && (f_26135_.m_5448_() == null || !f_26135_.m_5448_().m_6084_());
        }
        /**
         * Same steering as AIDepositChests.m_8037_, except that the lift near a non-f_50016_ block
         * also needs a distance above 2, and the navigation fallback aims at the item itself
         * rather than one block above it.
         */
        @Override
        protected void moveTo() {
            FaerieEntity fae = (FaerieEntity) this.f_26135_;

            if (this.targetEntity != null) {
                fae.aiItemFlag = true;
                float curDistanceTo = FaerieEntity.this.m_20270_(targetEntity);
                if (curDistanceTo < 0.5) {
                    FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_(), 1);
                }
                if (curDistanceTo > 8 || FaerieEntity.this.m_29443_()) {
                    FaerieEntity.this.setFlying(true);
                    float dx = (float) (FaerieEntity.this.m_20185_() - targetEntity.m_20185_());
                    float hoverHeight = 2.0F;
                    float dz = (float) (FaerieEntity.this.m_20189_() - targetEntity.m_20189_());
                    float xzDist = Mth.m_14116_(dx * dx + dz * dz);
                    if (!FaerieEntity.this.hasLineOfSightAbove(targetEntity)) {
                        if (!FaerieEntity.this.f_21344_.m_26572_()) {
                            FaerieEntity.this.pathfindDirectlyTowards(targetEntity.m_20183_().m_7494_());
                        }
                    } else {
                        if (xzDist < 5.0F) {
                            hoverHeight = 1.0F;
                        }
                        FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), targetEntity.m_20186_() + hoverHeight, targetEntity.m_20189_(), 1);
                    }

                    if (FaerieEntity.this.f_19853_.m_8055_(FaerieEntity.this.m_20099_()).m_60734_() != Blocks.f_50016_) {
                        if (curDistanceTo > 2) {
                            FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), 1.5f + FaerieEntity.this.m_20186_(), targetEntity.m_20189_(), 1);
                        }
                    }
                } else {
                    if (FaerieEntity.this.f_19853_.m_8055_(FaerieEntity.this.m_20099_()).m_60734_() != Blocks.f_50016_) {
                        if (curDistanceTo > 2) {
                            FaerieEntity.this.m_21566_().m_6849_(targetEntity.m_20185_(), 1.5f + FaerieEntity.this.m_20186_(), targetEntity.m_20189_(), 1);
                        }
                    }
                    FaerieEntity.this.m_21573_().m_26519_(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_(), 1);
                }
            }
        }

        /**
         * super.m_8037_ runs first, then moveTo steers toward whatever targetEntity holds after
         * it.
         */
        @Override
        public void m_8037_() {
            super.m_8037_();
            moveTo();
        }
    }
}
