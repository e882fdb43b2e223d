// Stand-in for Minecraft's Registry: holders by id; tags and data entries are read from data/ on the
// classpath when first asked for.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<JsonObject, T> fromJson;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new HashMap<>();
    private final Map<TagKey<T>, Optional<HolderSet.Named<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<JsonObject, T> fromJson) {
        this.key = key;
        this.fromJson = fromJson;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.byId.put(id, new Holder.Reference<>(registry, ResourceKey.create(registry.key, id), value));
        return value;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public Holder<T> wrapAsHolder(T value) {
        // Throws for a value that was never registered, where Minecraft gives a direct holder for
        // it.
        return byId.values().stream().filter(holder -> holder.value() == value).findFirst().orElseThrow();
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        // An id not yet registered is read from its data file and registered here, where Minecraft
        // throws for any key not loaded; with no file this throws.
        return byId.computeIfAbsent(entry.location(), id -> new Holder.Reference<>(this, entry,
            read("data/%s/%s/%s.json", id).map(fromJson).orElseThrow(() -> new IllegalStateException("Missing " + id))));
    }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, this::readTag); }

    private Optional<HolderSet.Named<T>> readTag(TagKey<T> tag) {
        return read("data/%s/tags/%s/%s.json", tag.location()).map(json -> {
            List<Holder<T>> holders = new ArrayList<>();
            // Entries are {"id", "required": false}: an id that is not registered is skipped.
            for (JsonElement entry : json.getAsJsonArray("values")) {
                // Each entry must be an object, so plain string ids and #tag entries, which
                // Minecraft tag files allow, are not handled.
                Holder.Reference<T> holder = byId.get(ResourceLocation.parse(entry.getAsJsonObject().get("id").getAsString()));
                if (holder != null) holders.add(holder);
            }
            return new HolderSet.Named<>(holders);
        });
    }

    private Optional<JsonObject> read(String pattern, ResourceLocation id) {
        InputStream in = Registry.class.getClassLoader().getResourceAsStream(
            pattern.formatted(id.getNamespace(), key.location().getPath(), id.getPath()));
        if (in == null) return Optional.empty();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Optional.of(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
