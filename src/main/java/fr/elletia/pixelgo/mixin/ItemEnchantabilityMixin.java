/*
 * Makes items in the pixelgo poke_balls tag enchantable by injecting at the head of two vanilla
 * Item methods. When the tag check passes, setting the callback's return value cancels the
 * original method. Otherwise the vanilla logic runs unchanged.
 */
package fr.elletia.pixelgo.mixin;

import fr.elletia.pixelgo.registry.PGTags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemEnchantabilityMixin {
    /**
     * Value returned by getEnchantmentValue for a tagged ball in place of the item's own value.
     */
    private static final int POKE_BALL_ENCHANTMENT_VALUE = 14;

    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void pixelgo$allowSinglePokeBall(ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
        // Only a stack of exactly one qualifies, so a stack of 16 tagged balls falls through to
        // the vanilla check.
        if (stack.getCount() == 1 && stack.is(PGTags.POKE_BALLS)) callback.setReturnValue(true);
    }

    @Inject(method = "getEnchantmentValue", at = @At("HEAD"), cancellable = true)
    private void pixelgo$pokeBallEnchantmentValue(CallbackInfoReturnable<Integer> callback) {
        // The cast through Object reaches the target Item instance, and the tag is read from its
        // registry holder because no stack is passed here.
        if (((Item) (Object) this).builtInRegistryHolder().is(PGTags.POKE_BALLS)) {
            callback.setReturnValue(POKE_BALL_ENCHANTMENT_VALUE);
        }
    }
}
