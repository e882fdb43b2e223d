// Stand-in for Pixelmon's thrown Poké Ball entity.
package com.pixelmonmod.pixelmon.entities.pokeballs;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PokeBallEntity extends Entity {
    private final Entity owner;

    public PokeBallEntity(Level level, Entity owner) {
        super(level);
        this.owner = owner;
    }

    public Entity getOwner() { return owner; }
}
