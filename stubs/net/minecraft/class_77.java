/* Stand-in for Minecraft's item loot entry: an item and the functions applied to it; it is its own builder. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_77 {
    public final class_1792 item;
    public final List<class_9317> functions = new ArrayList<>();

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1792 item) {
        return new class_77(item);
    }

    public class_77 method_438(class_9317 function) {
        functions.add(function);
        return this;
    }
}
