package net.neoforged.fml;

import java.util.List;
import java.util.Optional;

/** Stand-in for NeoForge's ModList (loader API): the mods that are loaded. */
public class ModList {
    private static ModList instance;

    private final List<ModContainer> mods;

    public ModList(List<ModContainer> mods) {
        this.mods = List.copyOf(mods);
        instance = this;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return getModContainerById(modId).isPresent();
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }

    public List<ModContainer> getMods() {
        return mods;
    }
}
