package fr.elletia.pixelgo.registry;

import fr.elletia.pixelgo.PixelGoEnchant;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** Only keys live here; the enchantments are data files under data/pixelgo/enchantment. */
public final class PGEnchantments {
    public static final ResourceKey<Enchantment> CATCH_RATE =
        ResourceKey.create(Registries.ENCHANTMENT, PixelGoEnchant.id("catch_rate"));

    private PGEnchantments() {}

    /** Level of the enchantment in the stack's ENCHANTMENTS component, 0 when it holds none. */
    public static int levelOf(ItemStack stack, ResourceKey<Enchantment> key) {
        for (Object2IntMap.Entry<Holder<Enchantment>> entry
                : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).entrySet()) {
            if (entry.getKey().is(key)) return entry.getIntValue();
        }
        return 0;
    }

    /** Per-level amount of an enchantment with no attribute effect: Capture Rate's ball bonus. */
    public static double perLevelValue(ResourceKey<Enchantment> key) {
        return key.equals(CATCH_RATE) ? 0.5 : 0.0;
    }
}
