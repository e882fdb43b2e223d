// Stand-in for Minecraft's data-driven Enchantment.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

public record Enchantment(Component description, DataComponentMap effects) {
    private static final String[] LEVELS = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    public static Enchantment fromJson(JsonObject json) {
        List<EnchantmentAttributeEffect> attributes = new ArrayList<>();
        // Only minecraft:attributes effects are kept, with linear amounts; every other effect is
        // dropped.
        JsonObject effects = json.has("effects") ? json.getAsJsonObject("effects") : new JsonObject();
        if (effects.has("minecraft:attributes")) {
            effects.getAsJsonArray("minecraft:attributes").forEach(effect ->
                attributes.add(new EnchantmentAttributeEffect(LevelBasedValue.fromJson(effect.getAsJsonObject().get("amount")))));
        }
        return new Enchantment(
            Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
            new DataComponentMap(attributes.isEmpty() ? Map.of() : Map.of(EnchantmentEffectComponents.ATTRIBUTES, attributes)));
    }

    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        // Always appends a level, where Minecraft omits it for level 1 of a one-level enchantment.
        String number = level >= 1 && level <= LEVELS.length ? LEVELS[level - 1] : "enchantment.level." + level;
        return Component.literal(enchantment.value().description().getString() + " " + number);
    }
}
