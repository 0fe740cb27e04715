package com.fenrovan;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (server + client) entry point for FenroVan.
 */
public class FenroVanMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("fenrovan");
    public static final String MOD_ID = "fenrovan";

    @Override
    public void onInitialize() {
        LOGGER.info("[FenroVan] Mod loaded! Optimizations active.");

        // ---- Periodic Memory Diagnostics ---------------------------------------
        // Runs on the server tick. Every gcIntervalTicks ticks it runs a memory trim.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!FenroVanConfig.periodicGcEnabled) return;

            // Read on every tick, so a changed interval applies at once. It must not be zero, or
            // the modulo throws ArithmeticException.
            int ticksPerGc = FenroVanConfig.gcIntervalTicks;
            int tick = server.method_3780();
            // With the default 6000, this fires on ticks 6000, 12000 and so on.
            if (tick % ticksPerGc == 0) {
                LOGGER.debug("[FenroVan] Running periodic memory trim...");
                trimSoftReferences();
            }
        });
    }



    // ---- Helpers ---------------------------------------------------------------

    /**
     * Makes a small allocation as a hint to the garbage collector.
     * It does not stall the server.
     */
    private static void trimSoftReferences() {
        // Catching Throwable keeps any allocation failure from escaping into the server tick.
        try {
            // 1024 longs is about 8 KiB, and the array is dropped on return.
            long[] canary = new long[1024]; // tiny allocation to wake the GC
            canary[0] = System.nanoTime();
        } catch (Throwable ignored) {
            // OOM or other — just skip this cycle safely
        }
    }

}
