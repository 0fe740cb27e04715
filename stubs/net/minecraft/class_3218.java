package net.minecraft;

/** Stand-in for Minecraft's ServerWorld. */
public class class_3218 extends class_1937 {

    private final class_5321 key;
    private final class_3215 chunkManager;

    public class_3218(class_2960 id, int loadedChunks) {
        key = new class_5321(id);
        chunkManager = new class_3215(loadedChunks);
    }

    /**
     * Only ticks block entities, where Minecraft's ServerWorld tick takes a BooleanSupplier and
     * runs the whole world.
     */
    public void tick() { tickBlockEntities(); }

    /** getChunkManager, getRegistryKey */
    public class_3215 method_14178() { return chunkManager; }
    public class_5321 method_27983() { return key; }
}
