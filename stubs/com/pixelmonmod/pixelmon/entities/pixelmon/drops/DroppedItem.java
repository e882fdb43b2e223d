// Stand-in for Pixelmon's DroppedItem.
package com.pixelmonmod.pixelmon.entities.pixelmon.drops;

import net.minecraft.world.item.ItemStack;

public class DroppedItem {
    public final ItemStack item;

    public DroppedItem(ItemStack item) { this.item = item; }
}
