/*
 * Exercises the painting lock through the game's action commands and payloads. A glass pane locks
 * a painting to its current variant and an axe unlocks it. A broken locked painting drops an item
 * with LockedPaintingComponent, which hangs the same variant locked again, and lock and rotation
 * survive a relog. The lock payload's guards, the tooltip and the replaced painting loot table are
 * checked too, each test starting from GameTest's empty survival world.
 */
package tfh.betterpainting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1534;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_77;

import org.junit.jupiter.api.Test;

import tfh.betterpainting.component.LockedPaintingComponent;
import tfh.betterpainting.network.LockPaintingPayload;

class LockTest extends GameTest {
    private static final class_2960 KEBAB = class_2960.method_60655("minecraft", "kebab");

    @Test
    void aGlassPaneLocksOnceAndUsesOnePane() throws IOException {
        class_1534 painting = placePainting();
        act("hold glass_pane 2", "interact " + painting.id);
        assertTrue(data(painting).isLocked());
        assertEquals(KEBAB, data(painting).getLockedVariantId());
        assertEquals("Painting locked", actionBar());
        act("interact " + painting.id);
        assertEquals("This painting is already locked", actionBar());
        assertEquals(1, game.player.mainHand.getCount());
    }

    @Test
    void everyAxeUnlocksAndCreativeKeepsThePane() throws IOException {
        class_1534 painting = placePainting();
        act("gamemode creative", "hold iron_axe", "interact " + painting.id);
        assertEquals("This painting is not locked", actionBar());
        for (String axe : List.of("wooden_axe", "stone_axe", "iron_axe", "golden_axe", "diamond_axe", "netherite_axe")) {
            act("hold glass_pane", "interact " + painting.id, "hold " + axe, "interact " + painting.id);
            assertFalse(data(painting).isLocked());
            assertEquals("Painting unlocked", actionBar());
        }
        // A fresh stack of one pane still holds 1 after locking, so creative takes no pane.
        act("hold glass_pane", "interact " + painting.id);
        assertEquals(1, game.player.mainHand.getCount());
    }

    @Test
    void aBrokenLockedPaintingDropsItsVariantWhichPlacesItLockedAgain() throws IOException {
        class_1534 painting = placePainting();
        act("hold glass_pane", "interact " + painting.id, "attack " + painting.id);
        class_1542 drop = (class_1542) newest();
        assertEquals(1, game.server.world.entities.size());
        assertEquals(new LockedPaintingComponent(KEBAB), drop.getStack().method_57824(Betterpainting.LOCKED_PAINTING_COMPONENT));

        act("pickup " + drop.id, "use 0 64 -5 south");
        class_1534 placed = (class_1534) newest();
        assertEquals(KEBAB, placed.method_43404().method_40230().orElseThrow().method_29177());
        assertEquals(new class_2338(0, 64, -4), placed.method_24515());
        assertTrue(data(placed).isLocked());
        assertEquals(KEBAB, data(placed).getLockedVariantId());
        assertEquals(0, game.player.mainHand.getCount());
    }

    @Test
    void anUnlockedPaintingDropsAPlainPaintingExceptInCreative() throws IOException {
        act("attack " + placePainting().id);
        class_1799 drop = ((class_1542) newest()).getStack();
        assertSame(class_1802.field_8892, drop.method_7909());
        assertFalse(drop.method_57826(Betterpainting.LOCKED_PAINTING_COMPONENT));

        game.server.world.entities.clear();
        act("gamemode creative", "attack " + placePainting().id);
        assertTrue(game.server.world.entities.isEmpty());
    }

    @Test
    void theTooltipNamesAVariantTheWorldKnows() {
        game.player.mainHand = new class_1799(class_1802.field_8892);
        game.player.mainHand.method_57379(Betterpainting.LOCKED_PAINTING_COMPONENT, new LockedPaintingComponent(KEBAB));
        assertEquals(List.of("minecraft:painting", "Locked: kebab"), game.tooltip().stream().map(class_2561::getString).toList());
        game.player.mainHand.method_57379(Betterpainting.LOCKED_PAINTING_COMPONENT, new LockedPaintingComponent(Betterpainting.id("gone")));
        assertEquals("Locked", game.tooltip().get(1).getString());
    }

    @Test
    void lockAndTransformSurviveARelog() throws IOException {
        class_1534 painting = placePainting();
        data(painting).setRotation(90);
        act("hold glass_pane", "interact " + painting.id, "relog");
        class_1534 loaded = (class_1534) newest();
        assertTrue(loaded != painting && data(loaded).isLocked());
        assertEquals(KEBAB, data(loaded).getLockedVariantId());
        assertEquals(90, data(loaded).getRotation());
    }

    @Test
    void theLockPayloadLocksTheMatchingPaintingOnly() throws IOException {
        class_1534 painting = placePainting();
        class_2960 bomb = class_2960.method_60655("minecraft", "bomb");
        ClientPlayNetworking.send(new LockPaintingPayload(UUID.randomUUID(), painting.method_24515(), true, bomb));
        assertFalse(data(painting).isLocked());
        ClientPlayNetworking.send(new LockPaintingPayload(painting.method_5667(), painting.method_24515(), true, bomb));
        assertEquals(KEBAB, data(painting).getLockedVariantId());
        ClientPlayNetworking.send(new LockPaintingPayload(painting.method_5667(), painting.method_24515(), false, bomb));
        assertFalse(data(painting).isLocked());

        act("hold painting", "use 0 64 -10 south");
        class_1534 outOfReach = (class_1534) newest();
        ClientPlayNetworking.send(new LockPaintingPayload(outOfReach.method_5667(), outOfReach.method_24515(), true, KEBAB));
        assertFalse(data(outOfReach).isLocked());
    }

    @Test
    void theBuiltInPaintingLootTableCopiesTheLockOthersStay() {
        LootTableEvents.Replace replace = LootTableEvents.REPLACE.invoker();
        class_52 table = replace.replaceLootTable(lootTable(Betterpainting.PAINTING_LOOT_TABLE_ID), null, LootTableSource.VANILLA, null);
        assertEquals(1, table.pools.size());
        assertEquals(1.0f, table.pools.get(0).rolls().value());
        class_77 entry = table.pools.get(0).entries().get(0);
        assertSame(class_1802.field_8892, entry.item);
        assertEquals(List.of(Betterpainting.LOCKED_PAINTING_COMPONENT), entry.functions.get(0).included);

        // Null means no listener replaced the table, so pig's table and a data-pack painting table
        // stay as loaded.
        assertNull(replace.replaceLootTable(lootTable(class_2960.method_60655("minecraft", "entities/pig")), null, LootTableSource.VANILLA, null));
        assertNull(replace.replaceLootTable(lootTable(Betterpainting.PAINTING_LOOT_TABLE_ID), null, LootTableSource.DATA_PACK, null));
    }

    private static class_5321<class_52> lootTable(class_2960 id) {
        return new class_5321<>(class_2960.method_60655("minecraft", "loot_table"), id);
    }
}
