/* Stand-in for Fabric API's client play networking: a payload goes through its registered codec to the integrated server. */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        // Handed to the server receiver on this thread, where Fabric sends it over the connection.
        ServerPlayNetworking.receive(codec.decode(buf), class_310.method_1551().player);
    }
}
