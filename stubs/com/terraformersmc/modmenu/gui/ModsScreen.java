package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Stand-in for Mod Menu's mods screen: a "Configure" button for each "modmenu" entrypoint. */
public class ModsScreen extends class_437 {

    /**
     * Takes no parent screen, unlike Mod Menu's ModsScreen, whose constructor takes the previous
     * screen.
     */
    public ModsScreen() {
        super(class_2561.method_43470("Mods"));
    }

    @Override
    protected void method_25426() {
        for (ModMenuApi api : Knot.getEntrypoints("modmenu", ModMenuApi.class)) {
            method_37063(class_4185.method_46430(class_2561.method_43470("Configure"),
                    btn -> field_22787.method_1507(api.getModConfigScreenFactory().create(this))));
        }
    }
}
