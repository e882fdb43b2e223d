// Stand-in for Pixelmon's fishing events.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public final class FishingEvent {
    public static class Cast extends Event {
        public final ServerPlayer player;
        private float chanceOfNothing;
        private int ticksUntilCatch;

        public Cast(ServerPlayer player, float chanceOfNothing, int ticksUntilCatch) {
            this.player = player;
            this.chanceOfNothing = chanceOfNothing;
            this.ticksUntilCatch = ticksUntilCatch;
        }

        public float getChanceOfNothing() { return chanceOfNothing; }
        public void setChanceOfNothing(float chanceOfNothing) { this.chanceOfNothing = chanceOfNothing; }
        public int getTicksUntilCatch() { return ticksUntilCatch; }
        public void setTicksUntilCatch(int ticksUntilCatch) { this.ticksUntilCatch = ticksUntilCatch; }
    }
}
