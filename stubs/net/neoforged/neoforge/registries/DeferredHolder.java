// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> extends Holder.Reference<R> implements Supplier<T> {
    /**
     * Never binds to a registry, unlike NeoForge, which resolves the key on first use.
     */
    DeferredHolder(ResourceKey<R> key) { super(null, key, null); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }
}
