/*
 * Adds bonus loot on top of two Pixelmon drop events: drops from a defeated Pokemon and PokeLoot
 * rolls. In each handler the player's luck attribute is read as a percentage, divided by 100, and
 * passed to Attrs.roll. The number it returns is how many extra items to add, and each one is a
 * copy of an entry drawn at random from the existing drop list. Draws are made with replacement,
 * so one entry can be copied several times, and drawn entries that are empty add nothing.
 */
package fr.elletia.pixelgo.handler;

import com.google.common.collect.ImmutableList;
import com.pixelmonmod.pixelmon.api.events.DropEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.entities.pixelmon.drops.DroppedItem;

import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;

public class DropHandler {

    /**
     * Rolls {@code pokemon_drop_luck} against the real drop list of a defeated Pokemon
     * and grants random extra copies of its drops on top of the stock drop roll.
     */
    @SubscribeEvent
    public void onPokemonDrops(DropEvent event) {
        if (!event.isPokemon()) {
            return;
        }

        final ServerPlayer player = event.player;
        // A value of 150 gives a multiplier of 1.5; a value of zero or less ends the handler
        // before any roll.
        final double multiplier = Attrs.value(player, PGAttributes.POKEMON_DROP_LUCK) / 100.0;
        if (multiplier <= 0.0) {
            return;
        }

        final ImmutableList<DroppedItem> drops = event.getDrops();
        // This guard is needed because random.nextInt(0) below would throw
        // IllegalArgumentException.
        if (drops.isEmpty()) {
            return;
        }

        final RandomSource random = player.getRandom();
        final int extra = Attrs.roll(multiplier, random);
        for (int i = 0; i < extra; i++) {
            final DroppedItem picked = drops.get(random.nextInt(drops.size()));
            if (picked.item != null && !picked.item.isEmpty()) {
                // Each added stack is a copy, so it does not share its count with the original
                // drop entry.
                event.addDrop(picked.item.copy());
            }
        }
    }

    /**
     * Rolls {@code pokeloot_luck} against the item list produced by a PokeLoot roll.
     */
    @SubscribeEvent
    public void onPokeLootDrops(PokeLootEvent.GetDrops event) {
        final ServerPlayer player = event.player;
        final double multiplier = Attrs.value(player, PGAttributes.POKELOOT_LUCK) / 100.0;
        final ItemStack[] drops = event.getDrops();
        // Returning early here also protects the nextInt(drops.length) call below from a zero
        // bound.
        if (multiplier <= 0.0 || drops == null || drops.length == 0) {
            return;
        }

        final RandomSource random = player.getRandom();
        final int extra = Attrs.roll(multiplier, random);
        if (extra <= 0) {
            return;
        }

        // Arrays.asList returns a fixed-size list, so it is wrapped in an ArrayList before any
        // items are appended.
        final List<ItemStack> result = new ArrayList<>(Arrays.asList(drops));
        for (int i = 0; i < extra; i++) {
            final ItemStack picked = drops[random.nextInt(drops.length)];
            if (picked != null && !picked.isEmpty()) {
                result.add(picked.copy());
            }
        }
        // The event only sees the new items after the whole array is replaced; the original drops
        // stay at the front.
        event.setDrops(result.toArray(new ItemStack[0]));
    }
}
