/* Stand-in for Fabric API's item tooltip callback: each listener adds its lines. */
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>(listeners -> (stack, context, type, lines) -> {
        for (ItemTooltipCallback listener : listeners) {
            listener.getTooltip(stack, context, type, lines);
        }
    });

    /** The tooltip context and type the mod does not read are left untyped here. */
    void getTooltip(class_1799 stack, Object context, Object type, List<class_2561> lines);
}
