/*
 * Tests choosing a painting through the selection screen and the SelectPaintingPayload that
 * carries the choice. A shift-use opens PaintingsSelectionScreen without hanging anything. Clicks
 * then set rotation and mirroring and pick a tile, after which the server hangs that variant with
 * those transforms and takes one painting. An unknown variant, a target out of reach, or a
 * survival player with no painting in either hand places nothing.
 */
package tfh.betterpainting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1534;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import tfh.betterpainting.entity.PaintingData;
import tfh.betterpainting.network.SelectPaintingPayload;
import tfh.betterpainting.screen.PaintingsSelectionScreen;

class SelectionTest extends GameTest {

    @Test
    void shiftUseOpensTheChooserAndTheClickedTileIsPlaced() throws IOException {
        // Three paintings are held; placing costs one, leaving 2.
        act("hold painting 3", "use 0 64 -2 south shift");
        assertInstanceOf(PaintingsSelectionScreen.class, game.client.screen);
        assertTrue(game.server.world.entities.isEmpty());

        // Rotate twice, Mirror X, then the first tile of the second size group, 1x2
        act("click 50 240", "click 50 240", "click 150 240", "click 20 143");
        assertNull(game.client.screen);
        class_1534 painting = (class_1534) newest();
        assertEquals(1, game.server.world.entities.size());
        // The first 1x2 tile is minecraft:wanderer, hung at 0 64 -1, one block south of the used
        // block 0 64 -2.
        assertEquals(class_2960.method_60655("minecraft", "wanderer"), painting.method_43404().method_40230().orElseThrow().method_29177());
        assertEquals(new class_2338(0, 64, -1), painting.method_24515());
        PaintingData data = data(painting);
        // Each rotate click adds 90: 0, then 90, then 180.
        assertEquals(180, data.getRotation());
        assertTrue(data.isMirrorX());
        assertFalse(data.isMirrorY());
        assertEquals(2, game.player.mainHand.getCount());
        assertEquals("Painting placed", actionBar());
    }

    @Test
    void anUnknownVariantOrATargetOutOfReachPlacesNothing() {
        // Only the unknown variant is checked for a message. The kebab request aimed at 0 64 -9 is
        // checked only by the world staying empty.
        ClientPlayNetworking.send(new SelectPaintingPayload(class_2960.method_60655("minecraft", "nope"), new class_2338(0, 64, -2), class_2350.field_11035, 0, false, false));
        assertEquals("Invalid painting variant", actionBar());
        ClientPlayNetworking.send(new SelectPaintingPayload(class_2960.method_60655("minecraft", "kebab"), new class_2338(0, 64, -9), class_2350.field_11035, 0, false, false));
        assertTrue(game.server.world.entities.isEmpty());
    }

    @Test
    void aSurvivalPlayerPaysWithThePaintingInEitherHand() throws IOException {
        SelectPaintingPayload kebab = new SelectPaintingPayload(class_2960.method_60655("minecraft", "kebab"), new class_2338(0, 64, -2), class_2350.field_11035, 0, false, false);
        // The main hand holds a pane and the off hand no painting, so the survival player cannot
        // pay and nothing is placed.
        act("hold glass_pane");
        ClientPlayNetworking.send(kebab);
        assertTrue(game.server.world.entities.isEmpty());

        game.player.offHand = new class_1799(class_1802.field_8892);
        // With a painting in the off hand the placement succeeds. It takes that painting (1 to 0),
        // and the pane stays at 1.
        ClientPlayNetworking.send(kebab);
        assertEquals(1, game.server.world.entities.size());
        assertEquals(0, game.player.offHand.getCount());
        assertEquals(1, game.player.mainHand.getCount());
    }
}
