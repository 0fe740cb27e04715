package com.fenrovan;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.gui.ModsScreen;
import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** FenroVan in the stand-in game, launched from fabric.mod.json. */
class FenroVanTest {

    /**
     * Runs once, when the class loads, so launchLog holds only launch output and every test shares
     * the single registered server tick listener.
     */
    static String launchLog = logOf(Knot::launch);
    final Map<Field, Object> config = new HashMap<>();
    final class_310 client = new class_310();
    final ModsScreen mods = new ModsScreen();
    final MinecraftServer server = new MinecraftServer();

    @BeforeEach
    void setUp() throws IllegalAccessException {
        for (Field field : FenroVanConfig.class.getFields()) config.put(field, field.get(null));
        // 1001 chunks sits over the threshold in effect by default, which the chunk monitor test
        // relies on.
        server.worlds.add(new class_3218(class_2960.method_60655("minecraft", "overworld"), 1001));
    }

    @AfterEach
    void restoreConfig() throws IllegalAccessException {
        for (Field field : config.keySet()) field.set(null, config.get(field));
    }

    static String logOf(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        action.run();
        System.setOut(out);
        return log.toString();
    }

    /**
     * The server's tick count carries over between calls within a test, so successive calls add up
     * to one timeline.
     */
    boolean logs(String text, int ticks) {
        return logOf(() -> { for (int i = 0; i < ticks; i++) server.tick(); }).contains(text);
    }

    @Test
    void modLoadsThroughItsEntrypointsWithItsMixins() throws NoSuchFieldException {
        assertTrue(launchLog.contains("[FenroVan] Mod loaded! Optimizations active."));
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.size());
        class_3218.class.getDeclaredField("fenrovan$tickCounter");
    }

    @Test
    void keyPOpensTheScreenUnlessAnotherIsOpen() {
        // 80 is the code of the mod's key binding; the press is only counted here, and the mod
        // sees it when the next client tick runs the END_CLIENT_TICK listeners.
        client.onKey(80);
        client.tick();
        assertInstanceOf(FenroVanConfigScreen.class, client.field_1755);
        client.method_1507(mods);
        client.onKey(80);
        client.tick();
        assertSame(mods, client.field_1755);
    }

    @Test
    void screenDrawsAndEachToggleFlipsItsOwnFlagAndLabel() {
        client.method_1507(new FenroVanConfigScreen(null));
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        assertTrue(context.lines.get(2).contains("\"Click a setting to toggle it ON or OFF\""));
        for (int i = 0; i < 4; i++) {
            class_4185 toggle = client.field_1755.buttons.get(i);
            toggle.onPress();
            assertTrue(toggle.message.toString().endsWith(": OFF"));
            // Only button i's flag may be off, given flags that start on: for i = 2 the expected
            // list is [true, true, false, true].
            assertEquals(List.of(i != 0, i != 1, i != 2, i != 3), List.of(FenroVanConfig.entityCullingEnabled,
                    FenroVanConfig.distantEntityOptimEnabled, FenroVanConfig.chunkMonitorEnabled, FenroVanConfig.periodicGcEnabled));
            toggle.onPress();
        }
    }

    @Test
    void doneAndEscReturnToTheScreenModMenuOpenedItOver() {
        client.method_1507(mods);
        // Configure opens the config screen over the mods screen, and button 4 there returns to
        // that parent.
        mods.buttons.get(0).onPress();
        client.field_1755.buttons.get(4).onPress();
        assertSame(mods, client.field_1755);
        mods.buttons.get(0).onPress();
        client.onKey(256);
        assertSame(mods, client.field_1755);
    }

    @Test
    void memoryTrimAndHeapLineComeEvery6000thAnd12000thTick() {
        // 5999 ticks give no trim line and tick 6000 does; 5999 more reach 11999 without a heap
        // line, and tick 12000 prints it.
        assertFalse(logs("trim", 5999));
        assertTrue(logs("[FenroVan] Running periodic memory trim...", 1));
        assertFalse(logs("Heap", 5999));
        assertTrue(logs("[FenroVan] Heap usage: ", 1));
        FenroVanConfig.periodicGcEnabled = false;
        FenroVanConfig.chunkMonitorEnabled = false;
        assertFalse(logs("[FenroVan]", 12_000));
    }

    @Test
    void chunkMonitorWarnsEvery100thTickAboveTheThreshold() {
        assertFalse(logs("chunk", 99));
        assertTrue(logs("[FenroVan] High chunk count in minecraft:overworld: 1001 chunks loaded", 1));
        FenroVanConfig.chunkWarningThreshold = 1001;
        // With the threshold raised to 1001, ticks 101 to 200 stay quiet, so only a count above
        // the threshold warns.
        assertFalse(logs("chunk", 100));
        // Threshold 0 would warn at any count, so the silence that follows comes from the disabled
        // flag alone.
        FenroVanConfig.chunkWarningThreshold = 0;
        FenroVanConfig.chunkMonitorEnabled = false;
        assertFalse(logs("chunk", 100));
    }

    @Test
    void entitiesPast30000GetAOneBlockBox() {
        // At z = -30001 the 1x2 entity gets a unit box (y 64 to 65), while at x = 30000 it keeps
        // height 2, so nothing changes at exactly 30000.
        assertEquals(new class_238(-0.5, 64, -30_001.5, 0.5, 65, -30_000.5), new class_1297(0, 64, -30_001, 1, 2).getBoundingBox());
        assertEquals(66, new class_1297(30_000, 64, 0, 1, 2).getBoundingBox().maxY());
        FenroVanConfig.distantEntityOptimEnabled = false;
        assertEquals(66, new class_1297(30_001, 64, 0, 1, 2).getBoundingBox().maxY());
    }

    @Test
    void entitiesBeyondTheRenderDistanceAreNotRendered() {
        assertTrue(rendered(128));
        assertFalse(rendered(128.1));
        FenroVanConfig.entityCullingEnabled = false;
        assertTrue(rendered(200));
    }

    boolean rendered(double distance) {
        return new class_898().shouldRender(new class_1297(0, 64 + distance, 0, 1, 2), new class_4604(), 0, 64, 0);
    }
}
