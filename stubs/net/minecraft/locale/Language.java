package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Stand-in for Minecraft's Language (host API): the en_us translations of the loaded mods. */
public class Language {
    /**
     * Starts empty; the game's initial instance already holds the vanilla en_us strings.
     */
    private static Language instance = new Language(Map.of());

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static Language getInstance() {
        return instance;
    }

    /** Reads assets/&lt;namespace&gt;/lang/en_us.json of each namespace found on the class path. */
    public static void loadFrom(Iterable<String> namespaces) {
        Map<String, String> translations = new HashMap<>();
        for (String namespace : namespaces) {
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    translations.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() { }.getType()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        instance = new Language(translations);
    }

    public String getOrDefault(String key, String fallback) {
        return translations.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return translations.containsKey(key);
    }
}
