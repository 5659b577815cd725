// Stand-in for Minecraft's net.minecraft.world.level.block.VineBlock: only the side property the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class VineBlock {
    public static final BooleanProperty f_57835_ = BlockStateProperties.EAST;
}
