package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for Minecraft's MinecraftClient, in a window of 854x480. */
public class class_310 {

    /** currentScreen, textRenderer */
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    /** setScreen */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 854, 480);
    }

    /** A key press counts on the key bindings, and goes to the open screen. */
    public void onKey(int key) {
        class_304.onKeyPressed(key);
        if (field_1755 != null) field_1755.keyPressed(key);
    }

    /**
     * Only the end-tick listeners run, unlike Minecraft's tick.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
    }
}
