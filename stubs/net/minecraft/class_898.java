package net.minecraft;

/** Stand-in for Minecraft's EntityRenderDispatcher: it renders whatever it is asked about. */
public class class_898 {

    public boolean shouldRender(class_1297 entity, class_4604 frustum, double x, double y, double z) {
        // Always true, unlike Minecraft, which checks the frustum and the entity's render
        // distance.
        return true;
    }
}
