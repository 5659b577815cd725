/*
 * Holds one creative tab, id helpfulfaeriestab, whose m_6976_ override returns a new ItemStack of
 * the Keptris flower item each time it is called.
 */
package com.melbetor.helpfulfaeries.item;

import com.melbetor.helpfulfaeries.init.ModItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    public static final CreativeModeTab HF_CREATIVE_TAB = new CreativeModeTab("helpfulfaeriestab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModItems.KEPTRIS_FLOWER.get());
        }
    };
}
