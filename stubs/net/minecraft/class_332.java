package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: writes what is drawn as text lines. */
public class class_332 {

    public final List<String> lines = new ArrayList<>();

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill (" + x1 + "," + y1 + ")-(" + x2 + "," + y2 + ") #" + Integer.toHexString(color));
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int color) {
        lines.add("text \"" + text + "\" centred at (" + centreX + "," + y + ") #" + Integer.toHexString(color));
    }
}
