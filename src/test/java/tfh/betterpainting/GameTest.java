package tfh.betterpainting;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1534;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import tfh.betterpainting.entity.PaintingData;

/**
 * The stand-in game, started once as the README's start command starts it, with an empty world before each test.
 */
abstract class GameTest {
    static Main game;

    @BeforeAll
    static void start() throws IOException {
        // The field is static and shared by every test class, so only the first class builds the
        // game and later ones reuse it.
        if (game == null) {
            game = new Main();
        }
    }

    @BeforeEach
    void emptyWorld() {
        // Every test shares one game, so the world, the game mode and the open screen are reset
        // here. Held items and the action bar are not reset, so each test sets what it relies on.
        game.server.world.entities.clear();
        game.player.creative = false;
        game.client.screen = null;
    }

    static void act(String... lines) throws IOException {
        for (String line : lines) {
            game.act(line);
        }
    }

    static class_1297 newest() {
        List<class_1297> entities = game.server.world.entities;
        // Relies on new entities being appended last. Throws when the world is empty.
        return entities.get(entities.size() - 1);
    }

    /** A kebab painting placed the game's way on the south face of 0 64 -2. */
    static class_1534 placePainting() throws IOException {
        act("hold painting", "use 0 64 -2 south");
        return (class_1534) newest();
    }

    static PaintingData data(class_1297 painting) {
        return PaintingData.fromEntity((class_1534) painting);
    }

    static String actionBar() {
        return game.player.actionBar.getString();
    }
}
