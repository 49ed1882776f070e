package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's KeyboardHandler (host API): a key goes to the open screen, else to the key mappings bound to it. */
public class KeyboardHandler {
    private final Minecraft minecraft;
    private final Set<Integer> held = new HashSet<>();

    KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * The window argument is ignored here, whereas Minecraft acts only for its own window; every
     * non-release action counts as a press.
     */
    public void keyPress(long window, int key, int scanCode, int action, int modifiers) {
        if (action == GLFW.GLFW_RELEASE) {
            held.remove(key);
            return;
        }
        held.add(key);
        if (minecraft.screen != null) {
            minecraft.screen.keyPressed(key, scanCode, modifiers);
            return;
        }
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (mapping.getKey() == key) {
                mapping.click();
            }
        }
    }

    public boolean isHeld(int key) {
        return held.contains(key);
    }

    /** Forgets held keys and queued presses, as when the window loses focus. */
    void releaseAll() {
        held.clear();
        minecraft.options.keyMappings.forEach(KeyMapping::release);
    }
}
