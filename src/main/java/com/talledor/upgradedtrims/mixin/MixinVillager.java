/*
 * Scales the reputation a villager reports for a player by 1 + 0.2 per emerald-trimmed piece that
 * player wears. Zero and negative reputation are left as vanilla returned them.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public abstract class MixinVillager
{
    @Inject(method = "getPlayerReputation", at = @At("RETURN"), cancellable = true)
    public void emeraldTrim(Player player, CallbackInfoReturnable<Integer> cir) {
        if (TrimsUtil.countEmeraldTrim(player) > 0) {
            if (cir.getReturnValue() > 0) {
                // The int cast truncates: a reputation of 7 with two pieces gives 7*1.4, about
                // 9.8, which is returned as 9.
                cir.setReturnValue((int)(cir.getReturnValue()*(1.0+0.2*TrimsUtil.countEmeraldTrim(player))));
            }
        }
    }
}
