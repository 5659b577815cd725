/*
 * Hooks that CreatureAITargetItems calls on its mob: an item filter and a pickup callback.
 */
package com.melbetor.helpfulfaeries.entity.ai;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public interface ITargetsDroppedItems {

    boolean canTargetItem(ItemStack stack);

    void onGetItem(ItemEntity e);
}
