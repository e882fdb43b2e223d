// Stand-in for Minecraft's LevelBasedValue, in its linear form: base at level 1, plus a step per level above.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface LevelBasedValue {
    float calculate(int level);

    static LevelBasedValue fromJson(JsonElement json) {
        JsonObject linear = json.getAsJsonObject();
        return level -> linear.get("base").getAsFloat() + linear.get("per_level_above_first").getAsFloat() * (level - 1);
    }
}
