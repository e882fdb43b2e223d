package fr.elletia.pixelgo.handler;

import fr.elletia.pixelgo.PGConfig;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.registry.PGTags;
import fr.elletia.pixelgo.util.Attrs;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class MiningHandler {

    /** Scale of the D10000 roll that {@code fossil_luck} is compared against. */
    private static final int FOSSIL_LUCK_SCALE = 10_000;

    /**
     * Rolls for a bonus fossil drop whenever a non-creative player breaks an
     * overworld stone block. Luck is read straight from the player's attributes
     * and compared against a D10000 roll.
     */
    @SubscribeEvent
    public void onBlockBroken(BlockEvent.BreakEvent event) {
        // Checked first, so when disabled no other work is done on block breaks.
        if (!PGConfig.FOSSIL_SENSE_ENABLED.get()) {
            return;
        }
        // Creative players and non-server players never get a bonus fossil.
        if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative()) {
            return;
        }
        if (!event.getState().is(BlockTags.BASE_STONE_OVERWORLD)) {
            return;
        }

        final double luck = Attrs.value(player, PGAttributes.FOSSIL_LUCK);
        // Luck is out of 10,000: luck 50 gives a 50 / 10,000 = 0.5% chance per block.
        if (luck <= 0.0 || player.getRandom().nextDouble() * FOSSIL_LUCK_SCALE >= luck) {
            return;
        }

        // If the tag is missing or empty, nothing drops and no error is raised.
        BuiltInRegistries.ITEM.getTag(PGTags.FOSSIL_SENSE_LOOT)
                .flatMap(holders -> holders.getRandomElement(player.getRandom()))
                .map(Holder::value)
                .ifPresent(item -> dropFossil(player, event, item));
    }

    private void dropFossil(ServerPlayer player, BlockEvent.BreakEvent event, Item item) {
        // Drops at the broken block's position, in addition to the block's normal drops.
        Block.popResource(player.serverLevel(), event.getPos(), new ItemStack(item));
    }
}
