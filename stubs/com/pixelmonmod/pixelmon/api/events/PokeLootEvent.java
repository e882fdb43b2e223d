// Stand-in for Pixelmon's PokéLoot events.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public final class PokeLootEvent {
    public static class GetDrops extends Event {
        public final ServerPlayer player;
        private ItemStack[] drops;

        public GetDrops(ServerPlayer player, ItemStack[] drops) {
            this.player = player;
            this.drops = drops;
        }

        public ItemStack[] getDrops() { return drops; }
        public void setDrops(ItemStack[] drops) { this.drops = drops; }
    }
}
