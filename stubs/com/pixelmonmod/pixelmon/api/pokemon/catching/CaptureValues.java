// Stand-in for Pixelmon's CaptureValues.
package com.pixelmonmod.pixelmon.api.pokemon.catching;

public class CaptureValues {
    private double ballBonus;

    public CaptureValues(double ballBonus) { this.ballBonus = ballBonus; }
    public double getBallBonus() { return ballBonus; }
    public void setBallBonus(double ballBonus) { this.ballBonus = ballBonus; }
}
