package fr.elletia.pixelgo.util;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

/** Shared attribute plumbing: reading player attributes and applying additive percent bonuses. */
public final class Attrs {
    private Attrs() {}

    public static double value(LivingEntity entity, Holder<Attribute> attribute) {
        // A missing entity or attribute reads 0, the neutral value: multiplier 1.0, chance 0, no
        // shiny rolls.
        if (entity == null) return 0;
        AttributeInstance instance = entity.getAttribute(attribute);
        return instance == null ? 0 : instance.getValue();
    }

    /** Additive percent bonus: every 100 points double the effect in total, -50 halves it. */
    public static double multiplier(LivingEntity entity, Holder<Attribute> attribute) {
        return 1.0 + value(entity, attribute) / 100.0;
    }

    /** Percent value interpreted as a 0..1 probability. */
    public static double chance(LivingEntity entity, Holder<Attribute> attribute) {
        // Clamped at both ends: 150 gives 1.0 and -20 gives 0.
        return Math.min(1.0, Math.max(0.0, value(entity, attribute) / 100.0));
    }

    /** Floor plus a random roll, so fractional multipliers stay exact on average (10.6 → 10 or 11). */
    public static int roll(double amount, RandomSource random) {
        // Floor also works for negatives: -0.4 gives base -1 and fraction 0.6, so the mean stays
        // -0.4.
        int base = (int) Math.floor(amount);
        double fraction = amount - base;
        // Whole amounts skip the random draw.
        return fraction > 0 && random.nextDouble() < fraction ? base + 1 : base;
    }
}
