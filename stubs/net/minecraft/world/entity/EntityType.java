// Stand-in for Minecraft's EntityType, holding the attributes its living entities get.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public record EntityType<T extends Entity>(List<Attribute> attributes) {
    public static final EntityType<Player> PLAYER = new EntityType<>(new ArrayList<>());
}
