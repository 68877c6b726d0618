/* Stand-in for Minecraft's PlayerEntity: two hands, a game mode, and the action bar it is shown. */
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(class_1802.field_8162, 0);
    public class_1799 offHand = new class_1799(class_1802.field_8162, 0);
    public boolean creative;
    public class_2561 actionBar;

    public class_1657(class_1937 world) {
        super("minecraft:player", world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5810 ? offHand : mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public boolean method_7337() {
        return creative;
    }

    /**
     * Ignores overlay, unlike Minecraft, whose client player sends non-overlay messages to chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        actionBar = message;
        System.out.println("[action bar] " + message.getString());
    }
}
