package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen. */
public class class_437 {

    /** width, height, textRenderer, title, client */
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Shown by the client: takes the window's size, then init. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    /** init, addDrawableChild */
    protected void method_25426() {}
    protected void method_37063(class_4185 button) { buttons.add(button); }

    /** render: draws the buttons */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(button -> button.render(context));
    }

    /** close, shouldCloseOnEsc */
    public void method_25419() { field_22787.method_1507(null); }
    public boolean method_25422() { return true; }

    /** Esc (key 256) closes the screen, when it allows that. */
    public void keyPressed(int key) {
        if (key == 256 && method_25422()) method_25419();
    }

    /**
     * The title here; Minecraft's Screen keeps Object's toString.
     */
    @Override public String toString() { return field_22785.toString(); }
}
