/*
 * Sets up the mod at startup. It registers a data component that stores a locked painting variant,
 * four client-to-server payload types with a server receiver for each, and block-use and
 * entity-use callbacks that all delegate to PaintingInteractionHandler. It also replaces the
 * built-in painting loot table. LOCKED_PAINTING_COMPONENT stays null until onInitialize runs, and
 * both the handlers and the loot function read it, so it must be registered before any of them is
 * used.
 */
package tfh.betterpainting;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_9317;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tfh.betterpainting.callback.PaintingInteractionHandler;
import tfh.betterpainting.component.LockedPaintingComponent;
import tfh.betterpainting.network.LockPaintingPayload;
import tfh.betterpainting.network.OpenGuiPayload;
import tfh.betterpainting.network.SelectPaintingPayload;
import tfh.betterpainting.network.TransformPaintingPayload;

/**
 * Better Painting - Minecraft Fabric Mod
 *
 * Allows players to choose painting appearances on placement,
 * lock paintings,
 * and apply advanced modifications like rotation and mirroring.
 */
public class Betterpainting implements ModInitializer {
	/**
	 * Namespace used by id() for every identifier the mod registers, and also the logger name.
	 */
	public static final String MOD_ID = "betterpainting";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Data component type for locked paintings
	public static class_9331<LockedPaintingComponent> LOCKED_PAINTING_COMPONENT;

	// Painting loot table ID
	public static final class_2960 PAINTING_LOOT_TABLE_ID = class_2960.method_60655("minecraft", "entities/painting");

	/**
	 * The component is registered first because the loot table lambda below and the interaction
	 * handlers read LOCKED_PAINTING_COMPONENT; each payload type is registered with its codec
	 * before its receiver is attached.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Better Painting initializing...");

		// Register data component
		LOCKED_PAINTING_COMPONENT = class_2378.method_10230(
			class_7923.field_49658,
			id("locked_painting"),
			class_9331.<LockedPaintingComponent>method_57873()
				.method_57881(LockedPaintingComponent.CODEC)
				.method_57880()
		);

		// Register network payloads
		PayloadTypeRegistry.playC2S().register(SelectPaintingPayload.ID, SelectPaintingPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(LockPaintingPayload.ID, LockPaintingPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TransformPaintingPayload.ID, TransformPaintingPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(OpenGuiPayload.ID, OpenGuiPayload.CODEC);

		// Register server receivers for payloads
		ServerPlayNetworking.registerGlobalReceiver(SelectPaintingPayload.ID,
			PaintingInteractionHandler::handleSelectPainting);
		ServerPlayNetworking.registerGlobalReceiver(LockPaintingPayload.ID,
			(payload, context) -> PaintingInteractionHandler.handleLockPainting(payload, context));
		ServerPlayNetworking.registerGlobalReceiver(TransformPaintingPayload.ID,
			PaintingInteractionHandler::handleTransformPainting);
		// The server reads nothing from the open-GUI payload; receiving it only marks the sender
		// so that their next server-side block use is swallowed.
		ServerPlayNetworking.registerGlobalReceiver(OpenGuiPayload.ID,
			(payload, context) -> PaintingInteractionHandler.markPlayerBlockNext(context.player()));

		// Register callbacks
		UseBlockCallback.EVENT.register(PaintingInteractionHandler::onUseBlock);
		UseEntityCallback.EVENT.register(PaintingInteractionHandler::onUseEntity);

		// Register loot table modification: the dropped painting keeps its locked component
		LootTableEvents.REPLACE.register((key, original, source, registries) -> {
			// Only the built-in painting entity table is replaced, so a data pack that overrides
			// that table keeps its own version.
			if (source.isBuiltin() && PAINTING_LOOT_TABLE_ID.equals(key.method_29177())) {
				// The pool has a single constant roll of the painting item, and the copy function
				// is limited to LOCKED_PAINTING_COMPONENT, so only that component is carried onto
				// the drop.
				class_55.class_56 poolBuilder = class_55.method_347()
					.method_352(class_44.method_32448(1.0f))
					.method_351(class_77.method_411(class_1802.field_8892)
						.method_438(class_9317.method_57637(class_9317.class_9319.field_49436)
							.method_58730(LOCKED_PAINTING_COMPONENT)));

				return class_52.method_324()
					.pool(poolBuilder.method_355())
					.method_338();
			}
			// Returning null leaves every other table as it was.
			return null;
		});

		LOGGER.info("Better Painting initialized successfully!");
	}

	/**
	 * Builds an identifier in the mod namespace; for example, id("locked_painting") gives
	 * betterpainting:locked_painting.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
