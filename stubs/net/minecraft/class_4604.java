package net.minecraft;

/** Stand-in for Minecraft's Frustum. */
public class class_4604 {
}
