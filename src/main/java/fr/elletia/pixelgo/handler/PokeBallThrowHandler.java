package fr.elletia.pixelgo.handler;

import com.pixelmonmod.pixelmon.api.events.ThrowPokeballEvent;
import com.pixelmonmod.pixelmon.api.events.battles.UseBattleItemEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import fr.elletia.pixelgo.registry.PGAttachments;
import fr.elletia.pixelgo.registry.PGEnchantments;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Captures the level of the {@link PGEnchantments#CATCH_RATE} enchantment on the
 * Poké Ball a player is about to throw, so it can be ferried over to that ball's
 * server-side entity.
 *
 * <p>The level is stored per player here and only transferred onto the spawned
 * {@link PokeBallEntity} in {@link #onBallSpawned}. {@link #BAG_LEVELS} holds the
 * level seen on a battle item use until the following throw.
 */
public class PokeBallThrowHandler {

    /** Singleton: registered on both the Pixelmon and NeoForge event buses. */
    public static final PokeBallThrowHandler INSTANCE = new PokeBallThrowHandler();

    /**
     * Keyed by player UUID. An entry lasts from a throw until that player's ball spawns or the
     * player throws again.
     */
    private static final Map<UUID, Integer> PENDING_LEVELS = new ConcurrentHashMap<>();
    /**
     * Keyed by player UUID. An entry lasts from a battle item use until that player's next throw,
     * which always removes it.
     */
    private static final Map<UUID, Integer> BAG_LEVELS = new ConcurrentHashMap<>();

    /**
     * Remembers the Capture Rate level of the item a player's Pokemon used in
     * battle, or forgets it when that item carries none.
     */
    @SubscribeEvent
    public void onBattleItemUsed(UseBattleItemEvent event) {
        final PixelmonWrapper user = event.getUser();
        if (user == null) {
            return;
        }
        final ServerPlayer player = user.getOwnerPlayer();
        if (player == null) {
            return;
        }

        final int level = PGEnchantments.levelOf(event.getStack(), PGEnchantments.CATCH_RATE);
        if (level > 0) {
            BAG_LEVELS.put(player.getUUID(), level);
        } else {
            // Cleared when the used item has no Capture Rate level, so an older level cannot carry
            // over to a later throw.
            BAG_LEVELS.remove(player.getUUID());
        }
    }

    /**
     * Records the {@code catch_rate} level of the thrown stack, falling back to
     * the level captured by {@link #onBattleItemUsed} when the event carries no stack.
     */
    @SubscribeEvent
    public void onThrow(ThrowPokeballEvent event) {
        final Player player = event.player;
        // Only server-side throws are recorded; the client's copy of the event is ignored.
        if (player == null || player.level().isClientSide()) {
            return;
        }

        final UUID id = player.getUUID();
        // Taken out on every throw, even when the thrown stack supplies the level, so a bag level
        // can apply to at most one throw.
        final Integer bagLevel = BAG_LEVELS.remove(id);

        final ItemStack thrown = event.itemStack;
        // A stack on the event always takes precedence; the bag level is only used when there is
        // no stack.
        final int level = thrown != null
                ? PGEnchantments.levelOf(thrown, PGEnchantments.CATCH_RATE)
                : (bagLevel != null ? bagLevel : 0);

        // A level of 0 clears any pending level, so a plain ball thrown after an enchanted one is
        // not stamped.
        if (level > 0) {
            PENDING_LEVELS.put(id, level);
        } else {
            PENDING_LEVELS.remove(id);
        }
    }

    /** When the throw actually spawns the ball, stamp it with the pending level. */
    @SubscribeEvent
    public void onBallSpawned(EntityJoinLevelEvent event) {
        // Only server-side Poké Ball entities are handled.
        if (event.getLevel().isClientSide()
                || !(event.getEntity() instanceof PokeBallEntity ball)) {
            return;
        }

        // A ball with no owner cannot be matched to a pending level.
        final Entity owner = ball.getOwner();
        if (owner == null) {
            return;
        }

        // Removed on use, so only the first ball from this owner that joins after the throw gets
        // the level.
        final Integer level = PENDING_LEVELS.remove(owner.getUUID());
        // The attachment is only written for a positive level; otherwise the ball keeps its
        // default value.
        if (level != null && level > 0) {
            ball.setData(PGAttachments.CATCH_RATE_LEVEL, level);
        }
    }
}
