// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Block {
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Always adds, with no client-side, empty-stack or drop game-rule check.
        level.addFreshEntity(new ItemEntity(level, stack));
    }
}
