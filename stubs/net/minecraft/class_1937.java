/* Stand-in for Minecraft's World: its registries and entities; the client's world sees the server's entities. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    private final boolean client;
    private final class_5455 registries;
    public final List<class_1297> entities;

    public class_1937(boolean client, class_5455 registries, List<class_1297> entities) {
        this.client = client;
        this.registries = registries;
        this.entities = entities;
    }

    public boolean method_8608() {
        return client;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public boolean method_8649(class_1297 entity) {
        // Returns true even for a repeated UUID, which a server world would refuse.
        entity.assignId();
        entities.add(entity);
        System.out.println("spawned " + entity);
        return true;
    }

    public void remove(class_1297 entity) {
        if (entities.remove(entity)) {
            System.out.println("removed #" + entity.id);
        }
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Tests the position only, not the bounding box as the game does.
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
