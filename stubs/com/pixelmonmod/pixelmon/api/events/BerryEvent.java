// Stand-in for Pixelmon's berry events.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public final class BerryEvent {
    public static class Pick extends Event {
        private final ServerPlayer player;
        private final ItemStack pickedStack;

        public Pick(ServerPlayer player, ItemStack pickedStack) {
            this.player = player;
            this.pickedStack = pickedStack;
        }

        public ServerPlayer getPlayer() { return player; }
        public ItemStack getPickedStack() { return pickedStack; }
    }
}
