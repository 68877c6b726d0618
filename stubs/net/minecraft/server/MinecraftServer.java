/* Stand-in for Minecraft's integrated server: loads the world, with the vanilla painting variants. */
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.class_1535;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

public class MinecraftServer {
    /** Width, height, then the variants of that size. */
    private static final String[] PAINTING_VARIANTS = {
        "1 1 kebab aztec alban aztec2 bomb plant wasteland", "2 1 pool courbet sea sunset creebet", "1 2 wanderer graham",
        "2 2 match bust stage void skull_and_roses wither", "4 2 fighters", "4 3 skeleton donkey_kong", "4 4 pointer pigscene burning_skull"
    };

    public class_1937 world;

    /**
     * Registers only the variants in the table above, built in code rather than loaded from data
     * packs as Minecraft does.
     */
    public void method_3735() {
        class_2378<class_1535> variants = new class_2378<>(class_7924.field_41209);
        for (String group : PAINTING_VARIANTS) {
            String[] words = group.split(" ");
            for (int i = 2; i < words.length; i++) {
                class_2960 id = class_2960.method_60655("minecraft", words[i]);
                class_2378.method_10230(variants, id, new class_1535(Integer.parseInt(words[0]), Integer.parseInt(words[1]), id));
            }
        }
        class_5455 registries = new class_5455();
        registries.add(variants);
        world = new class_1937(false, registries, new ArrayList<>());
    }
}
