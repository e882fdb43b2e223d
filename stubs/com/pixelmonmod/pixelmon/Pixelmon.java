// Stand-in for Pixelmon's main class: its event bus, and a few of its items.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.items.PixelmonItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class Pixelmon {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    static {
        for (String item : new String[] {"poke_ball", "great_ball", "ultra_ball", "helix_fossil", "dome_fossil", "old_amber"}) {
            Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("pixelmon", item), new PixelmonItem());
        }
    }
}
