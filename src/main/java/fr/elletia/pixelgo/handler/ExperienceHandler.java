/*
 * Boosts two kinds of Pokemon growth for the owner who has the attributes. Gains in experience are
 * multiplied outright. Effort Value gains get a percentage-based bonus that is spread across each
 * stat and clamped so no stat goes past 252 and the store's remaining EV total is never exceeded.
 * Each handler exits early when the event has no Pokemon or the attribute gives no bonus.
 */
package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.pokemon.EVsGainedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;

import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;

public class ExperienceHandler {

    /**
     * Scales the experience awarded to a Pokemon by its owner's Pokemon
     * experience multiplier.
     */
    @SubscribeEvent
    public void onExperienceGain(ExperienceGainEvent event) {
        final Pokemon pokemon = event.pokemon;
        if (pokemon == null) {
            return;
        }
        final ServerPlayer owner = pokemon.getOwnerPlayer();
        final double multiplier = Attrs.multiplier(owner, PGAttributes.POKEMON_EXPERIENCE);
        // A multiplier of 1.0 or less leaves the experience unchanged, so the attribute can only
        // raise gains; for example, 100 XP at 1.25 becomes 125.
        if (multiplier <= 1.0) {
            return;
        }
        event.setExperience((int) Math.round(event.getExperience() * multiplier));
    }

    /**
     * Adds a percentage of the gained Effort Values on top, never exceeding the
     * 252 single-stat cap or the store's remaining EV total.
     */
    @SubscribeEvent
    public void onEVsGained(EVsGainedEvent event) {
        final Pokemon pokemon = event.pokemon;
        if (pokemon == null) {
            return;
        }
        final ServerPlayer owner = pokemon.getOwnerPlayer();
        // An ev_gain of 50 gives a multiplier of 0.5.
        final double multiplier = Attrs.value(owner, PGAttributes.EV_GAIN) / 100.0;
        if (multiplier <= 0.0) {
            return;
        }

        final EVStore store = event.evStore;
        final EVYields gained = event.evYields;
        // This local budget is reduced after each stat, so later stats see only what is left; the
        // order of getEVIVStatValues decides which stats get the bonus once it runs out.
        int totalBudget = store.getRemainingEVs();

        for (BattleStatsType stat : BattleStatsType.getEVIVStatValues()) {
            if (totalBudget <= 0) {
                break;
            }
            // Math.round rounds halves up, so a yield of 1 at 50% still gives 1 extra EV, and a
            // yield of 2 also gives 1.
            final int extra = (int) Math.round(gained.getYield(stat) * multiplier);
            if (extra <= 0) {
                continue;
            }
            final int current = store.getStat(stat);
            final int statCapacity = 252 - current;
            // For example, with 3 extra, a stat already at 251 (room for 1) and a budget of 10,
            // only 1 is applied.
            final int applied = Math.min(extra, Math.min(statCapacity, totalBudget));
            if (applied <= 0) {
                continue;
            }
            store.setStat(stat, current + applied);
            totalBudget -= applied;
        }
    }
}
