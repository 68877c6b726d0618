/*
 * Stand-in for the Minecraft client's start, with its integrated server. It loads the mods' languages,
 * calls their main and client entrypoints, loads the world, stands one player at 0.5 64 0.5, then reads
 * one player action a line from standard input and prints what happened. The README lists the actions.
 */
package net.minecraft.client.main;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;

import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.impl.KnotClassLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1534;
import net.minecraft.class_1535;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_928;
import net.minecraft.server.MinecraftServer;

public class Main {
    public final class_310 client = new class_310();
    public final MinecraftServer server = new MinecraftServer();
    public final class_1657 player;
    private final class_928 paintingRenderer = new class_928();

    public Main() throws IOException {
        for (String modId : KnotClassLoader.modIds()) {
            try (InputStream in = Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                            .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
        KnotClassLoader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        KnotClassLoader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        server.method_3735();
        player = new class_1657(server.world);
        player.setPos(0.5, 64, 0.5);
        client.player = player;
        // Shares the server world's entity list itself, where the game's client world keeps its
        // own entities synced over the network.
        client.field_1687 = new class_1937(true, server.world.method_30349(), server.world.entities);
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.isBlank() && !game.act(line)) {
                    return;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Carries out one action; false once the player quits. */
    public boolean act(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        if (List.of("click", "scroll", "key", "screenshot").contains(words[0]) && client.screen == null) {
            System.out.println("no screen is open");
            return true;
        }
        switch (words[0]) {
            case "hold" -> {
                class_1792 item = Objects.requireNonNull(class_7923.field_41178.method_10223(class_2960.method_60654(words[1])), "no item " + words[1]);
                player.mainHand = new class_1799(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
            }
            case "gamemode" -> player.creative = words[1].equals("creative");
            case "use" -> useBlock(new class_3965(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])),
                    class_2350.byName(words[4])), words.length > 5 && words[5].equals("shift"));
            case "click" -> client.screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "scroll" -> client.screen.method_25401(0, 0, 0, Double.parseDouble(words[1]));
            case "key" -> client.screen.method_25404(Integer.parseInt(words[1]), 0, 0);
            case "screenshot" -> screenshot(words[1]);
            case "interact" -> useEntity(entity(words[1]));
            case "attack" -> attack(entity(words[1]));
            case "pickup" -> pickup(entity(words[1]));
            case "list" -> {
                server.world.entities.forEach(System.out::println);
                System.out.println("held: " + player.mainHand);
            }
            case "tooltip" -> tooltip().forEach(text -> System.out.println(text.getString()));
            case "relog" -> relog();
            case "render" -> render();
            case "quit" -> {
                return false;
            }
            default -> System.out.println("unknown action: " + words[0]);
        }
        return true;
    }

    private class_1297 entity(String number) {
        int id = Integer.parseInt(number);
        return server.world.entities.stream().filter(entity -> entity.id == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity #" + id));
    }

    /** A right-click on a block face: the callback on the client, then, unless it failed, on the server, where a pass goes on to the game's own item use. */
    private void useBlock(class_3965 hit, boolean shift) {
        client.field_1765 = hit;
        class_437.shiftDown = shift;
        if (UseBlockCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, hit) == class_1269.field_5814) {
            return;
        }
        if (UseBlockCallback.EVENT.invoker().interact(player, server.world, class_1268.field_5808, hit) == class_1269.field_5811
                && player.mainHand.method_7909() == class_1802.field_8892) {
            // The game's own painting placement: the first registered variant, on the block next to the face
            class_6880<class_1535> variant = server.world.method_30349().method_30530(class_7924.field_41209).method_40270().findFirst().orElseThrow();
            // The game picks at random among the variants that fit and checks that the wall space
            // is free; neither happens here.
            server.world.method_8649(new class_1534(server.world, hit.method_17777().method_10093(hit.method_17780()), hit.method_17780(), variant));
            if (!player.method_7337()) {
                player.mainHand.method_7934(1);
            }
        }
    }

    /** A right-click on an entity, client then server; paintings and items have no interaction of the game's own. */
    private void useEntity(class_1297 entity) {
        class_3966 hit = new class_3966();
        if (UseEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, entity, hit) != class_1269.field_5814) {
            UseEntityCallback.EVENT.invoker().interact(player, server.world, class_1268.field_5808, entity, hit);
        }
    }

    private void attack(class_1297 entity) {
        if (!(entity instanceof class_1534 painting)) {
            throw new IllegalArgumentException("#" + entity.id + " is not a painting");
        }
        server.world.remove(painting);
        painting.method_6889(player);
    }

    private void pickup(class_1297 entity) {
        if (!(entity instanceof class_1542 item)) {
            throw new IllegalArgumentException("#" + entity.id + " is not an item");
        }
        // Replaces the held stack, where the game puts the picked-up item into the inventory.
        player.mainHand = item.getStack();
        server.world.remove(item);
    }

    /** The held stack's tooltip: its name, then the tooltip callback's lines. */
    public List<class_2561> tooltip() {
        // The first line is the item's toString, where the game shows the stack's name text.
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470(player.mainHand.method_7909().toString())));
        ItemTooltipCallback.EVENT.invoker().getTooltip(player.mainHand, null, null, lines);
        return lines;
    }

    /** Every entity written to NBT and loaded back as a new object under the same number. */
    private void relog() {
        List<class_1297> entities = server.world.entities;
        for (int i = 0; i < entities.size(); i++) {
            class_2487 nbt = entities.get(i).writeNbt();
            class_1297 loaded = nbt.get("id").equals("minecraft:painting") ? new class_1534(server.world) : new class_1542(server.world);
            loaded.readNbt(nbt);
            // Keeps the old number, where entities loaded by the game get fresh ids.
            loaded.id = entities.get(i).id;
            entities.set(i, loaded);
        }
        System.out.println("relogged: " + entities.size() + " entities loaded back");
    }

    private void render() {
        for (class_1297 entity : client.field_1687.entities) {
            if (entity instanceof class_1534 painting) {
                class_4587 matrices = new class_4587();
                class_4597 vertexConsumers = new class_4597();
                paintingRenderer.method_4075(painting, 0, 1, matrices, vertexConsumers, 0xF000F0);
                StringBuilder corners = new StringBuilder("#" + painting.id);
                vertexConsumers.vertices.forEach(vertex -> corners.append(String.format(" (%.2f %.2f %.2f)", vertex.x, vertex.y, vertex.z)));
                System.out.println(corners + (matrices.method_22911() ? "" : " [matrix stack left unbalanced]"));
            }
        }
    }

    private void screenshot(String file) throws IOException {
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        client.screen.method_25394(new class_332(graphics), -1, -1, 0);
        graphics.dispose();
        ImageIO.write(image, "png", new File(file));
        System.out.println("screenshot: " + file);
    }
}
