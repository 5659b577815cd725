// Stand-in for Minecraft's net.minecraft.world.item.AxeItem: an axe that strips the block it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends Item {
    public AxeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.m_8055_(pos);
        // Only stripping is tried here, while Minecraft's axe also scrapes oxidation and removes
        // wax.
        BlockState stripped = state.m_60734_().getToolModifiedState(state, context, ToolActions.AXE_STRIP, false);
        if (stripped == null) return InteractionResult.PASS;
        level.playSound(context.getPlayer(), pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_7731_(pos, stripped, 11);
        if (context.getPlayer() != null) context.getItemInHand().m_41622_(1, context.getPlayer(), p -> p.m_21190_(context.getHand()));
        return InteractionResult.sidedSuccess(level.f_46443_);
    }
}
