package net.minecraft;

/** Stand-in for Minecraft's Text: a literal string, shown without its § formatting codes. */
public record class_2561(String string) {

    /** literal */
    public static class_2561 method_43470(String string) { return new class_2561(string); }

    @Override public String toString() { return string.replaceAll("§.", ""); }
}
