package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's Knot, set as the system class loader: it defines the classes in the
 * class path's folders through Mixin's transformer, and starts Mixin at the first; the rest, the
 * loader and net.fabricmc.api come from its parent. It launches the mods from each fabric.mod.json.
 */
public class Knot extends ClassLoader {

    /** Set by MixinServiceKnot as Mixin starts. */
    static IMixinTransformer transformer;
    private static final List<JsonObject> MODS = new ArrayList<>();

    public Knot(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            URL url = c != null || name.startsWith("net.fabricmc.loader.") || name.startsWith("net.fabricmc.api.")
                    ? null : getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file")) return c != null ? c : super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                if (transformer == null) startMixin();
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** Reads each fabric.mod.json, gives Mixin the configs it names and brings Mixin to its DEFAULT phase. */
    private static void startMixin() throws IOException, ReflectiveOperationException {
        MixinBootstrap.init();
        for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
            JsonObject mod = new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
            MODS.add(mod);
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    /** A new instance of each class named under this entrypoint key. */
    public static <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (JsonObject mod : MODS) {
                JsonObject all = mod.getAsJsonObject("entrypoints");
                // Only plain class names are read; Fabric Loader also takes objects with a value
                // and an adapter.
                for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
                    // A new instance on every call, where Fabric Loader makes each entrypoint once
                    // and keeps it.
                    Class<?> c = Class.forName(name.getAsString(), true, getSystemClassLoader());
                    entrypoints.add(type.cast(c.getConstructor().newInstance()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }

    /** Calls the main entrypoints, then the client ones. */
    public static void launch() {
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
