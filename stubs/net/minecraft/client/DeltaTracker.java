package net.minecraft.client;

/** Stand-in for Minecraft's DeltaTracker (host API): how far the frame is between ticks. */
public interface DeltaTracker {
    DeltaTracker ONE = ignored -> 1.0F;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
