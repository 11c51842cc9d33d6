// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** The en_us table: Minecraft's lang file, then each loaded mod's. */
public final class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    /**
     * Reads en_us files through the system class loader on first use; the game loads lang files
     * from resource packs on resource reload.
     */
    private Language() {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        namespaces.addAll(FabricLoader.getInstance().getModIds());
        for (String namespace : namespaces) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}
