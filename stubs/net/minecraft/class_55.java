/* Stand-in for Minecraft's LootPool and its builder. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(class_44 rolls, List<class_77> entries) {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        /**
         * Null until set, where the game's builder starts at one constant roll.
         */
        private class_44 rolls;
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, entries);
        }
    }
}
