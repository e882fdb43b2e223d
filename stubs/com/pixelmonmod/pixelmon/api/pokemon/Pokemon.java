// Stand-in for Pixelmon's Pokemon.
package com.pixelmonmod.pixelmon.api.pokemon;

import net.minecraft.server.level.ServerPlayer;

public class Pokemon {
    private final ServerPlayer owner;
    private final int maxHealth;
    private int health;
    private int friendship;
    private int eggSteps;
    private boolean egg;
    private boolean shiny;

    public Pokemon(ServerPlayer owner, int maxHealth) {
        this.owner = owner;
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public ServerPlayer getOwnerPlayer() { return owner; }
    public boolean isShiny() { return shiny; }
    public void setShiny(boolean shiny) { this.shiny = shiny; }
    public boolean isEgg() { return egg; }
    public void setEgg(boolean egg) { this.egg = egg; }
    public int getEggSteps() { return eggSteps; }
    public void addEggSteps(int steps, int multiplier) { eggSteps += steps * multiplier; }
    public int getFriendship() { return friendship; }
    public void increaseFriendship(int amount) { friendship = Math.min(255, friendship + amount); }
    public int getHealth() { return health; }
    public void setHealth(int health) { this.health = health; }
    public boolean isFainted() { return health <= 0; }
    public boolean hasFullHealth() { return health >= maxHealth; }

    public void healByPercent(float percent) {
        health = Math.min(maxHealth, health + Math.round(maxHealth * percent / 100));
    }
}
