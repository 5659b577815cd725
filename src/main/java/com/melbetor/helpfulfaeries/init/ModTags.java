/*
 * Creates a block tag key named "helpfulfaeries:fae_harvest_tag". Despite the helper's name,
 * nothing is registered: the key only names a tag, and the tag's members come from data pack
 * files.
 */
package com.melbetor.helpfulfaeries.init;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
	
	public static final TagKey<Block> FAE_TARGETABLEBLOCKS = registerBlockTag("fae_harvest_tag");

	private static TagKey<Block> registerBlockTag(String name) {
		return TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("helpfulfaeries", name));
	}

}
