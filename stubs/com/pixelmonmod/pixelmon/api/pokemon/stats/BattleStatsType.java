// Stand-in for Pixelmon's battle stats.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum BattleStatsType {
    HP, ATTACK, DEFENCE, SPECIAL_ATTACK, SPECIAL_DEFENCE, SPEED;

    public static BattleStatsType[] getEVIVStatValues() { return values(); }
}
