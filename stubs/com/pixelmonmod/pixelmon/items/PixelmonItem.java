// Stand-in for Pixelmon's item class, with the methods that PixelmonItemEnchantabilityMixin targets.
package com.pixelmonmod.pixelmon.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PixelmonItem extends Item {
    @Override
    public boolean isEnchantable(ItemStack stack) { return false; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return false; }
}
