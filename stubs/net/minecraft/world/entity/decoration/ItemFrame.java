// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ItemFrame: a frame showing one item.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends HangingEntity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
        super(type, level);
    }

    public ItemFrame(Level level, BlockPos pos, Direction direction) {
        super(EntityType.ITEM_FRAME, level);
        hangAt(pos, direction);
    }

    public ItemStack m_31822_() { return item; }

    public void setItem(ItemStack stack) {
        item = stack.m_41777_();
        if (!item.m_41619_()) item.m_41764_(1);
    }

    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("Tile", NbtUtils.m_129224_(pos));
        tag.m_128405_("Facing", direction.ordinal());
        tag.m_128365_("Item", item.save(new CompoundTag()));
    }

    protected void m_7378_(CompoundTag tag) {
        hangAt(NbtUtils.m_129239_(tag.m_128469_("Tile")), Direction.values()[tag.m_128451_("Facing")]);
        item = ItemStack.of(tag.m_128469_("Item"));
    }
}
