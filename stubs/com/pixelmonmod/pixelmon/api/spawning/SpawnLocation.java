// Stand-in for Pixelmon's SpawnLocation.
package com.pixelmonmod.pixelmon.api.spawning;

import net.minecraft.world.entity.Entity;

public class SpawnLocation {
    public final Entity cause;

    public SpawnLocation(Entity cause) { this.cause = cause; }
}
