package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.pokemon.catching.CaptureValues;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import fr.elletia.pixelgo.registry.PGAttachments;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.util.Attrs;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;

public class CaptureHandler {

    /**
     * Applies the Capture Rate levels of the thrown Poké Ball, then the
     * player-wide {@code catch_rate} attribute, on top of the incoming capture.
     */
    @SubscribeEvent
    public void onStartCapture(CaptureEvent.StartCapture event) {
        final ServerPlayer player = event.getPlayer();
        final double flatBallBonus = ballEnchantmentBonus(event.getPokeBallEntity());
        final double catchRatePercent = Attrs.value(player, PGAttributes.CATCH_RATE);
        // With no bonus from either source, the capture values are left untouched.
        if (flatBallBonus <= 0.0 && catchRatePercent <= 0.0) {
            return;
        }

        final CaptureValues values = event.getCaptureValues();
        // The flat bonus is added before the percentage scales it. Ball bonus 1.0, level 2 (+1.0),
        // catch_rate 50: (1.0 + 1.0) × 1.5 = 3.0.
        values.setBallBonus((values.getBallBonus() + flatBallBonus) * (1.0 + catchRatePercent / 100.0));
    }

    /**
     * Each Capture Rate level on the thrown Poké Ball adds a flat +0.5 to the
     * ball bonus for this capture attempt. The level was stored on the ball
     * entity by {@link PokeBallThrowHandler}.
     */
    private static double ballEnchantmentBonus(PokeBallEntity entity) {
        if (entity == null) {
            return 0.0;
        }
        // Example: level 3 gives +1.5.
        return entity.getData(PGAttachments.CATCH_RATE_LEVEL) * 0.5;
    }
}
