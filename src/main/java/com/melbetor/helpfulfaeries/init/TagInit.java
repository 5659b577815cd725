/*
 * Holds the resource location of the mod's fae_harvest_tag as a shared constant.
 */
package com.melbetor.helpfulfaeries.init;

import net.minecraft.resources.ResourceLocation;

public class TagInit {
    public static final ResourceLocation FAE_TARGETABLEBLOCKS = new ResourceLocation("helpfulfaeries", "fae_harvest_tag");
}
