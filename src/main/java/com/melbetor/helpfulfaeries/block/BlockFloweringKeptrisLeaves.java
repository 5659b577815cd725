/*
 * Leaves block whose interaction handler turns a use with one particular item into a dropped
 * KEPTRIS_LEAVES stack at that spot; every other use returns FAIL and leaves the block as it is.
 */
package com.melbetor.helpfulfaeries.block;

import com.melbetor.helpfulfaeries.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockFloweringKeptrisLeaves extends LeavesBlock {
    public BlockFloweringKeptrisLeaves(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Returns SUCCESS only when f_46443_ is false and the held stack's item is Items.f_42574_.
     * With any other item, or with f_46443_ true, it returns FAIL and changes nothing.
     */
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(handIn);
        if (!worldIn.f_46443_ && itemstack.m_41720_() == Items.f_42574_) {
            worldIn.m_6269_(null, player,
 SoundEvents.f_12344_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The callback gets the player and acts on handIn, the same hand the stack was read
            // from at the top of the method.
            itemstack.m_41622_(1, player, (player1) -> {
                player1.m_21190_(handIn);
            });
            // A fresh single KEPTRIS_LEAVES stack is dropped at pos before m_46961_ is applied to
            // that same position.
            m_49840_(worldIn, pos, new ItemStack(ModBlocks.KEPTRIS_LEAVES.get()));
            worldIn.m_46961_(pos, true);
            return  InteractionResult.SUCCESS;
        }else{
            return InteractionResult.FAIL;
        }
    }
}
