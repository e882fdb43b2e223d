/*
 * Mod entry point: the constructor wires everything that must exist before the game loads, meaning
 * the attribute and attachment deferred registers, the attribute modification and common setup
 * listeners, the handlers that listen on the NeoForge bus, and the server config. Handlers for
 * Pixelmon's own bus are registered later, in commonSetup. PokeBallThrowHandler.INSTANCE goes on
 * both buses because it needs battle item and throw events from Pixelmon and entity spawn events
 * from NeoForge, and all three share its per-player maps.
 */
package fr.elletia.pixelgo;

import com.pixelmonmod.pixelmon.Pixelmon;

import fr.elletia.pixelgo.handler.CaptureHandler;
import fr.elletia.pixelgo.handler.DropHandler;
import fr.elletia.pixelgo.handler.ExperienceHandler;
import fr.elletia.pixelgo.handler.FishingHandler;
import fr.elletia.pixelgo.handler.HarvestHandler;
import fr.elletia.pixelgo.handler.MiningHandler;
import fr.elletia.pixelgo.handler.PartyAuraHandler;
import fr.elletia.pixelgo.handler.PokeBallThrowHandler;
import fr.elletia.pixelgo.handler.ShinyHandler;
import fr.elletia.pixelgo.registry.PGAttachments;
import fr.elletia.pixelgo.registry.PGAttributes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(PixelGoEnchant.MOD_ID)
public class PixelGoEnchant {

    public static final String MOD_ID = "pixelgo";
    public static final Logger LOGGER = LoggerFactory.getLogger("PixelGO Enchant");

    public PixelGoEnchant(IEventBus modBus, ModContainer container) {
        // Deferred registers must be attached to the mod bus here in the constructor so their
        // entries are created during registration.
        PGAttributes.ATTRIBUTES.register(modBus);
        PGAttachments.ATTACHMENT_TYPES.register(modBus);

        // This listener runs on the mod bus during loading, before any of the event handlers can
        // read the attributes from players.
        modBus.addListener(PGAttributes::onEntityAttributeModification);
        modBus.addListener(this::commonSetup);

        NeoForge.EVENT_BUS.register(new MiningHandler());
        NeoForge.EVENT_BUS.register(PokeBallThrowHandler.INSTANCE);
        NeoForge.EVENT_BUS.register(new PartyAuraHandler());

        // As a SERVER config, its values are loaded per world, so the handlers should only read
        // them while a server is running.
        container.registerConfig(ModConfig.Type.SERVER, PGConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs this block on the main thread after the parallel setup phase, so
        // registration on Pixelmon's bus does not race with other mods.
        event.enqueueWork(() -> {
            Pixelmon.EVENT_BUS.register(new CaptureHandler());
            Pixelmon.EVENT_BUS.register(PokeBallThrowHandler.INSTANCE);
            Pixelmon.EVENT_BUS.register(new ExperienceHandler());
            Pixelmon.EVENT_BUS.register(new DropHandler());
            Pixelmon.EVENT_BUS.register(new HarvestHandler());
            Pixelmon.EVENT_BUS.register(new FishingHandler());
            Pixelmon.EVENT_BUS.register(new ShinyHandler());
            LOGGER.info("PixelGO Enchant hooked into the Pixelmon event bus.");
        });
    }

    /**
     * Builds an identifier in this mod's namespace; for example, id("fossil") gives
     * pixelgo:fossil.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
