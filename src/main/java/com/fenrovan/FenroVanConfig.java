package com.fenrovan;

/**
 * Central configuration for all FenroVan optimizations.
 *
 * Every optimization is controlled by a static flag here.
 * The in-game settings screen (FenroVanConfigScreen) reads and
 * toggles these flags at runtime — no file I/O needed.
 *
 * To add a new optimization:
 *   1. Add a static field with the enabled flag and its thresholds
 *   2. Add a toggle button in FenroVanConfigScreen
 *   3. Add a Mixin that checks the flag before applying the optimization
 */
public class FenroVanConfig {

    // -----------------------------------------------------------------------
    // Entity Render Culling
    // Skips rendering entities that are beyond maxEntityRenderDistance blocks.
    // -----------------------------------------------------------------------

    /** Whether distance-based entity culling is active. */
    public static boolean entityCullingEnabled = true;

    /** Entities beyond this many blocks from the camera are not rendered. */
    public static double maxEntityRenderDistance = 128.0;

    // -----------------------------------------------------------------------
    // Distant Entity Optimization
    // Returns a small fixed-size bounding box for entities far from world origin
    // instead of the normal one.
    // -----------------------------------------------------------------------

    public static boolean distantEntityOptimEnabled = true;

    // -----------------------------------------------------------------------
    // Chunk Load Monitor
    // Emits a debug log when too many chunks are loaded server-side.
    // -----------------------------------------------------------------------

    public static boolean chunkMonitorEnabled = true;

    /** Chunks beyond this count in a single world trigger a debug warning. */
    public static int chunkWarningThreshold = 1000;

    // -----------------------------------------------------------------------
    // Periodic Memory Diagnostics
    // Runs a memory trim on the server every gcIntervalTicks and logs heap usage.
    // -----------------------------------------------------------------------

    public static boolean periodicGcEnabled = true;

    /** How often (in ticks) the periodic memory trim runs on the server. */
    public static int gcIntervalTicks = 6000; // ~5 minutes
}
