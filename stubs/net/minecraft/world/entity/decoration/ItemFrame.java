// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ItemFrame: a frame showing one item.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

    /**
     * Only a one-item copy is kept here; Minecraft's frame also syncs the item to clients and
     * plays a sound.
     */
    public void setItem(ItemStack stack) {
        item = stack.m_41777_();
        if (!item.m_41619_()) item.m_41764_(1);
    }
}
