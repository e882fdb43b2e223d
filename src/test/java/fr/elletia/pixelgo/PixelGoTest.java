/*
 * Checks each job by playing the host through StartExample's helpers and asserting the numbers
 * that come out of each posted event or tick. The mod starts once for the whole class, so all
 * tests share one loaded mod, SERVER's growing player list and any config value set by an earlier
 * test. The shiny, aura and fossil tests therefore set their config values first. Cases sit at
 * edges: values past a range, the EV and fishing caps, fainted Pokémon and eggs, and players or
 * blocks that must get nothing.
 */
package fr.elletia.pixelgo;

import static fr.elletia.pixelgo.example.StartExample.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.events.ApricornEvent;
import com.pixelmonmod.pixelmon.api.events.BerryEvent;
import com.pixelmonmod.pixelmon.api.events.DropEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.FishingEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.drops.DroppedItem;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import fr.elletia.pixelgo.registry.PGAttachments;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.registry.PGEnchantments;
import fr.elletia.pixelgo.registry.PGTags;
import fr.elletia.pixelgo.util.Attrs;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the mod through the stand-in loader and plays the host's part as StartExample does. */
class PixelGoTest {
    private static ModContainer container;

    /**
     * Runs once per class, since each start() adds another listener feeding breakBlock's list.
     */
    @BeforeAll
    static void startTheMod() throws Exception {
        container = start();
    }

    @Test
    void startFillsTheRegistersAndRegistersTheServerConfig() {
        // A fresh ball's CATCH_RATE_LEVEL attachment must read 0, which needs start() to have
        // registered the mod's attachment type.
        assertEquals(0, new PokeBallEntity(LEVEL, null).getData(PGAttachments.CATCH_RATE_LEVEL));
        assertSame(PGConfig.SPEC, container.getConfig(ModConfig.Type.SERVER));
    }

    @Test
    void playersHaveTheTwelveAttributesAtZeroClampedToTheirRange() {
        ServerPlayer fresh = player();
        // Adding or removing an attribute means changing this count.
        assertEquals(12, PGAttributes.ATTRIBUTES.getEntries().size());
        PGAttributes.ATTRIBUTES.getEntries().forEach(attribute -> assertEquals(0, fresh.getAttribute(attribute).getValue()));
        ServerPlayer player = player(PGAttributes.CATCH_RATE, 1200, PGAttributes.FISHING_LUCK, 95);
        // Bases of 1200 and 95 read back as 1000 and 90, the tops of their ranges.
        assertEquals(1000, Attrs.value(player, PGAttributes.CATCH_RATE));
        assertEquals(90, Attrs.value(player, PGAttributes.FISHING_LUCK));
    }

    @Test
    void serverConfigHasItsSectionsDefaultsAndRanges() {
        // For each int value, checks the section (the first part of its path), the default, and
        // the inclusive bounds.
        assertRange(PGConfig.SHINY_ROLL_DENOMINATOR, "spawning", 4096, 1, 1_000_000);
        assertRange(PGConfig.AURA_INTERVAL_TICKS, "auras", 600, 20, 72_000);
        assertRange(PGConfig.EGG_STEPS_PER_POINT, "auras", 1, 1, 1000);
        assertEquals(List.of("mining", "fossilSenseEnabled"), PGConfig.FOSSIL_SENSE_ENABLED.getPath());
        assertTrue(PGConfig.FOSSIL_SENSE_ENABLED.getDefault());
    }

    @Test
    void chanceIsClampedAndRollDrawsOnlyForAFraction() {
        // catch_rate 150 asks for a chance past certainty, which is held to 1.0.
        assertEquals(1.0, Attrs.chance(player(PGAttributes.CATCH_RATE, 150), PGAttributes.CATCH_RATE));
        // Seed 0 draws 0.73, then 0.24.
        RandomSource random = RandomSource.create(0);
        // 2.0 is whole and takes no draw, so 10.5 takes the first draw. That draw is not under its
        // 0.5 fraction, giving 10, and -0.4 gives 0.
        assertEquals(List.of(2, 10, 0), List.of(Attrs.roll(2.0, random), Attrs.roll(10.5, random), Attrs.roll(-0.4, random)));
    }

    @Test
    void enchantedBallRaisesItsCaptureAndAPlainBallAfterItDoesNot() {
        ServerPlayer player = player(PGAttributes.CATCH_RATE, 50);
        // Level II on the ball plus catch_rate 50 on the player give 3.0. The plain ball thrown
        // next gives 1.5, so nothing of the enchantment carries over.
        assertEquals(3.0, throwAndCapture(player, ball(PGEnchantments.CATCH_RATE, 2)));
        assertEquals(1.5, throwAndCapture(player, ball(PGEnchantments.CATCH_RATE, 0)));
    }

    @Test
    void bagLevelStampsOnlyTheNextThrowWithoutAStackUntilAPlainItemClearsIt() {
        // A player with no catch_rate, so each bonus is 1.0 plus whatever the stored level adds.
        ServerPlayer player = player();
        useBattleItem(player, 3);
        // Level III gives 1.0 + 3 × 0.5 = 2.5 on the first throw without a stack; the next throw
        // is back at 1.0.
        assertEquals(List.of(2.5, 1.0), List.of(throwAndCapture(player, null), throwAndCapture(player, null)));
        useBattleItem(player, 3);
        // A level-0 item used after level III clears the stored level, so the throw stays at 1.0.
        useBattleItem(player, 0);
        assertEquals(1.0, throwAndCapture(player, null));
    }

    @Test
    void experienceGrowsWithPokemonExperience() {
        Pokemon pokemon = new Pokemon(player(PGAttributes.POKEMON_EXPERIENCE, 25), 40);
        assertEquals(125, post(new ExperienceGainEvent(pokemon, 100)).getExperience());
    }

    @Test
    void evGainAddsRoundedSharesUpTo252AStatAndThe510Total() {
        // At ev_gain 50 each yield adds half, rounded: yields of 2, 4 and 1 add 1, 2 and 1, with
        // the 0.5 share rounding up.
        assertEquals(List.of(1, 2, 0, 0, 0, 1), gainEVs(new EVYields(2, 4, 0, 0, 0, 1), 0, 0));
        // HP at 251 has room for only 1 of its share of 2 and stops at the 252 cap.
        assertEquals(List.of(252, 0, 0, 0, 0, 0), gainEVs(new EVYields(4, 0, 0, 0, 0, 0), 251, 0));
        // 252 + 255 = 507 leaves 3 under the 510 total, so shares of 2 and 2 in the third and
        // fifth stats become 2 and 1. Attack's 255, already past the stat cap, is left as it is.
        assertEquals(List.of(252, 255, 2, 0, 1, 0), gainEVs(new EVYields(0, 0, 4, 0, 4, 0), 252, 255));
    }

    @Test
    void pokemonDropsGetExtraCopiesAndOtherDropsDoNot() {
        ServerPlayer player = player(PGAttributes.POKEMON_DROP_LUCK, 200);
        List<DroppedItem> drops = List.of(new DroppedItem(new ItemStack(ITEM)));
        // At pokemon_drop_luck 200 one drop gains two copies, making 3. The same list posted with
        // pokemon false stays at 1.
        assertEquals(3, post(new DropEvent(player, true, drops)).getDrops().size());
        assertEquals(1, post(new DropEvent(player, false, drops)).getDrops().size());
    }

    @Test
    void pokeLootAndHarvestsGrow() {
        // At 100 each amount doubles: 1 PokéLoot item becomes 2, 3 apricorns become 6 and 2
        // berries become 4.
        ServerPlayer player = player(PGAttributes.POKELOOT_LUCK, 100, PGAttributes.HARVEST_YIELD, 100);
        assertEquals(2, post(new PokeLootEvent.GetDrops(player, new ItemStack[] {new ItemStack(ITEM)})).getDrops().length);
        assertEquals(6, post(new ApricornEvent.Pick(player, new ItemStack(ITEM, 3))).getPickedStack().getCount());
        assertEquals(4, post(new BerryEvent.Pick(player, new ItemStack(ITEM, 2))).getPickedStack().getCount());
    }

    @Test
    void fishingLuckCutsTheChanceOfNothingAndTheWaitDownTo20Ticks() {
        FishingEvent.Cast cast = post(new FishingEvent.Cast(player(PGAttributes.FISHING_LUCK, 40), 0.5F, 200));
        // Compared with a margin because the chance is a float.
        assertEquals(0.3F, cast.getChanceOfNothing(), 1e-6);
        assertEquals(160, cast.getTicksUntilCatch());
        // At fishing_luck 90 a 30-tick wait stops at 20, the shortest wait allowed.
        assertEquals(20, post(new FishingEvent.Cast(player(PGAttributes.FISHING_LUCK, 90), 0.5F, 30)).getTicksUntilCatch());
    }

    @Test
    void playerCausedSpawnsRollShinyAndNaturalOnesDoNot() {
        // Denominator 1 stays set for the rest of the run.
        PGConfig.SHINY_ROLL_DENOMINATOR.set(1);
        ServerPlayer player = player(PGAttributes.SHINY_ODDS, 1);
        Pokemon caused = new Pokemon(null, 40);
        Pokemon natural = new Pokemon(null, 40);
        post(new SpawnEvent(new SpawnActionPokemon(new SpawnLocation(player), caused)));
        // A SpawnLocation with no player is a natural spawn, which gets no shiny roll even with
        // denominator 1.
        post(new SpawnEvent(new SpawnActionPokemon(new SpawnLocation(null), natural)));
        assertEquals(List.of(true, false), List.of(caused.isShiny(), natural.isShiny()));
    }

    @Test
    void auraPulsesOnItsIntervalAndSkipsFaintedPokemonAndEggs() {
        PGConfig.AURA_INTERVAL_TICKS.set(20);
        ServerPlayer player = player(PGAttributes.FRIENDSHIP_GAIN, 5, PGAttributes.PARTY_VITALITY, 25, PGAttributes.EGG_HATCH_SPEED, 3);
        Pokemon hurt = partyMember(player, 10);
        Pokemon fainted = partyMember(player, 0);
        Pokemon egg = partyMember(player, 10);
        egg.setEgg(true);
        // After 19 ticks nothing has changed yet.
        tick(19);
        assertEquals(List.of(0, 10), List.of(hurt.getFriendship(), hurt.getHealth()));
        tick(1);
        // On tick 20 the hurt member gains 5 friendship and round(40 × 25 / 100) = 10 health,
        // reaching 20. The fainted member stays at 0.
        assertEquals(List.of(5, 20, 0), List.of(hurt.getFriendship(), hurt.getHealth(), fainted.getHealth()));
        // The egg gains 3 steps and nothing else.
        assertEquals(List.of(3, 0, 10), List.of(egg.getEggSteps(), egg.getFriendship(), egg.getHealth()));
    }

    @Test
    void fossilSensePopsAFossilAtStoneForSurvivalPlayersWhenSwitchedOn() {
        // Switched on first, so this test does not depend on another test's setting. It is left
        // off at the end.
        PGConfig.FOSSIL_SENSE_ENABLED.set(true);
        List<ItemStack> popped = breakBlock(player(PGAttributes.FOSSIL_LUCK, 10000), STONE);
        assertTrue(popped.size() == 1 && popped.getFirst().is(PGTags.FOSSIL_SENSE_LOOT));
        ServerPlayer creative = player(PGAttributes.FOSSIL_LUCK, 10000);
        // A creative player gets nothing, even at the same luck.
        creative.setGameMode(GameType.CREATIVE);
        assertEquals(List.of(), breakBlock(creative, STONE));
        // A block state without the stone tag pops nothing.
        assertEquals(List.of(), breakBlock(player(PGAttributes.FOSSIL_LUCK, 10000), new BlockState()));
        PGConfig.FOSSIL_SENSE_ENABLED.set(false);
        assertEquals(List.of(), breakBlock(player(PGAttributes.FOSSIL_LUCK, 10000), STONE));
    }

    @Test
    void tooltipDescribesEachEnchantmentUnderItsNameOrAtTheEnd() {
        // The description goes right under the enchantment's own line, ahead of later lines such
        // as Lore.
        assertEquals(List.of("Poké Ball", "Capture Rate II", "+1 ball bonus on each capture", "Lore"),
            tooltip(ball(PGEnchantments.CATCH_RATE, 2), "Poké Ball", "Capture Rate II", "Lore"));
        ItemStack book = new ItemStack(ITEM);
        // A book holds its level in STORED_ENCHANTMENTS. With no name line in the tooltip, the
        // description goes at the end: +1.5 at level III.
        book.set(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY.with(enchantment(PGEnchantments.CATCH_RATE), 3));
        assertEquals(List.of("Book", "+1.5 ball bonus on each capture"), tooltip(book, "Book"));
        // An enchantment with an attribute effect is described from that effect rather than as a
        // ball bonus.
        ItemStack attributeBall = ball(ResourceKey.create(Registries.ENCHANTMENT, PixelGoEnchant.id("test_luck")), 3);
        assertEquals(List.of("Test Luck III", "+20 luck"), tooltip(attributeBall, "Test Luck III"));
    }

    private static void assertRange(ModConfigSpec.IntValue value, String section, int defaultValue, int min, int max) {
        assertEquals(List.of(section, defaultValue), List.of(value.getPath().getFirst(), value.getDefault()));
        // Bounds are inclusive: min and max pass, and one past either fails.
        assertTrue(value.test(min) && value.test(max) && !value.test(min - 1) && !value.test(max + 1));
    }
}
