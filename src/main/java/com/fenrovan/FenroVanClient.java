package com.fenrovan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Client-side initialiser for FenroVan.
 * Registers the "Open Config" keybind (default: P) which opens the
 * in-game settings screen when no other screen is open.
 */
@Environment(EnvType.CLIENT)
public class FenroVanClient implements ClientModInitializer {

    /** The keybind registered at startup. Default key: P */
    public static class_304 openConfigKey;

    /**
     * Keybind category with the identifier "fenrovan:general", built from MOD_ID; the key is
     * listed under it.
     */
    private static final class_304.class_11900 CATEGORY =
            new class_304.class_11900(class_2960.method_60655(FenroVanMod.MOD_ID, "general"));

    @Override
    public void onInitializeClient() {
        FenroVanMod.LOGGER.info("[FenroVan] Client initialised. Registering keybind...");

        // Register keybind: press P (key code 80) to open the config screen
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fenrovan.open_config",
                class_3675.class_307.field_1668,
                80,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued this tick. Presses made while another screen is
            // open are used up and dropped, not replayed later.
            while (openConfigKey.method_1436()) {
                // Only open if no other screen/chat is already open
                if (client.field_1755 == null) {
                    // A null parent means closing this screen goes straight back to gameplay.
                    client.method_1507(new FenroVanConfigScreen(null));
                    FenroVanMod.LOGGER.debug("[FenroVan] Config screen opened via keybind.");
                }
            }
        });
    }
}
