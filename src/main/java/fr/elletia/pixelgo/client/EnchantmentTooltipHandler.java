package fr.elletia.pixelgo.client;

import fr.elletia.pixelgo.PixelGoEnchant;
import fr.elletia.pixelgo.registry.PGEnchantments;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds a one-line description right under each PixelGO enchantment in item
 * tooltips, filled in with the value it grants at the item's level.
 */
@EventBusSubscriber(modid = PixelGoEnchant.MOD_ID, value = Dist.CLIENT)
public final class EnchantmentTooltipHandler {

    private EnchantmentTooltipHandler() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        final ItemStack stack = event.getItemStack();
        final List<Component> tooltip = event.getToolTip();

        // Both components are described, so an item that carries both gets lines for each.
        describe(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY), tooltip);
        // Enchanted books carry their enchantments under STORED_ENCHANTMENTS instead.
        describe(stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY), tooltip);
    }

    private static void describe(ItemEnchantments enchantments, List<Component> tooltip) {
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            final Holder<Enchantment> holder = entry.getKey();
            final ResourceKey<Enchantment> key = holder.unwrapKey().orElse(null);
            // Skips enchantments from other namespaces, and holders with no registry key.
            if (key == null || !key.location().getNamespace().equals(PixelGoEnchant.MOD_ID)) {
                continue;
            }

            final int level = entry.getIntValue();
            // Builds the key "enchantment.pixelgo.<path>.desc" with one argument, the granted
            // amount.
            final MutableComponent line = Component.translatable(
                    "enchantment." + PixelGoEnchant.MOD_ID + "." + key.location().getPath() + ".desc",
                    grantedAmount(holder, key, level)
            ).withStyle(ChatFormatting.DARK_GRAY);

            // Every insert shifts later lines down; the index is searched again in the current
            // list, so earlier inserts are taken into account.
            tooltip.add(insertionIndex(tooltip, holder, level), line);
        }
    }

    /**
     * Anchors the description line right under the tooltip line showing the
     * enchantment's full name, or at the end of the tooltip if no such line exists.
     */
    private static int insertionIndex(List<Component> tooltip, Holder<Enchantment> holder, int level) {
        // Plain strings are compared, so colours and styles are ignored. The first match wins, and
        // if no line matches the description goes at the end.
        final String name = Enchantment.getFullname(holder, level).getString();
        for (int i = 0; i < tooltip.size(); i++) {
            if (tooltip.get(i).getString().equals(name)) {
                return i + 1;
            }
        }
        return tooltip.size();
    }

    /**
     * Evaluates the enchantment's first attribute effect at the item's level to
     * get the real granted amount. Falls back to the per-level value if the
     * enchantment has no attribute effect.
     */
    private static String grantedAmount(Holder<Enchantment> holder, ResourceKey<Enchantment> key, int level) {
        // Only the first attribute effect is evaluated; any further effects are ignored.
        final List<EnchantmentAttributeEffect> effects = holder.value().effects().get(EnchantmentEffectComponents.ATTRIBUTES);
        final double total = effects != null && !effects.isEmpty()
                ? effects.getFirst().amount().calculate(level)
                : level * PGEnchantments.perLevelValue(key);
        // Whole numbers print without a fraction (3.0 becomes "3"), others as-is (2.5 stays
        // "2.5").
        return total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total);
    }
}
