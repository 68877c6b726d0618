/*
 * Adds a lock line to the tooltip of every painting item stack that carries the locked component.
 * The line names the variant when its id resolves in the loaded world's registry and uses a
 * generic locked text otherwise.
 */
package tfh.betterpainting.callback;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1535;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7924;

import tfh.betterpainting.Betterpainting;
import tfh.betterpainting.component.LockedPaintingComponent;

/**
 * Client-side tooltip renderer for locked paintings.
 */
public class PaintingTooltipHandler {

	/**
	 * Register tooltip callback for client-side painting items.
	 */
	public static void register() {
		ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
			if (stack.method_7909() == class_1802.field_8892 && stack.method_57826(Betterpainting.LOCKED_PAINTING_COMPONENT)) {
				LockedPaintingComponent comp = stack.method_57824(Betterpainting.LOCKED_PAINTING_COMPONENT);
				if (comp != null) {
					class_2960 variantId = comp.variantId();
					class_310 client = class_310.method_1551();
					// When field_1687 is null, no registry can be read, so the generic line is
					// shown.
					if (client.field_1687 != null) {
						class_1535 variant = client.field_1687.method_30349()
							.method_30530(class_7924.field_41209)
							.method_10223(variantId);
						if (variant != null) {
							// The text shown is method_12832 of the stored id rather than a
							// translated title, passed into the locked_with_name format.
							String name = variantId.method_12832();
							lines.add(class_2561.method_43469("item.betterpainting.locked_with_name", name));
						} else {
							lines.add(class_2561.method_43471("item.betterpainting.locked"));
						}
					} else {
						lines.add(class_2561.method_43471("item.betterpainting.locked"));
					}
				}
			}
		});
	}
}
