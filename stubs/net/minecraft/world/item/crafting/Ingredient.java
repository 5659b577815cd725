// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: a test that accepts some items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Item[] items;

    private Ingredient(Item[] items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toArray(Item[]::new));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Empty, this rejects all stacks, while Minecraft's empty Ingredient accepts empty ones.
        return stack != null && Arrays.stream(items).anyMatch(stack::m_150930_);
    }
}
