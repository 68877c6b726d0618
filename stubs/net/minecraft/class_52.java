/* Stand-in for Minecraft's LootTable, its own builder; pool(...) is Fabric API's addition to the builder. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public final List<class_55> pools = new ArrayList<>();

    public static class_52 method_324() {
        return new class_52();
    }

    public class_52 pool(class_55 pool) {
        pools.add(pool);
        return this;
    }

    public class_52 method_338() {
        return this;
    }
}
