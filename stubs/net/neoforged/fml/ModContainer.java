package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's ModContainer (loader API): a loaded mod and its event bus. */
public class ModContainer {
    private final String modId;
    private final String version;
    private final IEventBus eventBus;

    public ModContainer(String modId, String version, IEventBus eventBus) {
        this.modId = modId;
        this.version = version;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public String getVersion() {
        return version;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
