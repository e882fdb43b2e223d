// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public interface HolderSet<T> {
    record Named<T>(List<Holder<T>> contents) implements HolderSet<T> {
        public Optional<Holder<T>> getRandomElement(RandomSource random) {
            return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
        }
    }
}
