package net.neoforged.api.distmarker;

/** Stand-in for NeoForge's Dist (loader API): the physical side. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
