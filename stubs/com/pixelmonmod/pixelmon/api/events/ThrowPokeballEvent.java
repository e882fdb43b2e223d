// Stand-in for Pixelmon's ThrowPokeballEvent.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ThrowPokeballEvent extends Event {
    public final Player player;
    public final ItemStack itemStack;

    public ThrowPokeballEvent(Player player, ItemStack itemStack) {
        this.player = player;
        this.itemStack = itemStack;
    }
}
