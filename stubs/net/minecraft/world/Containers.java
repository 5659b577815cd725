// Stand-in for Minecraft's net.minecraft.world.Containers: spills a container's items into the level.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); ++i) { dropItemStack(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i)); }
    }

    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        double width = EntityType.f_20461_.m_20678_();
        double room = 1.0D - width;
        double px = Math.floor(x) + level.f_46441_.m_188500_() * room + width / 2.0D;
        double py = Math.floor(y) + level.f_46441_.m_188500_() * room;
        double pz = Math.floor(z) + level.f_46441_.m_188500_() * room + width / 2.0D;
        while (!stack.m_41619_()) {
            ItemEntity item = new ItemEntity(level, px, py, pz, stack.m_41620_(level.f_46441_.m_188503_(21) + 10));
            item.m_20334_(level.f_46441_.m_188583_() * 0.05D, level.f_46441_.m_188583_() * 0.05D + 0.2D, level.f_46441_.m_188583_() * 0.05D);
            level.m_7967_(item);
        }
    }
}
