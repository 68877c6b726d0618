/* Stand-in for Fabric API's loot table events: REPLACE takes the first table a listener gives. */
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    public static final Event<Replace> REPLACE = new Event<>(listeners -> (key, original, source, registries) -> {
        for (Replace listener : listeners) {
            class_52 table = listener.replaceLootTable(key, original, source, registries);
            if (table != null) {
                return table;
            }
        }
        return null;
    });

    public interface Replace {
        /** The registries the mod does not read are left untyped here. */
        class_52 replaceLootTable(class_5321<class_52> key, class_52 original, LootTableSource source, Object registries);
    }
}
