// Stand-in for Pixelmon's SpawnAction.
package com.pixelmonmod.pixelmon.api.spawning;

public class SpawnAction<T> {
    public final SpawnLocation spawnLocation;

    public SpawnAction(SpawnLocation spawnLocation) { this.spawnLocation = spawnLocation; }
}
