// Stand-in for Minecraft's net.minecraft.world.level.block.CaveVines: the glow-berry vines' shared berries property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public interface CaveVines {
    BooleanProperty f_152949_ = BlockStateProperties.BERRIES;
}
