package com.fenrovan.mixin;

import com.fenrovan.FenroVanConfig;

import net.minecraft.class_1297;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for Entity — Distant-Entity Bound Box Optimization.
 *
 * For entities beyond 30,000 blocks from world origin, returns a new
 * one-block AABB standing on the entity's current position rather than
 * the normal bounding box.
 *
 * Entity position getters (intermediary names):
 *   - getX()                -> method_23317()
 *   - getY()                -> method_23318()
 *   - getZ()                -> method_23321()
 */
@Mixin(class_1297.class)
public class EntityCullingMixin {

    @Inject(method = "getBoundingBox", at = @At("HEAD"), cancellable = true)
    private void optimizeDistantEntityBB(CallbackInfoReturnable<class_238> cir) {
        // The flag is read on every call, so toggling it changes the returned box at once.
        if (!FenroVanConfig.distantEntityOptimEnabled) return;
        class_1297 self = (class_1297) (Object) this;
        double x = self.method_23317();
        double z = self.method_23321();

        // Only touch entities that are very far from the origin (>30,000 blocks)
        if (Math.abs(x) > 30_000 || Math.abs(z) > 30_000) {
            // Example: x=40000, y=64, z=0 gives a box from (39999.5, 64, -0.5) to (40000.5, 65,
            // 0.5). The test is strict, so a coordinate of exactly 30,000 keeps the normal box.
            double y = self.method_23318();
            // Return a small one-block box instead of the full bounding box
            cir.setReturnValue(new class_238(
                x - 0.5, y, z - 0.5,
                x + 0.5, y + 1, z + 0.5
            ));
        }
    }
}
