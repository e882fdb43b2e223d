// Stand-in for Pixelmon's EVsGainedEvent.
package com.pixelmonmod.pixelmon.api.events.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;

import net.neoforged.bus.api.Event;

public class EVsGainedEvent extends Event {
    public final Pokemon pokemon;
    public final EVStore evStore;
    public final EVYields evYields;

    public EVsGainedEvent(Pokemon pokemon, EVStore evStore, EVYields evYields) {
        this.pokemon = pokemon;
        this.evStore = evStore;
        this.evYields = evYields;
    }
}
