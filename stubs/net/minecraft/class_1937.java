package net.minecraft;

/** Stand-in for Minecraft's World. */
public class class_1937 {

    /** Ticks the world's block entities; the stand-in world holds none. */
    public void tickBlockEntities() {
    }
}
