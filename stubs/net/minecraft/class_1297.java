/* Stand-in for Minecraft's Entity: a type, a world, a position and a UUID, saved to NBT with its own custom data. */
package net.minecraft;

import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
    private static int lastId;

    private final String type;
    protected final class_1937 world;
    public int id;
    private UUID uuid = UUID.randomUUID();
    protected double x;
    protected double y;
    protected double z;

    protected class_1297(String type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** Gives the entity the next id when it joins a world. */
    void assignId() {
        // Ids are given on joining a world and kept once set, while the game's Entity takes its id
        // when it is constructed.
        if (id == 0) {
            id = ++lastId;
        }
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void method_31472() {
        world.remove(this);
    }

    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", type);
        nbt.put("Pos", List.of(x, y, z));
        // The UUID is saved as a string here, while the game saves it as an int array.
        nbt.method_10582("UUID", uuid.toString());
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        List<?> pos = (List<?>) nbt.get("Pos");
        setPos((Double) pos.get(0), (Double) pos.get(1), (Double) pos.get(2));
        uuid = UUID.fromString(nbt.method_10558("UUID"));
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    @Override
    public String toString() {
        return "#" + id + " " + writeNbt();
    }
}
