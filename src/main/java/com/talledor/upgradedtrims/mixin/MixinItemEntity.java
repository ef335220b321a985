/*
 * Forces a dropped item entity to count as fire immune when the stack it gets from m_32055_
 * carries a netherite trim, as judged by TrimsUtil.hasNetheriteTrim.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public class MixinItemEntity
{
    @Inject(at = @At("RETURN"), method = "fireImmune", cancellable = true)
    private void netheriteTrimFireResist(CallbackInfoReturnable<Boolean> cir) {
        ItemEntity itemEntity = (ItemEntity) (Object) this;
        // This runs at RETURN, after vanilla has answered, so it can only turn a false into a
        // true.
        if (TrimsUtil.hasNetheriteTrim(itemEntity.m_32055_())) {
            cir.setReturnValue(true);
        }
    }
}
