// Stand-in for the game's text: no renderer, only the string a text shows.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class class_2561 {
    /** The translations of every loaded mod's assets/(mod id)/lang/en_us.json, read on first use. */
    private static Map<String, String> translations;

    public abstract String getString();

    /** A translatable text: shows its translation, else its key. */
    public static class_5250 method_43471(String key) {
        return new class_5250(() -> translations().getOrDefault(key, key));
    }

    public static class_5250 literal(String text) {
        return new class_5250(() -> text);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            for (String id : FabricLoader.getInstance().modIds()) {
                // Reads only mods' en_us files; the game also loads its own strings and the
                // selected language.
                try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                    if (in != null) {
                        translations.putAll(new Gson().<Map<String, String>>fromJson(
                                new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations;
    }

    @Override
    public String toString() {
        return getString();
    }
}
