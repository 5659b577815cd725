// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data and logic kept at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public Level m_58904_() { return f_58857_; }

    public void setLevel(Level level) { this.f_58857_ = level; }

    public void m_142466_(CompoundTag tag) {}

    protected void m_183515_(CompoundTag tag) {}

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public void m_6596_() { if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState); }

    // The stand-in keeps no chunk saves or comparators, so nothing needs telling.
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {}

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    public void setBlockState(BlockState state) { this.blockState = state; }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    public boolean isRemoved() { return remove; }

    public void setRemoved() {
        this.remove = true;
        invalidateCaps();
    }

    public void clearRemoved() { this.remove = false; }

    public BlockEntityType<?> getType() { return type; }

    public void onLoad() {}

    /**
     * Does nothing here; in Forge it also invalidates capabilities attached by events.
     */
    public void invalidateCaps() {}

    /**
     * Always empty, unlike Forge, whose block entities also return capabilities attached through
     * its capability events.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
