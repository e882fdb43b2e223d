// Stand-in for Pixelmon's EVStore.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;

public class EVStore {
    private final int[] evs = new int[6];

    public int getStat(BattleStatsType stat) { return evs[stat.ordinal()]; }
    public void setStat(BattleStatsType stat, int value) { evs[stat.ordinal()] = value; }
    public int getRemainingEVs() { return 510 - Arrays.stream(evs).sum(); }
}
