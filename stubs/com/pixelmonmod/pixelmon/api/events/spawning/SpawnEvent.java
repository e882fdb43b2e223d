// Stand-in for Pixelmon's SpawnEvent.
package com.pixelmonmod.pixelmon.api.events.spawning;

import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;

import net.neoforged.bus.api.Event;

public class SpawnEvent extends Event {
    public final SpawnAction<?> action;

    public SpawnEvent(SpawnAction<?> action) { this.action = action; }
}
