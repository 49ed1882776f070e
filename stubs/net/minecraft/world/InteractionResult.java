package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResult (host API). */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }

    /** SUCCESS on the client, which swings the hand; CONSUME on the server. */
    public static InteractionResult sidedSuccess(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }
}
