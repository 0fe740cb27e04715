package net.minecraft;

/** Stand-in for Minecraft's ServerChunkManager: how many chunks it holds loaded. */
public record class_3215(int loadedChunks) {

    /** getLoadedChunkCount */
    public int method_14151() { return loadedChunks; }
}
