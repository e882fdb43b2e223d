// Stand-in for Pixelmon's capture events.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.catching.CaptureValues;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public final class CaptureEvent {
    public static class StartCapture extends Event {
        private final ServerPlayer player;
        private final PokeBallEntity pokeBall;
        private final CaptureValues captureValues;

        public StartCapture(ServerPlayer player, PokeBallEntity pokeBall, CaptureValues captureValues) {
            this.player = player;
            this.pokeBall = pokeBall;
            this.captureValues = captureValues;
        }

        public ServerPlayer getPlayer() { return player; }
        public PokeBallEntity getPokeBallEntity() { return pokeBall; }
        public CaptureValues getCaptureValues() { return captureValues; }
    }
}
