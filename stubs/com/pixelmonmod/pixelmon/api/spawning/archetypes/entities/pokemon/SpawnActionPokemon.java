// Stand-in for Pixelmon's Pokémon spawn action.
package com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;

public class SpawnActionPokemon extends SpawnAction<Pokemon> {
    public final Pokemon pokemon;

    public SpawnActionPokemon(SpawnLocation spawnLocation, Pokemon pokemon) {
        super(spawnLocation);
        this.pokemon = pokemon;
    }
}
