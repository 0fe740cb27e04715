package com.fenrovan.mixin;

import com.fenrovan.FenroVanConfig;
import com.fenrovan.FenroVanMod;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for ServerLevel — Chunk Load Monitor.
 *
 * Counts the loaded chunks and logs a debug warning when the number
 * exceeds a threshold.
 */
@Mixin(class_3218.class)
public class ChunkLoadOptimizeMixin {

    /**
     * Each level instance has its own counter, so every level checks on its own schedule.
     */
    private int fenrovan$tickCounter = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTickStart(CallbackInfo ci) {
        // The counter only advances while enabled, so turning the monitor off delays the next
        // check.
        if (!FenroVanConfig.chunkMonitorEnabled) return;
        // Check the loaded chunk count once every 100 ticks (~5 seconds)
        // to minimize any performance impact
        fenrovan$tickCounter++;
        // The first check is on this level's 100th tick, then every 100th after that.
        if (fenrovan$tickCounter % 100 == 0) {
            class_3218 level = (class_3218) (Object) this;
            int loadedChunks = level.method_14178().method_14151();
            // The comparison is strict: exactly chunkWarningThreshold chunks (1000 by default)
            // logs nothing.
            if (loadedChunks > FenroVanConfig.chunkWarningThreshold) {
                FenroVanMod.LOGGER.debug(
                    "[FenroVan] High chunk count in {}: {} chunks loaded",
                    level.method_27983().method_29177(), loadedChunks);
            }
        }
    }
}
