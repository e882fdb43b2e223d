/*
 * Item tag keys in the pixelgo namespace. Only the keys live here, and which items each tag holds
 * comes from loaded tag data.
 */
package fr.elletia.pixelgo.registry;

import fr.elletia.pixelgo.PixelGoEnchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class PGTags {
    /**
     * An empty or missing tag simply matches no items.
     */
    public static final TagKey<Item> FOSSIL_SENSE_LOOT =
        TagKey.create(Registries.ITEM, PixelGoEnchant.id("fossil_sense_loot"));
    /** Poké Balls that can be enchanted. */
    public static final TagKey<Item> POKE_BALLS = TagKey.create(Registries.ITEM, PixelGoEnchant.id("poke_balls"));

    private PGTags() {}
}
