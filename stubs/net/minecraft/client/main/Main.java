package net.minecraft.client.main;

import com.fenrovan.FenroVanConfig;
import com.terraformersmc.modmenu.gui.ModsScreen;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's client main, and the example: launches FenroVan through the
 * stand-in Fabric Loader, then plays one session and prints what happens.
 */
public class Main {

    /**
     * Made with no run arguments, where Minecraft's client main builds its MinecraftClient from
     * parsed RunArgs.
     */
    private static final class_310 CLIENT = new class_310();

    /**
     * Ignores args, unlike Minecraft's client main, which parses them for options such as the
     * username and game directory.
     */
    public static void main(String[] args) {
        Knot.launch();
        key(80);
        class_332 context = new class_332();
        CLIENT.field_1755.method_25394(context, 0, 0, 0);
        context.lines.forEach(System.out::println);
        click(0);
        click(1);
        System.out.println("entityCullingEnabled=" + FenroVanConfig.entityCullingEnabled
                + ", distantEntityOptimEnabled=" + FenroVanConfig.distantEntityOptimEnabled);
        key(80);
        click(4);

        System.out.println("\nMod Menu:");
        CLIENT.method_1507(new ModsScreen());
        click(0);
        click(0);
        click(1);
        key(256);

        System.out.println("\nA server with 1200 chunks loaded runs 12,000 ticks:");
        MinecraftServer server = new MinecraftServer();
        server.worlds.add(new class_3218(class_2960.method_60655("minecraft", "overworld"), 1200));
        for (int i = 0; i < 12_000; i++) server.tick();

        System.out.println("\nEntities: box, and rendered from (0, 64, 0)?");
        for (int x : new int[] {10, 100, 200, 30_500}) {
            class_1297 entity = new class_1297(x, 64, 0, 0.6, 1.8);
            System.out.println("x=" + x + ": " + entity.getBoundingBox() + " "
                    + new class_898().shouldRender(entity, new class_4604(), 0, 64, 0));
        }
    }

    private static void key(int key) {
        CLIENT.onKey(key);
        CLIENT.tick();
        System.out.println("\nkey " + key + " -> screen: " + CLIENT.field_1755);
    }

    private static void click(int index) {
        class_4185 button = CLIENT.field_1755.buttons.get(index);
        button.onPress();
        System.out.println("clicked [" + button.message + "] -> screen: " + CLIENT.field_1755);
    }
}
