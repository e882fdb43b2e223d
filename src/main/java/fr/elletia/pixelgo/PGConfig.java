/*
 * Builds the server-side config spec for the mod: three sections (spawning, auras, mining) each
 * define one or more range-checked or boolean values, which are kept in static fields that the
 * handlers read with get() at event time. SPEC is assembled last, once every value is defined, and
 * PixelGoEnchant registers it as a SERVER config.
 */
package fr.elletia.pixelgo;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side tuning knobs for PixelGO Enchant.
 */
public final class PGConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue SHINY_ROLL_DENOMINATOR;
    public static final ModConfigSpec.IntValue AURA_INTERVAL_TICKS;
    public static final ModConfigSpec.IntValue EGG_STEPS_PER_POINT;
    public static final ModConfigSpec.BooleanValue FOSSIL_SENSE_ENABLED;

    static {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Every push must be matched by the pop below, or the next section would be nested inside
        // this one.
        builder.push("spawning");
        SHINY_ROLL_DENOMINATOR = builder
                .comment("Each extra shiny roll granted by the shiny_odds attribute succeeds with a 1 in N chance.")
                .defineInRange("shinyRollDenominator", 4096, 1, 1_000_000);
        builder.pop();

        builder.push("auras");
        AURA_INTERVAL_TICKS = builder
                .comment("Interval, in ticks, between two passive party aura ticks (20 ticks = 1 second).")
                .defineInRange("auraIntervalTicks", 600, 20, 72_000);
        EGG_STEPS_PER_POINT = builder
                .comment("Egg steps added per aura tick for each point of the egg_hatch_speed attribute.")
                .defineInRange("eggStepsPerPoint", 1, 1, 1000);
        builder.pop();

        builder.push("mining");
        FOSSIL_SENSE_ENABLED = builder
                .comment("Set to false to disable the Fossil Sense block breaking hook entirely.")
                .define("fossilSenseEnabled", true);
        builder.pop();

        SPEC = builder.build();
    }

    private PGConfig() {
    }
}
