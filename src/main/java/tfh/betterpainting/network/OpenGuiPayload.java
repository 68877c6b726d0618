/*
 * Fieldless signal payload sent on its own open_gui channel.
 */
package tfh.betterpainting.network;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import tfh.betterpainting.Betterpainting;

/**
 * Paquet pour ouvrir le menu de peinture
 */
public record OpenGuiPayload() implements class_8710 {

    public static final class_8710.class_9154<OpenGuiPayload> ID =
            new class_8710.class_9154<>(Betterpainting.id("open_gui"));

    /**
     * Built from a single fixed instance, because the record carries no data to read or write.
     */
    public static final class_9139<class_2540, OpenGuiPayload> CODEC =
            class_9139.method_56431(new OpenGuiPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
