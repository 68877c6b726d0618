/* Stand-in for Minecraft's ItemEntity: an item stack lying in the world. */
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world) {
        super("minecraft:item", world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world);
        this.stack = stack;
        // No starting velocity here, while the game's constructor gives the item a small random
        // motion.
        setPos(x, y, z);
    }

    public void method_6988() {
        pickupDelay = 10;
    }

    public class_1799 getStack() {
        return stack;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.put("Item", stack.toNbt());
        nbt.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        stack = class_1799.fromNbt((class_2487) nbt.get("Item"));
        pickupDelay = nbt.method_10550("PickupDelay");
    }
}
