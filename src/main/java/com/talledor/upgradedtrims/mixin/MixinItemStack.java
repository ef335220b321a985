/*
 * Diamond-trimmed stacks get a second damage pool, kept in the stack's tag as trimDiamondDamage
 * and capped at half of m_41776_. hurt lets vanilla apply a hit first, moves the share that fits
 * into the pool and takes that share back off m_41773_. The three bar methods then draw m_41773_
 * and the pool as one bar over m_41776_ plus the cap.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class MixinItemStack
{
    /**
     * Runs after vanilla has applied the damage. The diamond pool takes up to its remaining room,
     * that same amount is added back to m_41773_, and whether the stack broke is decided again.
     */
    @Inject(at = @At("RETURN"), method = "hurt", cancellable = true)
    private void diamondTrimDurability(int damage, RandomSource randomSource, @Nullable ServerPlayer serverPlayer, CallbackInfoReturnable<Boolean> cir) {
        ItemStack itemStack = (ItemStack)(Object)this;
        // Once the pool is full, this whole block is skipped and vanilla's result stands.
        if (TrimsUtil.hasDiamondTrim(itemStack) && TrimsUtil.getDiamondDamage(itemStack) < TrimsUtil.getDiamondMaxDamage(itemStack)) {
            // Example: an m_41776_ of 100 gives a cap of 50. With 45 stored and a hit of 8, only 5
            // fit, so the pool reaches 50, m_41773_ drops by 5 and the other 3 stay applied.
            if (damage > TrimsUtil.getDiamondMaxDamage(itemStack) - TrimsUtil.getDiamondDamage(itemStack)) {
                int absorbed = TrimsUtil.getDiamondMaxDamage(itemStack) - TrimsUtil.getDiamondDamage(itemStack);
                TrimsUtil.setDiamondDamage(itemStack, TrimsUtil.getDiamondDamage(itemStack) + absorbed);
                itemStack.m_41721_(itemStack.m_41773_() - absorbed);
            }
            else {
                TrimsUtil.setDiamondDamage(itemStack, TrimsUtil.getDiamondDamage(itemStack) + damage);
                itemStack.m_41721_(itemStack.m_41773_() - damage);
            }
            // Vanilla's return is replaced with a check on the adjusted values, so a hit the pool
            // soaked up can stop reporting a break.
            cir.setReturnValue(itemStack.m_41773_() >= itemStack.m_41776_());
        }
    }

    @Inject(method = "isBarVisible", at = @At("RETURN"), cancellable = true)
    public void diamondTrimIsBarVisible(CallbackInfoReturnable<Boolean> cir) {
        ItemStack itemStack = (ItemStack)(Object)this;
        // Only a hidden bar is changed: a trimmed stack shows one as soon as the pool holds any
        // damage.
        if (!cir.getReturnValue()) {
            if (TrimsUtil.hasDiamondTrim(itemStack)) {
                cir.setReturnValue(TrimsUtil.getDiamondDamage(itemStack) > 0);
            }
        }
    }

    @Inject(method = "getBarWidth", at = @At("HEAD"), cancellable = true)
    public void diamondTrimBarWidth(CallbackInfoReturnable<Integer> cir) {
        ItemStack itemStack = (ItemStack)(Object)this;
        if (TrimsUtil.hasDiamondTrim(itemStack)) {
            // Injecting at HEAD and cancelling skips vanilla's width. For example, m_41773_ 20 and
            // a pool of 10 with m_41776_ 100 gives round(13 - 30*13/150) = round(10.4) = 10.
            cir.setReturnValue(Math.round(13.0F - (itemStack.m_41773_() + TrimsUtil.getDiamondDamage(itemStack)) * 13.0F / (itemStack.m_41776_() + TrimsUtil.getDiamondMaxDamage(itemStack))));
        }
    }

    @Inject(method = "getBarColor", at = @At("HEAD"), cancellable = true)
    public void diamondTrimBarColor(CallbackInfoReturnable<Integer> cir) {
        ItemStack itemStack = (ItemStack)(Object)this;
        if (TrimsUtil.hasDiamondTrim(itemStack)) {
            float stackMaxDamage = itemStack.m_41776_() + TrimsUtil.getDiamondMaxDamage(itemStack);
            // fraction is the unused share of the combined total, floored at 0; 30 used out of 150
            // gives 0.8, which is passed on as 0.8/3.
            float fraction = Math.max(0.0F, (stackMaxDamage - (itemStack.m_41773_() + TrimsUtil.getDiamondDamage(itemStack))) / stackMaxDamage);
            cir.setReturnValue(Mth.m_14169_(fraction / 3.0F, 1.0F, 1.0F));
        }
    }
}
