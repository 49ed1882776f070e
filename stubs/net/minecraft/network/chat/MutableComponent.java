package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Stand-in for Minecraft's MutableComponent (host API). */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    /**
     * Appends every format to a list, where the game's merges them into one style, a later colour
     * replacing an earlier.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    @Override
    public List<ChatFormatting> getStyle() {
        return style;
    }

    /** Stand-in accessor: the translation key, or null for literal text. */
    public String getKey() {
        return key;
    }

    /** The text as the player reads it: %s and %1$s in a translation take the arguments in turn. */
    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        String pattern = Language.getInstance().getOrDefault(key, fallback != null ? fallback : key);
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                int end = pattern.indexOf('s', i);
                String spec = end < 0 ? "" : pattern.substring(i + 1, end);
                if (spec.isEmpty() || spec.matches("\\d+\\$")) {
                    int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
                    Object arg = index < args.length ? args[index] : "";
                    text.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
                    i = end;
                    continue;
                }
                if (pattern.charAt(i + 1) == '%') {
                    i++;
                }
            }
            text.append(c);
        }
        return text.toString();
    }

    /**
     * Ignores style and fallback, which the game's equality compares.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && Objects.equals(component.literal, literal)
                && Objects.equals(component.key, key) && Arrays.equals(component.args, args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return getString();
    }
}
