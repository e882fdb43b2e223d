/*
 * Declares the catch_rate_level integer data attachment through a deferred register. Its entries
 * are created only when that register is attached to the mod event bus.
 */
package fr.elletia.pixelgo.registry;

import com.mojang.serialization.Codec;

import fr.elletia.pixelgo.PixelGoEnchant;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class PGAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
        DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, PixelGoEnchant.MOD_ID);

    /**
     * A holder with no stored value reads as 0, and Codec.INT lets the value be saved with the
     * holder's data.
     */
    public static final Supplier<AttachmentType<Integer>> CATCH_RATE_LEVEL = ATTACHMENT_TYPES.register(
        "catch_rate_level",
        () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build()
    );

    private PGAttachments() {
    }
}
