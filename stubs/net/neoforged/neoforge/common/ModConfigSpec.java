// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class ModConfigSpec {
    public static class Builder {
        private final List<String> section = new ArrayList<>();

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.removeLast(); return this; }
        /**
         * The comment text is dropped here, while NeoForge keeps it for the config file.
         */
        public Builder comment(String comment) { return this; }
        /**
         * Returns a spec with no link to the values defined on this builder.
         */
        public ModConfigSpec build() { return new ModConfigSpec(); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(path(name), defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(path(name), defaultValue, value -> value instanceof Boolean);
        }

        private List<String> path(String name) { return Stream.concat(section.stream(), Stream.of(name)).toList(); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> range;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> range) {
            this.path = path;
            this.defaultValue = value = defaultValue;
            this.range = range;
        }

        public List<String> getPath() { return path; }
        public T getDefault() { return defaultValue; }
        public boolean test(Object candidate) { return range.test(candidate); }
        /**
         * Gives the default until set is called, whereas NeoForge throws if the config is not
         * loaded yet.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, Predicate<Object> range) { super(path, defaultValue, range); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, Predicate<Object> range) { super(path, defaultValue, range); }
    }
}
