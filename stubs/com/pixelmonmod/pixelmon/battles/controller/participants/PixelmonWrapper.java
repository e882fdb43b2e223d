// Stand-in for Pixelmon's battle participant wrapper.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;

public class PixelmonWrapper {
    private final Pokemon pokemon;

    public PixelmonWrapper(Pokemon pokemon) { this.pokemon = pokemon; }
    public ServerPlayer getOwnerPlayer() { return pokemon.getOwnerPlayer(); }
}
