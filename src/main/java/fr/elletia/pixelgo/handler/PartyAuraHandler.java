/*
 * Runs a periodic aura over every online player's party. A per-instance counter advances on each
 * server tick, and when it reaches the configured interval it resets and pulses each player. Each
 * pulse reads three attributes: eggs in the party gain hatch steps, while other Pokemon gain
 * friendship and are healed by a percentage when they are hurt but not fainted. Only one instance
 * is registered, so the counter acts as a single global timer rather than one per player.
 */
package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import fr.elletia.pixelgo.PGConfig;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class PartyAuraHandler {

    /**
     * This count is shared by all players and reset to zero at every pulse.
     */
    private int ticksSinceLastPulse;

    /**
     * Drives the passive aura tick for every online player: a slow, global
     * pulse — interval and egg-step rate are both config-driven, see {@link PGConfig}.
     */
    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        ticksSinceLastPulse++;
        // The config is read on every tick, so a lowered interval takes effect the next time a
        // tick reaches it; with the default of 600, a pulse fires every 30 seconds at 20 ticks per
        // second.
        if (ticksSinceLastPulse < PGConfig.AURA_INTERVAL_TICKS.get()) {
            return;
        }
        ticksSinceLastPulse = 0;

        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            pulse(player);
        }
    }

    private void pulse(ServerPlayer player) {
        final float vitalityPercent = (float) Attrs.value(player, PGAttributes.PARTY_VITALITY);
        final int friendshipDelta = (int) Math.round(Attrs.value(player, PGAttributes.FRIENDSHIP_GAIN));
        // The attribute is rounded before it is multiplied by the config value, so 2.6 points with
        // eggStepsPerPoint 5 gives 3 × 5 = 15 steps.
        final int eggStepsDelta = (int) Math.round(Attrs.value(player, PGAttributes.EGG_HATCH_SPEED))
                * PGConfig.EGG_STEPS_PER_POINT.get();

        // If no attribute grants anything, the handler returns before loading party storage.
        if (vitalityPercent <= 0.0F && friendshipDelta <= 0 && eggStepsDelta <= 0) {
            return;
        }

        final PlayerPartyStorage party = StorageProxy.getPartyNow(player);
        if (party == null) {
            return;
        }

        for (Pokemon pokemon : party.getAll()) {
            if (pokemon == null) {
                continue;
            }
            // Eggs only ever get hatch steps; the continue keeps friendship and healing away from
            // them.
            if (pokemon.isEgg()) {
                if (eggStepsDelta > 0) {
                    pokemon.addEggSteps(eggStepsDelta, 1);
                }
                continue;
            }
            if (friendshipDelta > 0) {
                pokemon.increaseFriendship(friendshipDelta);
            }
            // Fainted Pokemon are left alone, so this aura heals but never revives.
            if (vitalityPercent > 0.0F && !pokemon.isFainted() && !pokemon.hasFullHealth()) {
                pokemon.healByPercent(vitalityPercent);
            }
        }
    }
}
