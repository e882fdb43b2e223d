// Stand-in for Pixelmon's DropEvent.
package com.pixelmonmod.pixelmon.api.events;

import com.google.common.collect.ImmutableList;
import com.pixelmonmod.pixelmon.entities.pixelmon.drops.DroppedItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class DropEvent extends Event {
    public final ServerPlayer player;
    private final boolean pokemon;
    private final List<DroppedItem> drops;

    public DropEvent(ServerPlayer player, boolean pokemon, List<DroppedItem> drops) {
        this.player = player;
        this.pokemon = pokemon;
        this.drops = new ArrayList<>(drops);
    }

    public boolean isPokemon() { return pokemon; }
    public ImmutableList<DroppedItem> getDrops() { return ImmutableList.copyOf(drops); }
    public void addDrop(ItemStack stack) { drops.add(new DroppedItem(stack)); }
}
