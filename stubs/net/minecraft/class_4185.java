package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's ButtonWidget; the button is its own builder. */
public class class_4185 {

    public int x, y, width, height;
    public class_2561 message;
    public class_7919 tooltip;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /** builder, dimensions, tooltip, build, setMessage */
    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) { return new class_4185(message, onPress); }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46436(class_7919 tooltip) { this.tooltip = tooltip; return this; }
    /**
     * Returns the same object, where Minecraft's builder makes a new ButtonWidget on each build
     * call.
     */
    public class_4185 method_46431() { return this; }
    public void method_25355(class_2561 message) { this.message = message; }

    /** A click on the button. */
    public void onPress() {
        onPress.accept(this);
    }

    public void render(class_332 context) {
        context.lines.add("button [" + message + "] at (" + x + "," + y + ") " + width + "x" + height
                + (tooltip == null ? "" : ", tooltip: " + tooltip.text()));
    }
}
