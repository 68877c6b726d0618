package tfh.betterpainting;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

import tfh.betterpainting.callback.PaintingTooltipHandler;
import tfh.betterpainting.screen.PaintingsSelectionScreen;

/**
 * Client-side initialization for Better Painting mod.
 */
public class BetterpaintingClient implements ClientModInitializer {

	/**
	 * Only the tooltip is registered here; the selection screen is opened from the use-block
	 * handler instead.
	 */
	@Override
	public void onInitializeClient() {
		// Register tooltip renderer
		PaintingTooltipHandler.register();
	}

	/**
	 * Client-side method to open painting selection screen
	 */
	public static void openPaintingSelectionScreen() {
		// Client-only; it is called right after the open-GUI payload is sent.
		class_310.method_1551().method_1507(new PaintingsSelectionScreen());
	}
}
