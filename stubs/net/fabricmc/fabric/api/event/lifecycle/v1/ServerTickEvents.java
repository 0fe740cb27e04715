package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerTickEvents. */
public final class ServerTickEvents {

    /**
     * A plain list, so it has size(), where Fabric API's Event is no list and calls its listeners
     * through invoker().
     */
    public static final Event<Consumer<MinecraftServer>> END_SERVER_TICK = new Event<>();
}
