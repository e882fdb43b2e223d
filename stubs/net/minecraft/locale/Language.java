// Stand-in for Minecraft's Language: en_us.json of a namespace, merged from every copy on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    public static void load(String namespace) throws IOException {
        for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                // Where several copies define one key, the first copy read keeps it, since
                // putIfAbsent never replaces it; Minecraft lets a later resource pack override the
                // key.
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(entry -> STRINGS.putIfAbsent(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
