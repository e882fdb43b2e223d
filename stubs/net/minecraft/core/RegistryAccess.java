// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, Enchantment::fromJson);

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Only the enchantment registry exists here, and every other key throws.
        if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry " + key.location());
        return (Registry<T>) enchantments;
    }
}
