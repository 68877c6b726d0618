/*
 * Checks that starting the game brings the mod up the way the game would. The locked painting
 * component is the same object class_7923.field_49658 holds under
 * Betterpainting.id("locked_painting"). Each of the four client-to-server payload ids has a codec
 * in PayloadTypeRegistry.playC2S(). A freshly built class_1534 already carries
 * PaintingData.IPaintingEntityData.
 */
package tfh.betterpainting;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1534;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

import tfh.betterpainting.entity.PaintingData;
import tfh.betterpainting.network.LockPaintingPayload;
import tfh.betterpainting.network.OpenGuiPayload;
import tfh.betterpainting.network.SelectPaintingPayload;
import tfh.betterpainting.network.TransformPaintingPayload;

class BootTest extends GameTest {

    @Test
    void theModLoadsAsTheGameLoadsIt() {
        assertSame(Betterpainting.LOCKED_PAINTING_COMPONENT, class_7923.field_49658.method_10223(Betterpainting.id("locked_painting")));
        // get gives null for an id that was never registered, and assertNotNull catches that.
        for (class_8710.class_9154<?> id : List.of(SelectPaintingPayload.ID, LockPaintingPayload.ID, TransformPaintingPayload.ID, OpenGuiPayload.ID)) {
            assertNotNull(PayloadTypeRegistry.playC2S().get(id));
        }
        assertInstanceOf(PaintingData.IPaintingEntityData.class, new class_1534(game.server.world));
    }
}
