/*
 * Stand-in for Fabric Loader (Knot). Installed as the JVM's system class loader
 * (-Djava.system.class.loader), it defines the game's, Fabric API's, DataFixerUpper's and the mod's
 * classes itself, passing their bytes through the real Mixin's transformer, and leaves all else to
 * its parent. Before the first of them it boots Mixin with the configs the fabric.mod.json files name.
 */
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.fabricmc.fabric.", "com.mojang.", "tfh."};
    private static final List<JsonObject> MODS = new ArrayList<>();
    static IMixinTransformer transformer;
    private static boolean booted;

    static {
        ClassLoader.registerAsParallelCapable();
    }

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!owns(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                boot();
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
            return c;
        }
    }

    private static boolean owns(String name) {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Reads every fabric.mod.json, boots Mixin and hands it the mods' mixin configs, for the client side. */
    private static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        try {
            MixinBootstrap.init();
            for (URL url : Collections.list(getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    MODS.add(mod);
                    if (mod.has("mixins")) {
                        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin could not be booted", e);
        }
    }

    /** The ids of the loaded mods. */
    public static List<String> modIds() {
        List<String> ids = new ArrayList<>();
        MODS.forEach(mod -> ids.add(mod.get("id").getAsString()));
        return ids;
    }

    /** Creates each mod's entrypoint classes under this key and hands them to the call, as the game start does. */
    public static <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                try {
                    call.accept(type.cast(Class.forName(entry.getAsString(), true, getSystemClassLoader()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Entrypoint " + entry + " could not be created", e);
                }
            }
        }
    }
}
