/*
 * Enlarges the stacks picked from Apricorn and Berry trees. Both pick events pass the player and
 * the picked stack to growHarvest, which changes that stack in place by the count from Attrs.roll.
 * The roll is scaled by the stack's size, so a larger pick can gain more.
 */
package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.ApricornEvent;
import com.pixelmonmod.pixelmon.api.events.BerryEvent;

import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;

public class HarvestHandler {

    /**
     * Rolls {@code harvest_yield} against an Apricorn pick, growing the picked stack.
     */
    @SubscribeEvent
    public void onApricornPicked(ApricornEvent.Pick event) {
        growHarvest(event.getPlayer(), event.getPickedStack());
    }

    /** Same as {@link #onApricornPicked}, for a Berry Tree harvest. */
    @SubscribeEvent
    public void onBerryPicked(BerryEvent.Pick event) {
        growHarvest(event.getPlayer(), event.getPickedStack());
    }

    private void growHarvest(ServerPlayer player, ItemStack stack) {
        // An empty or null stack is skipped, since it has no count to scale and nothing to grow.
        if (player == null || stack == null || stack.isEmpty()) {
            return;
        }
        final double multiplier = Attrs.value(player, PGAttributes.HARVEST_YIELD) / 100.0;
        if (multiplier <= 0.0) {
            return;
        }
        // For a pick of 2 with harvest_yield 50, the roll is made on 2 × 0.5 = 1.0.
        final int extra = Attrs.roll(stack.getCount() * multiplier, player.getRandom());
        if (extra > 0) {
            // The stack is grown in place, so the extra items arrive with the picked stack itself
            // rather than as a separate drop.
            stack.grow(extra);
        }
    }
}
