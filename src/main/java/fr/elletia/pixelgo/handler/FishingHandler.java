package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.FishingEvent;

import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import net.neoforged.bus.api.SubscribeEvent;

public class FishingHandler {

    /** Lowest wait time, in ticks, that Fishing Luck can shorten a cast to. */
    private static final int MINIMUM_WAIT_TICKS = 20;

    /**
     * Lowers the chance of reeling in nothing, and shortens the time spent
     * waiting for something to bite.
     */
    @SubscribeEvent
    public void onCast(FishingEvent.Cast event) {
        final double strength = Attrs.chance(event.player, PGAttributes.FISHING_LUCK);
        if (strength <= 0.0) {
            return;
        }

        // Example: at strength 0.4, a 0.5 chance of nothing drops to 0.3, and a 200-tick wait
        // becomes round(200 × 0.8) = 160.
        event.setChanceOfNothing((float) (event.getChanceOfNothing() * (1.0 - strength)));

        final int reducedWaitTicks = (int) Math.round(event.getTicksUntilCatch() * (1.0 - strength * 0.5));
        // Never shorter than 20 ticks (one second), however high the strength.
        event.setTicksUntilCatch(Math.max(MINIMUM_WAIT_TICKS, reducedWaitTicks));
    }
}
