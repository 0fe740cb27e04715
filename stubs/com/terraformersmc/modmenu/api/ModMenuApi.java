package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's API: the "modmenu" entrypoint. */
public interface ModMenuApi {
    /**
     * Abstract here; Mod Menu gives a default whose factory returns null.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
