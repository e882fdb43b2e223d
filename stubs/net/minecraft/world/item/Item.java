// Stand-in for Minecraft's Item, declaring the two methods that ItemEnchantabilityMixin targets.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    public Holder<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }
    public boolean isEnchantable(ItemStack stack) { return false; }
    public int getEnchantmentValue() { return 0; }
}
