/*
 * Injected at the head of the render dispatcher's shouldRender, it forces false for any entity
 * whose position is farther from the camera than maxEntityRenderDistance. It leaves the usual
 * check to decide everything else, and the config flag turns it off.
 */
package com.fenrovan.mixin;

import com.fenrovan.FenroVanConfig;

import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for EntityRenderDispatcher — Entity Render Culling.
 *
 * Entities farther than maxEntityRenderDistance blocks from the camera
 * are not rendered.
 */
@Mixin(class_898.class)
public class EntityRenderCullingMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void cullDistantEntity(class_1297 entity, class_4604 frustum, double camX, double camY, double camZ,
                                   CallbackInfoReturnable<Boolean> cir) {
        if (!FenroVanConfig.entityCullingEnabled) return;
        double dx = entity.method_23317() - camX;
        double dy = entity.method_23318() - camY;
        double dz = entity.method_23321() - camZ;
        double max = FenroVanConfig.maxEntityRenderDistance;
        // Squared distances avoid a square root. With max 128, an entity 128.1 above the camera
        // gives 16409.61 > 16384 and is dropped, while one at exactly 128 is kept.
        if (dx * dx + dy * dy + dz * dz > max * max) {
            cir.setReturnValue(false);
        }
    }
}
