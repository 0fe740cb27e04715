package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

/** Stand-in for Minecraft's MinecraftServer: each tick counts up, ticks the worlds, then ends. */
public class MinecraftServer {

    public final List<class_3218> worlds = new ArrayList<>();
    private int ticks;

    /** getTicks */
    public int method_3780() { return ticks; }

    public void tick() {
        ticks++;
        worlds.forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
    }
}
