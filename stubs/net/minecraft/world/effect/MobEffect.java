package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffect (host API): a status effect type. */
public class MobEffect {
    private final boolean beneficial;

    public MobEffect(boolean beneficial) {
        this.beneficial = beneficial;
    }

    public boolean isBeneficial() {
        return beneficial;
    }
}
