// Stand-in for Pixelmon's party storage.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.Arrays;

public class PlayerPartyStorage {
    private final Pokemon[] party = new Pokemon[6];

    public Pokemon[] getAll() { return party.clone(); }
    public void add(Pokemon pokemon) { party[Arrays.asList(party).indexOf(null)] = pokemon; }
}
