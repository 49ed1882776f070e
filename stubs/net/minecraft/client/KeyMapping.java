package net.minecraft.client;

/** Stand-in for Minecraft's KeyMapping (host API): a named key; presses are counted until consumed. */
public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Minecraft returns an InputConstants.Key here, not a raw int code.
     */
    public int getKey() {
        return key;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    void click() {
        clickCount++;
    }

    void release() {
        clickCount = 0;
    }
}
