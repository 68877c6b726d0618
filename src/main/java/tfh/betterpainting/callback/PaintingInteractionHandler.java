/*
 * Routes painting interactions between client and server and keeps painting state in PaintingData,
 * reading it with fromEntity and writing it back with saveToEntity. On the client, a shift
 * right-click with the painting item sends OpenGuiPayload and opens the selection screen. The
 * server then marks that player so their next server-side block use is swallowed, and the choice
 * arrives later as SelectPaintingPayload, which spawns a painting with the chosen variant and
 * transform. Right-clicking a block with a locked painting item places a painting already locked
 * to the stored variant, while using the lock item or one of six other items on a painting locks
 * or unlocks it. Lock and transform payloads find their target by UUID and block position after a
 * reach check.
 */
package tfh.betterpainting.callback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1534;
import net.minecraft.class_1535;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import tfh.betterpainting.Betterpainting;
import tfh.betterpainting.BetterpaintingClient;
import tfh.betterpainting.component.LockedPaintingComponent;
import tfh.betterpainting.entity.PaintingData;
import tfh.betterpainting.network.LockPaintingPayload;
import tfh.betterpainting.network.OpenGuiPayload;
import tfh.betterpainting.network.SelectPaintingPayload;
import tfh.betterpainting.network.TransformPaintingPayload;

/**
 * Handles player interactions with paintings and locked painting items.
 */
public class PaintingInteractionHandler {

    // Track players who just opened the GUI - their next block use should be blocked
    private static final Set<UUID> BLOCK_NEXT_PAINTING_PLACE = new HashSet<>();

    /**
     * Called when the client reports that the player opened the selection GUI
     */
    public static void markPlayerBlockNext(class_1657 player) {
        // Adding the same UUID twice leaves a single mark, so several GUI opens still swallow only
        // one block use.
        BLOCK_NEXT_PAINTING_PLACE.add(player.method_5667());
    }

    /**
     * Check if player just used the GUI and should not trigger painting placement
     */
    private static boolean consumeBlockMark(class_1657 player) {
        // Set.remove reports whether the mark was present and clears it in the same step, so each
        // mark blocks exactly one later use.
        return BLOCK_NEXT_PAINTING_PLACE.remove(player.method_5667());
    }

    /**
     * Handle right-clicking on a block with an item.
     */
    public static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        // On client side, check if we're holding a painting BEFORE server processes it
        if (world.method_8608()) {
            // The client branch returns before the mark check, so marks are only ever consumed on
            // the server.
            return handleClientUseBlock(player, hand);
        }

        // If player just opened GUI, block next painting placement
        if (consumeBlockMark(player)) {
            // A marked use is consumed whatever the player holds, and it returns the same result
            // as a successful locked placement.
            return class_1269.field_5812;
        }

        class_1799 stack = player.method_5998(hand);

        // Check if holding a locked painting item
        if (stack.method_7909() == class_1802.field_8892 && stack.method_57826(Betterpainting.LOCKED_PAINTING_COMPONENT)) {
            // A stack that has the component but yields null here falls through to the final
            // result, like a plain painting.
            LockedPaintingComponent comp = stack.method_57824(Betterpainting.LOCKED_PAINTING_COMPONENT);
            if (comp != null) {
                class_2960 variantId = comp.variantId();
                placeLockedPainting(player, world, hand, hitResult, variantId);
                // Players for whom method_7337 is true keep the item; everyone else loses one from
                // the stack in that hand.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                return class_1269.field_5812;
            }
        }

        // Plain painting items and all other stacks get this result, which is the same one the
        // client branch returns for non-painting stacks.
        return class_1269.field_5811;
    }

    /**
     * Client-side handling of block use to send packet before server processes
     */
    @Environment(EnvType.CLIENT)
    private static class_1269 handleClientUseBlock(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Check if holding any painting item (regular or locked)
        if (stack.method_7909() != class_1802.field_8892) {
            return class_1269.field_5811;
        }

        // If Shift+Right-click is performed, send packet FIRST, then open GUI
        if (class_437.method_25441()) {
            // The payload is sent before the screen opens, keeping the order the server relies on:
            // the mark must exist before the next block use arrives there.
            ClientPlayNetworking.send(new OpenGuiPayload());
            BetterpaintingClient.openPaintingSelectionScreen();
            return class_1269.field_5812;
        }

        // Let server handle normal right-click for locked paintings
        return class_1269.field_5811;
    }

    /**
     * Place a locked painting in the world.
     */
    private static void placeLockedPainting(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult, class_2960 variantId) {
        class_2338 clickedPos = hitResult.method_17777();
        class_2350 facing = hitResult.method_17780();
        // The painting goes on the block next to the clicked face, which is the clicked position
        // moved one step in the facing direction; the painting also faces that way.
        class_2338 placePos = clickedPos.method_10093(facing);

        // The id is resolved through the world's variant registry; an id that is no longer
        // registered yields null, and then no entity is spawned.
        class_6880<class_1535> variant = world.method_30349()
                .method_30530(class_7924.field_41209)
                .method_40264(class_5321.method_29179(class_7924.field_41209, variantId))
                .orElse(null);

        if (variant == null) {
            return;
        }

        class_1534 painting = new class_1534(world, placePos, facing, variant);
        // The entity is added to the world before its lock data is written, so saveToEntity works
        // on the spawned painting.
        world.method_8649(painting);

        // Apply locked data
        PaintingData data = PaintingData.fromEntity(painting);
        // If fromEntity returns null, the painting stays in the world unlocked.
        if (data != null) {
            data.setLocked(true);
            data.setLockedVariantId(variantId);
            PaintingData.saveToEntity(painting, data);
        }
    }

    /**
     * Handle using an item on a painting entity.
     */
    public static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
        // Entity use is decided only on the server; on the client it always passes.
        if (world.method_8608()) {
            return class_1269.field_5811;
        }

        if (!(entity instanceof class_1534 painting)) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);

        // Lock painting
        if (stack.method_7909() == class_1802.field_8141) {
            return handleLockPainting(player, painting, stack);
        }

        // Unlock painting
        if (stack.method_7909() == class_1802.field_8406
            || stack.method_7909() == class_1802.field_8062
            || stack.method_7909() == class_1802.field_8475
            || stack.method_7909() == class_1802.field_8825
            || stack.method_7909() == class_1802.field_8556
            || stack.method_7909() == class_1802.field_22025) {
            // Any of these six items unlocks a painting, and none of them is consumed.
            return handleUnlockPainting(player, painting);
        }

        return class_1269.field_5811;
    }

    /**
     * The checks run in a fixed order: the data is readable, the painting is not yet locked, and
     * the variant has a registry key. The lock item is taken only once all three pass, so a failed
     * attempt costs nothing.
     */
    private static class_1269 handleLockPainting(class_1657 player, class_1534 painting, class_1799 stack) {
        PaintingData data = PaintingData.fromEntity(painting);
        if (data == null) {
            player.method_7353(class_2561.method_43471("message.betterpainting.data_fail"), true);
            return class_1269.field_5814;
        }

        if (data.isLocked()) {
            player.method_7353(class_2561.method_43471("message.betterpainting.already_locked"), true);
            return class_1269.field_5814;
        }

        class_6880<class_1535> variant = painting.method_43404();
        // A variant without a registry key has no id to store, so it cannot be locked, and this
        // failure shows no message.
        if (variant == null || variant.method_40230().isEmpty()) {
            return class_1269.field_5814;
        }

        class_2960 variantId = variant.method_40230().get().method_29177();
        data.setLocked(true);
        data.setLockedVariantId(variantId);
        PaintingData.saveToEntity(painting, data);

        if (!player.method_7337()) {
            stack.method_7934(1);
        }

        player.method_7353(class_2561.method_43471("message.betterpainting.locked"), true);
        return class_1269.field_5812;
    }

    /**
     * Clears both the flag and the stored variant id, so a later lock records whatever variant is
     * current at that time.
     */
    private static class_1269 handleUnlockPainting(class_1657 player, class_1534 painting) {
        PaintingData data = PaintingData.fromEntity(painting);
        if (data == null) {
            player.method_7353(class_2561.method_43471("message.betterpainting.data_fail"), true);
            return class_1269.field_5814;
        }

        if (!data.isLocked()) {
            player.method_7353(class_2561.method_43471("message.betterpainting.not_locked"), true);
            return class_1269.field_5814;
        }

        data.setLocked(false);
        data.setLockedVariantId(null);
        PaintingData.saveToEntity(painting, data);

        player.method_7353(class_2561.method_43471("message.betterpainting.unlocked"), true);
        return class_1269.field_5812;
    }

    /**
     * Server receiver for the final choice from the selection screen. It checks reach on the
     * clicked block, resolves the variant, tells the player when the id is unknown, and then
     * spawns and transforms the painting.
     */
    public static void handleSelectPainting(SelectPaintingPayload payload, ServerPlayNetworking.Context context) {
        class_1657 player = context.player();
        class_1937 world = player.method_37908();
        class_2338 clickedPos = payload.pos();
        class_2350 facing = payload.facing();
        class_2960 variantId = payload.variantId();

        if (isOutOfReach(player, clickedPos)) {
            return;
        }

        class_6880<class_1535> variant = world.method_30349()
                .method_30530(class_7924.field_41209)
                .method_40264(class_5321.method_29179(class_7924.field_41209, variantId))
                .orElse(null);

        if (variant == null) {
            player.method_7353(class_2561.method_43471("message.betterpainting.invalid_variant"), true);
            return;
        }

        // The painting comes from the main hand, else from the off hand
        class_1799 handStack = player.method_6047().method_7909() == class_1802.field_8892 ? player.method_6047() : player.method_5998(class_1268.field_5810);
        // The main hand wins when it holds a painting; otherwise the off hand is used. A player
        // with method_7337 false and no painting in either hand gets nothing, while one with it
        // true may place a painting without holding any.
        if (!player.method_7337() && handStack.method_7909() != class_1802.field_8892) {
            return;
        }

        class_2338 placePos = clickedPos.method_10093(facing);
        class_1534 painting = new class_1534(world, placePos, facing, variant);
        world.method_8649(painting);

        // Apply modifications
        PaintingData data = PaintingData.fromEntity(painting);
        // The rotation and mirror flags from the payload are stored as sent; the painting is still
        // placed even if its data can't be read.
        if (data != null) {
            data.setRotation(payload.rotation());
            data.setMirrorX(payload.mirrorX());
            data.setMirrorY(payload.mirrorY());
            PaintingData.saveToEntity(painting, data);
        }

        // Consume only one item from that hand
        if (!player.method_7337()) {
            // Only the hand picked above is decremented, and only by one.
            handStack.method_7934(1);
        }

        player.method_7353(class_2561.method_43471("message.betterpainting.placed"), true);
    }

    /**
     * Sets or clears the lock from the GUI without consuming any item and without sending any
     * message. Locking records the variant the painting shows now; unlocking clears the stored id.
     */
    public static void handleLockPainting(LockPaintingPayload payload, ServerPlayNetworking.Context context) {
        class_1657 player = context.player();
        class_1937 world = player.method_37908();
        if (isOutOfReach(player, payload.pos())) {
            return;
        }
        // Find painting by UUID
        class_1534 painting = findPaintingByUuid(world, payload.paintingUuid(), payload.pos());
        // A painting that was removed, or that sits anywhere other than payload.pos, is not found,
        // and the request is dropped silently.
        if (painting == null) {
            return;
        }

        PaintingData data = PaintingData.fromEntity(painting);
        if (data == null) {
            return;
        }

        if (payload.lock()) {
            data.setLocked(true);
            data.setLockedVariantId(painting.method_43404().method_40230().get().method_29177());
        } else {
            data.setLocked(false);
            data.setLockedVariantId(null);
        }
        PaintingData.saveToEntity(painting, data);
    }

    public static void handleTransformPainting(TransformPaintingPayload payload, ServerPlayNetworking.Context context) {
        class_1657 player = context.player();
        class_1937 world = player.method_37908();
        if (isOutOfReach(player, payload.pos())) {
            return;
        }
        class_1534 painting = findPaintingByUuid(world, payload.paintingUuid(), payload.pos());
        if (painting == null) {
            return;
        }

        PaintingData data = PaintingData.fromEntity(painting);
        if (data == null) {
            return;
        }

        // ROTATE and the two mirror cases change the current state step by step, with each toggle
        // flipping its flag, while SET_ALL overwrites all three values from the payload.
        switch (payload.getType()) {
            case ROTATE -> data.rotateClockwise();
            case MIRROR_X -> data.toggleMirrorX();
            case MIRROR_Y -> data.toggleMirrorY();
            case SET_ALL -> {
                data.setRotation(payload.rotation());
                data.setMirrorX(payload.mirrorX());
                data.setMirrorY(payload.mirrorY());
            }
        }

        // Every branch ends here, so each request writes the data exactly once.
        PaintingData.saveToEntity(painting, data);
    }

    /**
     * Check if the block centre at pos is beyond the player's reach
     */
    private static boolean isOutOfReach(class_1657 player, class_2338 pos) {
        // Measures from the block centre, so pos (10, 64, -3) is tested at (10.5, 64.5, -2.5);
        // only a result above 64 is rejected, and exactly 64 is still in reach.
        return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 64;
    }

    /**
     * Find painting by UUID and position
     */
    private static class_1534 findPaintingByUuid(class_1937 world, UUID uuid, class_2338 pos) {
        if (world == null) {
            return null;
        }

        // Search for painting near the position
        for (class_1534 painting : world.method_8390(class_1534.class, new class_238(pos).method_1014(1.0), p -> true)) {
            if (painting.method_5667().equals(uuid) && painting.method_24515().equals(pos)) {
                return painting;
            }
        }

        return null;
    }
}
