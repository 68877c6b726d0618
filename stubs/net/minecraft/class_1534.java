/* Stand-in for Minecraft's PaintingEntity: a variant hung on a block face; broken, it drops a painting unless the breaker is in creative. */
package net.minecraft;

public class class_1534 extends class_1297 {
    private class_2350 facing;
    private class_6880<class_1535> variant;

    public class_1534(class_1937 world) {
        super("minecraft:painting", world);
    }

    public class_1534(class_1937 world, class_2338 pos, class_2350 facing, class_6880<class_1535> variant) {
        this(world);
        this.facing = facing;
        this.variant = variant;
        setPos(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    }

    public class_6880<class_1535> method_43404() {
        return variant;
    }

    public void method_6889(class_1297 breaker) {
        if (breaker instanceof class_1657 player && player.method_7337()) {
            return;
        }
        // Drops with no entity-drops rule check and no break sound, both of which the game's
        // painting has.
        world.method_8649(new class_1542(world, x, y, z, new class_1799(class_1802.field_8892)));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10582("facing", facing.name);
        nbt.method_10582("variant", variant.method_40230().orElseThrow().method_29177().toString());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        facing = class_2350.byName(nbt.method_10558("facing"));
        variant = world.method_30349().method_30530(class_7924.field_41209)
                .method_40264(class_5321.method_29179(class_7924.field_41209, class_2960.method_60654(nbt.method_10558("variant")))).orElseThrow();
    }
}
