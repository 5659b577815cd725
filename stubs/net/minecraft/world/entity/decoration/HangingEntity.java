// Stand-in for Minecraft's net.minecraft.world.entity.decoration.HangingEntity: an entity hung on the block behind it.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class HangingEntity extends Entity {
    protected BlockPos pos = BlockPos.f_121853_;
    protected Direction direction = Direction.SOUTH;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) {
        super(type, level);
    }

    public BlockPos m_31748_() { return pos; }
    public Direction m_6350_() { return direction; }

    // Sits on the face of the block behind it (pos stepped against the facing).
    protected void hangAt(BlockPos pos, Direction direction) {
        this.pos = pos;
        this.direction = direction;
        setPos(pos.m_123341_() + 0.5D - direction.m_122429_() * 0.46875D, pos.m_123342_() + 0.25D, pos.m_123343_() + 0.5D - direction.m_122431_() * 0.46875D);
    }

    protected void m_7380_(CompoundTag tag) { }
    protected void m_7378_(CompoundTag tag) { }

    public void tick() {
        super.tick();
        if (!f_19853_.f_46443_ && f_19853_.m_8055_(pos.m_121945_(direction.m_122424_())).m_60795_()) m_146870_();
    }
}
