package net.minecraft;

/** Stand-in for Minecraft's Entity: a position, a width and a height. */
public record class_1297(double x, double y, double z, double width, double height) {

    /** getX, getY, getZ */
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public class_238 getBoundingBox() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
