// Stand-in for Minecraft's net.minecraft.world.level.Level: a world of blocks, block entities and entities that ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final int GROUND_Y = 63;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Object[]> scheduledTicks = new ArrayList<>();
    private long gameTime;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public record Sound(SoundEvent sound, double x, double y, double z) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    /**
     * Positions never set come from this fixed flat layout, not generated chunks: f_50440_ at y
     * 63, f_50493_ for 60 to 62, STONE for -64 to 59, f_50016_ elsewhere.
     */
    protected BlockState terrain(BlockPos pos) {
        int y = pos.m_123342_();
        if (y == GROUND_Y) return Blocks.f_50440_.m_49966_();
        if (y >= GROUND_Y - 3 && y < GROUND_Y) return Blocks.f_50493_.m_49966_();
        if (y >= -64 && y < GROUND_Y - 3) return Blocks.STONE.m_49966_();
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : terrain(pos);
    }

    public Map<BlockPos, BlockState> blockStates() {
        return blocks;
    }

    public int getHeight(int x, int z) {
        // Scans every set position, and only those above GROUND_Y that fail m_60795_ raise the
        // result, so with none it is 64.
        int top = GROUND_Y;
        for (BlockPos pos : blocks.keySet())
            if (pos.m_123341_() == x && pos.m_123343_() == z && pos.m_123342_() > top && !blocks.get(pos).m_60795_()) top = pos.m_123342_();
        return top + 1;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // Accepts any y, whereas Minecraft's setBlock refuses positions outside the build height.
        pos = pos.immutable();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        boolean blockChanged = old.m_60734_() != state.m_60734_();
        if (blockChanged) {
            old.onRemove(this, pos, state, false);
            if (blockEntities.containsKey(pos)) removeBlockEntity(pos);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) setBlockEntity(blockEntity);
            } else {
                blockEntity.setBlockState(state);
                bindTicker(blockEntity);
            }
        }
        if (blockChanged) state.onPlace(this, pos, old, false);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            // Neighbours are told in Direction.values() order, not Minecraft's west, east, down,
            // up, north, south order.
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                m_8055_(neighbor).neighborChanged(this, neighbor, state.m_60734_(), pos, false);
            }
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                BlockState neighborState = m_8055_(neighbor);
                BlockState updated = neighborState.updateShape(direction.m_122424_(), m_8055_(pos), this, neighbor, pos);
                if (updated != neighborState) {
                    if (updated.m_60795_() && !neighborState.m_60795_()) m_46961_(neighbor, true);
                    else setBlock(neighbor, updated, flags & ~Block.UPDATE_NEIGHBORS, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, blockEntities.get(pos));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), Block.UPDATE_ALL);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        blockEntity.onLoad();
        bindTicker(blockEntity);
    }

    @SuppressWarnings("unchecked")
    private void bindTicker(BlockEntity blockEntity) {
        BlockState state = blockEntity.m_58900_();
        BlockEntityTicker<BlockEntity> ticker = state.m_60734_() instanceof EntityBlock entityBlock
                ? (BlockEntityTicker<BlockEntity>) entityBlock.m_142354_(this, state, blockEntity.getType()) : null;
        if (ticker == null) tickers.remove(blockEntity.m_58899_());
        else tickers.put(blockEntity.m_58899_(), ticker);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        tickers.remove(pos);
        if (blockEntity != null) blockEntity.setRemoved();
    }

    /**
     * Does nothing, so no client is told of the change.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        sendBlockUpdated(pos, oldState, newState, flags);
    }

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(m_8055_(pos));
    }

    @Override
    public boolean m_7967_(Entity entity) {
        // Always returns true, while Minecraft can refuse an entity.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        List<Entity> live = new ArrayList<>();
        for (Entity entity : entities) if (!entity.isRemoved()) live.add(entity);
        return live;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getEntities())
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records every particle in particles, on either side, where Minecraft draws them only on
        // a client.
        particles.add(new Particle(particle, x, y, z, dx, dy, dz));
    }

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
    }

    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records only the sound and position, ignoring player, source, volume and pitch.
        sounds.add(new Sound(sound, x, y, z));
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(1.0F);
    }

    @Override
    public long m_46467_() {
        return gameTime;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new Object[] {pos.immutable(), block, gameTime + delay});
    }

    public void tick() {
        // No random ticks happen, and due ticks run in insertion order with no priority; a tick
        // scheduled at game time 5 with delay 2 runs on the second call.
        gameTime++;
        for (Object[] scheduled : new ArrayList<>(scheduledTicks)) {
            if ((long) scheduled[2] > gameTime) continue;
            scheduledTicks.remove(scheduled);
            BlockState state = m_8055_((BlockPos) scheduled[0]);
            if (!f_46443_ && state.m_60713_((Block) scheduled[1])) state.tick((net.minecraft.server.level.ServerLevel) this, (BlockPos) scheduled[0], f_46441_);
        }
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> entry : new ArrayList<>(tickers.entrySet())) {
            BlockEntity blockEntity = blockEntities.get(entry.getKey());
            if (blockEntity != null && !blockEntity.isRemoved()) entry.getValue().tick(this, entry.getKey(), blockEntity.m_58900_(), blockEntity);
        }
        for (Entity entity : new ArrayList<>(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
