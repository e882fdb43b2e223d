// Stand-in for Pixelmon's UseBattleItemEvent.
package com.pixelmonmod.pixelmon.api.events.battles;

import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class UseBattleItemEvent extends Event {
    private final PixelmonWrapper user;
    private final ItemStack stack;

    public UseBattleItemEvent(PixelmonWrapper user, ItemStack stack) {
        this.user = user;
        this.stack = stack;
    }

    public PixelmonWrapper getUser() { return user; }
    public ItemStack getStack() { return stack; }
}
