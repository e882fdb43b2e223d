// Starts the mod as a single-player game does, then plays the host's part for each job: it posts the event
// that the game or Pixelmon would post, on the bus it uses, and prints what went in and what came out.
// The tests play the host through the same methods.
package fr.elletia.pixelgo.example;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.ApricornEvent;
import com.pixelmonmod.pixelmon.api.events.BerryEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.DropEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.FishingEvent;
import com.pixelmonmod.pixelmon.api.events.PokeLootEvent;
import com.pixelmonmod.pixelmon.api.events.ThrowPokeballEvent;
import com.pixelmonmod.pixelmon.api.events.battles.UseBattleItemEvent;
import com.pixelmonmod.pixelmon.api.events.pokemon.EVsGainedEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.catching.CaptureValues;
import com.pixelmonmod.pixelmon.api.pokemon.species.evs.EVYields;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnActionPokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.entities.pixelmon.drops.DroppedItem;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import fr.elletia.pixelgo.PGConfig;
import fr.elletia.pixelgo.PixelGoEnchant;
import fr.elletia.pixelgo.registry.PGAttributes;
import fr.elletia.pixelgo.registry.PGEnchantments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Shared state for every job and test: SERVER, LEVEL, ITEM and STONE are single static instances.
 * Each player made by player() joins the same player list, and each thrown ball lands in the same
 * level, for the rest of the run. PixelGoTest reaches these and the helpers through a static
 * import.
 */
public final class StartExample {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final ServerLevel LEVEL = new ServerLevel();
    public static final Item ITEM = new Item();
    /**
     * STONE carries BASE_STONE_OVERWORLD so that breaking it reaches fossil sense. The test also
     * breaks a BlockState with no tag and expects nothing to pop.
     */
    public static final BlockState STONE = new BlockState(BlockTags.BASE_STONE_OVERWORLD);
    /**
     * Stacks of every ItemEntity that joined a level since breakBlock last cleared the list,
     * whatever made the item appear. The listener added in start() fills it.
     */
    private static final List<ItemStack> POPPED = new ArrayList<>();

    /**
     * Jobs run in order on shared state. The config values set for jobs 11 and 12 stay set
     * afterwards, and players from earlier jobs stay in SERVER's list.
     */
    public static void main(String[] args) throws Exception {
        // start() has to come first, since it loads the mod and adds the listener that breakBlock
        // relies on. The check compares with PGConfig.SPEC by identity.
        print(1, "mod start", "SERVER config registered: " + (start().getConfig(ModConfig.Type.SERVER) == PGConfig.SPEC));
        // The test reads this same player through Attrs.value and expects 1000 and 90, each held
        // to the top of its attribute's range.
        ServerPlayer player = player(PGAttributes.CATCH_RATE, 1200, PGAttributes.FISHING_LUCK, 95);
        print(2, "catch_rate 1200, fishing_luck 95 read", player.getAttribute(PGAttributes.CATCH_RATE).getValue()
            + ", " + player.getAttribute(PGAttributes.FISHING_LUCK).getValue());
        player = player(PGAttributes.CATCH_RATE, 50);
        // The test expects 3.0 then 1.5. The enchantment raises only its own ball, and the plain
        // ball the same player throws next gets no part of it.
        print(3, "ball bonus 1.0, catch_rate 50, a Capture Rate II ball then a plain one",
            throwAndCapture(player, ball(PGEnchantments.CATCH_RATE, 2)) + ", " + throwAndCapture(player, ball(PGEnchantments.CATCH_RATE, 0)));
        useBattleItem(player, 3);
        // The test expects 2.5 then 1.0. The first throw without a stack takes 1.0 plus 3 × 0.5
        // from PGEnchantments.perLevelValue, and the second finds the stored level used up.
        print(4, "a battle item with Capture Rate III, then two throws without a stack",
            throwAndCapture(player, null) + ", " + throwAndCapture(player, null));
        // Owning the Pokémon is this event's only link to the player. The test expects 125, which
        // is 100 raised by 25 percent.
        Pokemon pokemon = new Pokemon(player(PGAttributes.POKEMON_EXPERIENCE, 25), 40);
        print(5, "100 experience, pokemon_experience 25", post(new ExperienceGainEvent(pokemon, 100)).getExperience());
        // HP starts at 251, one under the 252 per-stat cap, so an HP share of 2 can add only 1.
        print(6, "EV yields 4, 4, 0, 0, 0, 1 on HP 251, ev_gain 50", gainEVs(new EVYields(4, 4, 0, 0, 0, 1), 251, 0));
        player = player(PGAttributes.POKEMON_DROP_LUCK, 200, PGAttributes.POKELOOT_LUCK, 150, PGAttributes.HARVEST_YIELD, 50);
        // The test expects one drop to become three at pokemon_drop_luck 200 when pokemon is true,
        // and to stay at one when it is false.
        print(7, "1 drop, pokemon_drop_luck 200", post(new DropEvent(player, true, List.of(new DroppedItem(new ItemStack(ITEM))))).getDrops().size());
        print(8, "1 PokéLoot item, pokeloot_luck 150", post(new PokeLootEvent.GetDrops(player, new ItemStack[] {new ItemStack(ITEM)})).getDrops().length);
        // At harvest_yield 100 the test expects 3 apricorns to become 6 and 2 berries to become 4;
        // here the yield is 50.
        print(9, "2 apricorns and 4 berries, harvest_yield 50", post(new ApricornEvent.Pick(player, new ItemStack(ITEM, 2))).getPickedStack().getCount()
            + ", " + post(new BerryEvent.Pick(player, new ItemStack(ITEM, 4))).getPickedStack().getCount());
        // The test expects a chance of 0.3 and 160 ticks for these inputs. At fishing_luck 90 it
        // expects a 30-tick wait cut only to 20.
        FishingEvent.Cast cast = post(new FishingEvent.Cast(player(PGAttributes.FISHING_LUCK, 40), 0.5F, 200));
        print(10, "chance of nothing 0.5, 200 ticks, fishing_luck 40", cast.getChanceOfNothing() + ", " + cast.getTicksUntilCatch());
        // The test expects denominator 1 with shiny_odds 1 to make a player-caused spawn shiny.
        // This setting lasts for the rest of the run.
        PGConfig.SHINY_ROLL_DENOMINATOR.set(1);
        // No owner here: the player reaches the spawn listener only through the SpawnLocation.
        pokemon = new Pokemon(null, 40);
        post(new SpawnEvent(new SpawnActionPokemon(new SpawnLocation(player(PGAttributes.SHINY_ODDS, 1)), pokemon)));
        print(11, "a spawn caused by a player with shiny_odds 1, shinyRollDenominator 1", "shiny " + pokemon.isShiny());
        // An interval of 20 lets tick(20) reach exactly one pulse. The test sees no change after
        // 19 ticks and the pulse on the 20th.
        PGConfig.AURA_INTERVAL_TICKS.set(20);
        player = player(PGAttributes.FRIENDSHIP_GAIN, 5, PGAttributes.PARTY_VITALITY, 25, PGAttributes.EGG_HATCH_SPEED, 3);
        // Health 10 of a maximum of 40 leaves room to heal. At party_vitality 25, healByPercent
        // adds round(40 × 25 / 100) = 10, giving 20.
        pokemon = partyMember(player, 10);
        // The egg is a party member too. The test expects it to gain 3 egg steps and no friendship
        // or health.
        Pokemon egg = partyMember(player, 10);
        egg.setEgg(true);
        tick(20);
        print(12, "20 ticks, friendship_gain 5, party_vitality 25, egg_hatch_speed 3, health 10 of 40", "friendship "
            + pokemon.getFriendship() + ", health " + pokemon.getHealth() + ", egg steps " + egg.getEggSteps());
        // Prints each popped item's registry id; orElseThrow throws for an item with no key. The
        // test expects exactly one item, from PGTags.FOSSIL_SENSE_LOOT, when a survival player
        // breaks stone with fossil sense on.
        print(13, "stone broken, fossil_luck 10000", breakBlock(player(PGAttributes.FOSSIL_LUCK, 10000), STONE).stream()
            .map(stack -> stack.getItem().builtInRegistryHolder().unwrapKey().orElseThrow().location()).toList());
        print(14, "Capture Rate II ball", tooltip(ball(PGEnchantments.CATCH_RATE, 2), "Poké Ball", "Capture Rate II"));
        // getDefault gives the defaults, so the 1 and 20 set for jobs 11 and 12 do not show. Each
        // path is joined by dots, as in mining.fossilSenseEnabled = true.
        print(16, "config", Stream.of(PGConfig.SHINY_ROLL_DENOMINATOR, PGConfig.AURA_INTERVAL_TICKS, PGConfig.EGG_STEPS_PER_POINT,
            PGConfig.FOSSIL_SENSE_ENABLED).map(value -> String.join(".", value.getPath()) + " = " + value.getDefault()).toList());
    }

    /**
     * Run this once: each call adds one more listener that feeds POPPED.
     */
    public static ModContainer start() throws Exception {
        ModContainer container = ModLoader.load(PixelGoEnchant.class, Dist.CLIENT);
        // Added after loading, on NeoForge's bus, so it catches items the mod pops while a block
        // breaks.
        NeoForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            if (event.getEntity() instanceof ItemEntity item) POPPED.add(item.getItem());
        });
        return container;
    }

    /** A player joining the server, with attribute bases set as /attribute does: attribute, value, ... */
    @SuppressWarnings("unchecked")
    public static ServerPlayer player(Object... bases) {
        // With no pairs, the test expects each of the mod's twelve attributes to read 0.
        ServerPlayer player = new ServerPlayer(LEVEL);
        // Arguments come in attribute, value pairs. An odd count reads past the array and throws
        // ArrayIndexOutOfBoundsException. A value that is not a Number, or an attribute that is
        // not a Holder, throws ClassCastException.
        for (int i = 0; i < bases.length; i += 2) {
            // The value is not checked against the attribute's range here, yet the test reads 1200
            // back as 1000.
            player.getAttribute((Holder<Attribute>) bases[i]).setBaseValue(((Number) bases[i + 1]).doubleValue());
        }
        // The player stays in SERVER's player list for the rest of the run; nothing here removes
        // it.
        SERVER.getPlayerList().getPlayers().add(player);
        return player;
    }

    /**
     * Posts on Pixelmon's bus and hands back the same event, so callers can read what listeners
     * changed. tick, breakBlock and tooltip post on NeoForge's bus instead.
     */
    public static <T extends Event> T post(T event) {
        return Pixelmon.EVENT_BUS.post(event);
    }

    public static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        // Resolves through SERVER's registries; an unknown key throws rather than giving null.
        return SERVER.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    public static ItemStack ball(ResourceKey<Enchantment> key, int level) {
        ItemStack ball = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("pixelmon:poke_ball")));
        // A level of 0 or below gives a plain ball with no lookup. This is how
        // useBattleItem(player, 0) uses a plain item.
        if (level > 0) ball.enchant(enchantment(key), level);
        return ball;
    }

    public static void useBattleItem(ServerPlayer player, int level) {
        // The wrapped Pokémon's owner is this item's only link to the player's next throw without
        // a stack.
        post(new UseBattleItemEvent(new PixelmonWrapper(new Pokemon(player, 40)), ball(PGEnchantments.CATCH_RATE, level)));
    }

    /** The ball bonus of a capture at bonus 1.0, by a ball that the player throws with the stack. */
    public static double throwAndCapture(ServerPlayer player, ItemStack stack) {
        // The order is fixed: first the throw event with the stack (null for no stack), then the
        // new ball joins LEVEL, then the capture starts. A fresh ball's CATCH_RATE_LEVEL
        // attachment reads 0.
        post(new ThrowPokeballEvent(player, stack));
        PokeBallEntity ball = new PokeBallEntity(LEVEL, player);
        LEVEL.addFreshEntity(ball);
        // The capture starts at ball bonus 1.0, so the returned value is what the listeners made
        // of 1.0.
        return post(new CaptureEvent.StartCapture(player, ball, new CaptureValues(1.0))).getCaptureValues().getBallBonus();
    }

    /** The EVs by stat of a store holding HP and Attack, after a gain of the yields at ev_gain 50. */
    public static List<Integer> gainEVs(EVYields yields, int hp, int attack) {
        EVStore store = new EVStore();
        // HP and Attack are set before the event, so the caps apply to what the store already
        // holds.
        store.setStat(BattleStatsType.HP, hp);
        store.setStat(BattleStatsType.ATTACK, attack);
        // A new player for each call, so the gain is always at ev_gain 50.
        post(new EVsGainedEvent(new Pokemon(player(PGAttributes.EV_GAIN, 50), 40), store, yields));
        // Lists every EV stat in getEVIVStatValues order, with HP first and Attack second, as the
        // test's lists show.
        return Arrays.stream(BattleStatsType.getEVIVStatValues()).map(store::getStat).toList();
    }

    public static Pokemon partyMember(ServerPlayer player, int health) {
        Pokemon pokemon = new Pokemon(player, 40);
        // Health is set before the Pokémon joins the party. A health of 0 gives a fainted member,
        // which the test expects the pulse to skip.
        pokemon.setHealth(health);
        StorageProxy.getPartyNow(player).add(pokemon);
        return pokemon;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(SERVER));
    }

    public static List<ItemStack> breakBlock(ServerPlayer player, BlockState state) {
        // Cleared first so that only items from this break come back.
        POPPED.clear();
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(0, 40, 0), state, player));
        // Returns a copy, since POPPED keeps growing with later joins. Only items that join during
        // the post itself are caught.
        return List.copyOf(POPPED);
    }

    public static List<String> tooltip(ItemStack stack, String... lines) {
        // A mutable copy, because listeners insert lines into the tooltip; toList() alone would be
        // unmodifiable.
        List<Component> tooltip = new ArrayList<>(Stream.of(lines).map(Component::literal).toList());
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
        return tooltip.stream().map(Component::getString).toList();
    }

    private static void print(int job, String in, Object out) {
        System.out.println("job " + job + ": " + in + " -> " + out);
    }
}
