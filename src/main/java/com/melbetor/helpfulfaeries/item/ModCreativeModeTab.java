package com.melbetor.helpfulfaeries.item;

import com.melbetor.helpfulfaeries.init.ModItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ModCreativeModeTab {
    public static final CreativeModeTab HF_CREATIVE_TAB = new CreativeModeTab("helpfulfaeriestab") {
        @Override
        public ItemStack m_6976_() {
            // A new stack is built from KEPTRIS_FLOWER on every call rather than kept.
            return new ItemStack((ItemLike) ModItems.KEPTRIS_FLOWER.get());
        }
    };
}
