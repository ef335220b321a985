/*
 * Makes PiglinAi's isWearingGold check also succeed for any entity on which
 * TrimsUtil.countGoldTrim finds at least one gold-trimmed piece.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public class MixinPiglinAI
{
    @Inject(at = @At("RETURN"), method = "isWearingGold", cancellable = true)
    private static void goldTrim(LivingEntity livingEntity, CallbackInfoReturnable<Boolean> cir) {
        // Injected at RETURN, so a vanilla true is never cleared; only a false is raised to true.
        if (TrimsUtil.countGoldTrim(livingEntity) > 0) {
            cir.setReturnValue(true);
        }
    }
}
