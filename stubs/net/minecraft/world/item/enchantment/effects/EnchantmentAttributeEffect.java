// Stand-in for Minecraft's EnchantmentAttributeEffect.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

/**
 * Holds only the amount, unlike Minecraft's record, which also names an attribute and operation.
 */
public record EnchantmentAttributeEffect(LevelBasedValue amount) {
}
