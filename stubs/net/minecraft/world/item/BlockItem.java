// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.registerBlockItem(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (state == null || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        if (!level.m_7731_(pos, state, Block.UPDATE_ALL)) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        CompoundTag blockEntityTag = stack.m_41737_("BlockEntityTag");
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntityTag != null && blockEntity != null) {
            CompoundTag merged = blockEntity.m_187482_();
            for (String key : blockEntityTag.getAllKeys()) merged.m_128365_(key, blockEntityTag.get(key).m_6426_());
            blockEntity.m_142466_(merged);
            blockEntity.m_6596_();
        }
        Player player = context.getPlayer();
        block.setPlacedBy(level, pos, state, player, stack);
        // Volume and pitch are fixed at 1.0F here, while Minecraft's BlockItem derives them from
        // the block's sound type.
        level.playSound(player, pos, state.getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
        // Shrinks the stack for every player, including creative ones, whose stacks Minecraft's
        // BlockItem leaves untouched.
        stack.shrink(1);
        return InteractionResult.sidedSuccess(level.f_46443_);
    }

    @Override
    public String m_5524_() {
        var id = net.minecraft.core.Registry.BLOCK.getKey(block);
        return id == null ? super.m_5524_() : "block." + id.getNamespace() + "." + id.getPath();
    }
}
