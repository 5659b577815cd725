/*
 * Block item whose client-side tooltip hook may add a red three-slot bar counting the compound
 * entries in the stack's Faeries list, then hands the tooltip to the parent. The bar appears only
 * when the text built from the item-name key is non-empty, m_5524_ equals the faerie lantern key
 * and the stack has a BlockEntityTag. makeFillBar builds the bar text.
 */
package com.melbetor.helpfulfaeries.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FaeBlockItem extends BlockItem{

    public FaeBlockItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		String itemName = this.m_7626_(stack).getString();

		Component addToolTip = Component.m_237115_("helpfulfaeries.tooltip."+itemName).m_130940_(ChatFormatting.GRAY);
		String checkString = addToolTip.getString();
		// Only the faerie lantern's item gets the bar, in any language. Any other item leaves the
		// tooltip unchanged.
		if(checkString != null && checkString !="" && this.m_5524_().equals("block.helpfulfaeries.faerie_lantern")) {
			// Without a BlockEntityTag the stack gets no bar at all, not an empty one.
			CompoundTag tag = stack.m_41737_("BlockEntityTag");
			if (tag != null) {
				int numberOfFae = tag.m_128437_("Faeries", Tag.TAG_COMPOUND).size();
				MutableComponent numberBar =  Component.m_237115_(makeFillBar(3, numberOfFae)).m_130940_(ChatFormatting.RED);
				tooltip.add(numberBar);
			}
		}
		// The parent runs after the bar is added, so anything it appends comes below the bar.
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

	public static String makeFillBar(int totalSize, int filledAmnt) {
		String bar = " ";
		// This reduces to totalSize - filledAmnt. For makeFillBar(3, 1) it is 2, giving a space,
		// one filled symbol, two empty symbols and a space. A filledAmnt above totalSize makes it
		// negative, so only filled symbols appear.
		int emptySpaces = totalSize - 1 - (filledAmnt-1);
		for (int i =0;i <= filledAmnt-1;i++) {
			bar += "\u2764";
		}
		for (int i =0;i<emptySpaces;i++) {
			bar += "\u2661";

		}
		bar += " ";
		return bar;
	}
}
