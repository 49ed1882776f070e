package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's Component (host API): literal or translated text, resolved through the loaded language. */
public interface Component extends FormattedText {
    List<ChatFormatting> getStyle();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, null, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
        return new MutableComponent(null, key, fallback, args);
    }
}
