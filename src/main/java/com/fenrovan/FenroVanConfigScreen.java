package com.fenrovan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * In-game settings screen for FenroVan.
 *
 * Each optimization has a toggle button that shows its current state (ON/OFF).
 * Clicking the button flips the flag in FenroVanConfig immediately.
 *
 * Toggle rows are laid out with the named constants (START_Y, ROW_HEIGHT, etc.),
 * so adding a new toggle requires one new field in FenroVanConfig and
 * one new toggle block below that increments the row counter.
 */
@Environment(EnvType.CLIENT)
public class FenroVanConfigScreen extends class_437 {

    private final class_437 parent;

    // Layout constants
    private static final int START_Y   = 50;
    /**
     * With START_Y 50 and ROW_HEIGHT 28, the four toggle rows sit at y 50, 78, 106 and 134. The 8
     * pixels over BTN_H keep rows apart.
     */
    private static final int ROW_HEIGHT = 28;
    private static final int BTN_W     = 260;
    private static final int BTN_H     = 20;

    public FenroVanConfigScreen(class_437 parent) {
        super(class_2561.method_43470("FenroVan Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Left edge that centres a BTN_W-wide button; e.g. a width of 427 gives 213 - 130 = 83.
        int centreX = this.field_22789 / 2 - BTN_W / 2;
        // Row counter so each toggle sits one ROW_HEIGHT below the previous
        int[] row = {0};

        // ---- Entity Culling toggle ----
        this.method_37063(
                class_4185.method_46430(toggleLabel("Entity Render Culling", FenroVanConfig.entityCullingEnabled), btn -> {
                            // Flip first, then rebuild the label from the new value so the text
                            // always matches the flag. Tooltips are built once here, so they show
                            // the config values as they were when the screen opened.
                            FenroVanConfig.entityCullingEnabled = !FenroVanConfig.entityCullingEnabled;
                            btn.method_25355(toggleLabel("Entity Render Culling", FenroVanConfig.entityCullingEnabled));
                        })
                        .method_46434(centreX, START_Y + ROW_HEIGHT * row[0]++, BTN_W, BTN_H)
                        .method_46436(class_7919.method_47407(class_2561.method_43470(
                                "Skip rendering entities beyond " + (int) FenroVanConfig.maxEntityRenderDistance +
                                " blocks away. Boosts FPS.")))
                        .method_46431()
        );

        // ---- Distant Entity Optimization toggle ----
        this.method_37063(
                class_4185.method_46430(toggleLabel("Distant Entity Optimisation", FenroVanConfig.distantEntityOptimEnabled), btn -> {
                            FenroVanConfig.distantEntityOptimEnabled = !FenroVanConfig.distantEntityOptimEnabled;
                            btn.method_25355(toggleLabel("Distant Entity Optimisation", FenroVanConfig.distantEntityOptimEnabled));
                        })
                        .method_46434(centreX, START_Y + ROW_HEIGHT * row[0]++, BTN_W, BTN_H)
                        .method_46436(class_7919.method_47407(class_2561.method_43470(
                                "Skip bounding-box calculations for entities >30,000 blocks from origin.")))
                        .method_46431()
        );

        // ---- Chunk Monitor toggle ----
        this.method_37063(
                class_4185.method_46430(toggleLabel("Chunk Load Monitor", FenroVanConfig.chunkMonitorEnabled), btn -> {
                            FenroVanConfig.chunkMonitorEnabled = !FenroVanConfig.chunkMonitorEnabled;
                            btn.method_25355(toggleLabel("Chunk Load Monitor", FenroVanConfig.chunkMonitorEnabled));
                        })
                        .method_46434(centreX, START_Y + ROW_HEIGHT * row[0]++, BTN_W, BTN_H)
                        .method_46436(class_7919.method_47407(class_2561.method_43470(
                                "Log a warning when loaded chunk count exceeds " +
                                FenroVanConfig.chunkWarningThreshold + ".")))
                        .method_46431()
        );

        // ---- Periodic GC toggle ----
        this.method_37063(
                class_4185.method_46430(toggleLabel("Periodic Memory Diagnostics", FenroVanConfig.periodicGcEnabled), btn -> {
                            FenroVanConfig.periodicGcEnabled = !FenroVanConfig.periodicGcEnabled;
                            btn.method_25355(toggleLabel("Periodic Memory Diagnostics", FenroVanConfig.periodicGcEnabled));
                        })
                        .method_46434(centreX, START_Y + ROW_HEIGHT * row[0]++, BTN_W, BTN_H)
                        .method_46436(class_7919.method_47407(class_2561.method_43470(
                                "Hint to the JVM to run garbage collection periodically.")))
                        .method_46431()
        );
        // --- Add new toggles here, incrementing row[0] each time ---

        // ---- Done button ----
        int doneY = START_Y + ROW_HEIGHT * row[0] + 10;
        // Done sits 10 pixels below the last toggle row: with four rows, y = 50 + 28 * 4 + 10 =
        // 172. It is 150 wide and centred on its own.
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Done"), btn -> method_25419())
                        .method_46434(this.field_22789 / 2 - 75, doneY, 150, BTN_H)
                        .method_46431()
        );
    }

    /**
     * Creates a button label showing the feature name and its toggle state.
     * ON  -> green "§aON§r"
     * OFF -> red   "§cOFF§r"
     */
    private class_2561 toggleLabel(String name, boolean enabled) {
        // §a and §c colour the state green or red. §r resets it so no later text inherits the
        // colour.
        String state = enabled ? "§aON§r" : "§cOFF§r";
        return class_2561.method_43470(name + ": " + state);
    }

    /**
     * The fill's alpha byte is 0xC0 (192 of 255), so the world behind stays faintly visible.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Dark semi-transparent background
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        // Title
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        graphics.method_27534(
                this.field_22793,
                class_2561.method_43470("§7Click a setting to toggle it ON or OFF"),
                this.field_22789 / 2, 35, 0xAAAAAA
        );

        // Called after the fill and text so the buttons are drawn on top of them.
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Goes back to the screen this one was opened from. With the null parent from the keybind,
        // this returns to gameplay.
        this.field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25422() {
        return true;
    }
}
