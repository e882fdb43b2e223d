// Stand-in for Pixelmon's EVYields.
package com.pixelmonmod.pixelmon.api.pokemon.species.evs;

import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;

public class EVYields {
    private final int[] yields;

    public EVYields(int... yields) { this.yields = yields; }

    public int getYield(BattleStatsType stat) { return yields[stat.ordinal()]; }
}
