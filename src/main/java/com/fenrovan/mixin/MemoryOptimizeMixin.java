package com.fenrovan.mixin;

import com.fenrovan.FenroVanConfig;
import com.fenrovan.FenroVanMod;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Level - Periodic Memory Diagnostics.
 *
 * Every 12 000 block-entity ticks of a level, it logs the current heap usage
 * at debug level.
 */
@Mixin(class_1937.class)
public class MemoryOptimizeMixin {

    /**
     * Counts block-entity ticks per level instance, so each level logs on its own schedule.
     */
    private long fenrovan$levelTickCount = 0;

    @Inject(method = "tickBlockEntities", at = @At("TAIL"))
    private void onTickBlockEntitiesTail(CallbackInfo ci) {
        if (!FenroVanConfig.periodicGcEnabled) return;
        // Counts only while enabled, so turning the flag off pauses the schedule.
        fenrovan$levelTickCount++;

        // Run memory diagnostics every 12 000 ticks (10 minutes at 20 TPS)
        if (fenrovan$levelTickCount % 12000 == 0) {
            // Integer division rounds each figure down to whole MiB.
            long freeMB  = Runtime.getRuntime().freeMemory()  / (1024 * 1024);
            long totalMB = Runtime.getRuntime().totalMemory() / (1024 * 1024);
            long maxMB   = Runtime.getRuntime().maxMemory()   / (1024 * 1024);
            // E.g. total 2048 and free 512 give 1536 used. Because of rounding, this can be off by
            // one MiB.
            long usedMB  = totalMB - freeMB;

            FenroVanMod.LOGGER.debug(
                "[FenroVan] Heap usage: {}MB used / {}MB total / {}MB max",
                usedMB, totalMB, maxMB
            );
        }
    }
}
