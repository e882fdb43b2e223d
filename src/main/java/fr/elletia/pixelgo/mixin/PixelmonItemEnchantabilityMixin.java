/*
 * Applies the same Poké Ball override to isEnchantable on PixelmonItem. It also lets enchanted
 * books be used on tagged balls through isBookEnchantable.
 */
package fr.elletia.pixelgo.mixin;

import com.pixelmonmod.pixelmon.items.PixelmonItem;

import fr.elletia.pixelgo.registry.PGTags;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PixelmonItem.class)
public abstract class PixelmonItemEnchantabilityMixin {
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void pixelgo$allowSinglePokeBall(ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
        // Same rule as the vanilla Item mixin: only a single tagged ball counts as enchantable.
        if (stack.getCount() == 1 && stack.is(PGTags.POKE_BALLS)) callback.setReturnValue(true);
    }

    @Inject(method = "isBookEnchantable", at = @At("HEAD"), cancellable = true)
    private void pixelgo$allowBookOnPokeBall(ItemStack stack, ItemStack book, CallbackInfoReturnable<Boolean> callback) {
        // Unlike isEnchantable, there is no count check here, so a book is accepted on a tagged
        // stack of any size.
        if (stack.is(PGTags.POKE_BALLS)) callback.setReturnValue(true);
    }
}
