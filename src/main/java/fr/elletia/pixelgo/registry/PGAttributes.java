/*
 * Declares the mod's player attributes in one deferred register. Each is a syncable
 * RangedAttribute with the translation key attribute.pixelgo.<name>, so clients receive the
 * values. onEntityAttributeModification walks the register's entries and adds each one to the
 * player type. Any attribute created through register therefore reaches players without further
 * wiring.
 */
package fr.elletia.pixelgo.registry;

import fr.elletia.pixelgo.PixelGoEnchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PGAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES =
        DeferredRegister.create(Registries.ATTRIBUTE, PixelGoEnchant.MOD_ID);

    /**
     * RangedAttribute clamps the final value to 0..1000, so modifiers totalling 1500 read as 1000.
     */
    public static final DeferredHolder<Attribute, Attribute> CATCH_RATE = register("catch_rate", 0, 0, 1000);

    /** Number of extra shiny rolls a player-caused spawn gets. */
    public static final DeferredHolder<Attribute, Attribute> SHINY_ODDS = register("shiny_odds", 0, 0, 4096);

    /**
     * Also capped at 1000; only the upper bound differs between these attributes.
     */
    public static final DeferredHolder<Attribute, Attribute> POKEMON_EXPERIENCE =
        register("pokemon_experience", 0, 0, 1000);
    public static final DeferredHolder<Attribute, Attribute> EV_GAIN = register("ev_gain", 0, 0, 1000);
    public static final DeferredHolder<Attribute, Attribute> FRIENDSHIP_GAIN = register("friendship_gain", 0, 0, 100);
    public static final DeferredHolder<Attribute, Attribute> PARTY_VITALITY = register("party_vitality", 0, 0, 100);
    /**
     * Egg hatch speed allows up to 10000, ten times the common 1000 cap.
     */
    public static final DeferredHolder<Attribute, Attribute> EGG_HATCH_SPEED = register("egg_hatch_speed", 0, 0, 10000);

    public static final DeferredHolder<Attribute, Attribute> POKEMON_DROP_LUCK = register("pokemon_drop_luck", 0, 0, 1000);
    public static final DeferredHolder<Attribute, Attribute> POKELOOT_LUCK = register("pokeloot_luck", 0, 0, 1000);
    public static final DeferredHolder<Attribute, Attribute> HARVEST_YIELD = register("harvest_yield", 0, 0, 1000);
    public static final DeferredHolder<Attribute, Attribute> FOSSIL_LUCK = register("fossil_luck", 0, 0, 10000);
    /**
     * Fishing luck stops at 90, the lowest cap in this class.
     */
    public static final DeferredHolder<Attribute, Attribute> FISHING_LUCK = register("fishing_luck", 0, 0, 90);

    private PGAttributes() {}

    /**
     * The attribute object is built lazily when the registry fires, not when this field
     * initialiser runs.
     */
    private static DeferredHolder<Attribute, Attribute> register(String name, double defaultValue, double min, double max) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute(
            "attribute.pixelgo." + name, defaultValue, min, max
        ).setSyncable(true));
    }

    /** Adds every PixelGo attribute to players. */
    public static void onEntityAttributeModification(EntityAttributeModificationEvent event) {
        // Iterates the register's entries, so each declared attribute is added without a separate
        // list to keep in sync.
        for (DeferredHolder<Attribute, ? extends Attribute> attribute : ATTRIBUTES.getEntries())
            event.add(EntityType.PLAYER, attribute);
    }
}
