package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;

import fr.elletia.pixelgo.PGConfig;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;

/**
 * Rolls shiny odds for Pokémon spawned because of a player: every point of {@code pixelgo:shiny_odds}
 * is one extra roll, each succeeding with probability {@code 1 / SHINY_ROLL_DENOMINATOR}.
 */
public class ShinyHandler {
    @SubscribeEvent
    public void onSpawn(SpawnEvent event) {
        SpawnAction<?> action = event.action;
        if (!(action instanceof SpawnActionPokemon pokemonAction)) return;
        SpawnLocation location = action.spawnLocation;
        // Only spawns whose location cause is a player get extra rolls; natural spawns with no
        // player cause are left alone.
        if (location == null || !(location.cause instanceof ServerPlayer player)) return;

        Pokemon pokemon = pokemonAction.pokemon;
        // A Pokémon that is already shiny needs no rolls.
        if (pokemon == null || pokemon.isShiny()) return;

        // Rounded to whole rolls: 2.5 gives 3 and 2.4 gives 2. The attribute range caps this loop
        // at 4096 iterations.
        int rolls = (int) Math.round(Attrs.value(player, PGAttributes.SHINY_ODDS));
        if (rolls <= 0) return;

        ThreadLocalRandom random = ThreadLocalRandom.current();
        // Must be positive, or nextInt throws. With 4 rolls and 4096, the chance is about 4 in
        // 4096.
        int denominator = PGConfig.SHINY_ROLL_DENOMINATOR.get();
        for (int i = 0; i < rolls; i++) {
            // Plain 1/denominator chance per roll; the first success makes the Pokémon shiny.
            if (random.nextInt(denominator) == 0) {
                pokemon.setShiny(true);
                return;
            }
        }
    }
}
