/*
 * Wraps TrimUtil into has and count helpers per trim material, so the mixins can ask whether one
 * stack carries a material or how many equipped pieces of an entity do. The diamond helpers also
 * keep a per-stack damage counter in the stack's tag under trimDiamondDamage. MixinItemStack reads
 * and writes that counter alongside m_41773_.
 */
package com.talledor.upgradedtrims.utils.check;

import com.talledor.upgradedcore.utils.TrimUtil;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.TrimMaterials;

public class TrimsUtil
{
    /**
     * Every has and wear method passes true as the third argument of TrimUtil.getTrim, and each
     * count method hands the whole entity to TrimUtil.countTrim. The methods differ only in their
     * TrimMaterials constant.
     */
    public static boolean hasQuartzTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, TrimMaterials.f_265905_, true);
    }

    public static int countQuartzTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265905_);
    }

    public static boolean hasIronTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_266000_, true);
    }

    public static int countIronTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_266000_);
    }

    public static boolean hasNetheriteTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_265896_, true);
    }

    public static int countNetheriteTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265896_);
    }

    public static boolean hasRedstoneTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, TrimMaterials.f_265870_, true);
    }

    /**
     * Looks only at the FEET slot, while countRedstoneTrim is given the whole entity.
     */
    public static boolean wearRedstoneTrimBoots(LivingEntity livingEntity) {
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.FEET), TrimMaterials.f_265870_, true);
    }

    public static int countRedstoneTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265870_);
    }

    public static boolean hasCopperTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, TrimMaterials.f_265969_, true);
    }

    public static int countCopperTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265969_);
    }

    public static boolean wearCopperTrimBoots(LivingEntity livingEntity) {
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.FEET), TrimMaterials.f_265969_, true);
    }

    public static boolean hasGoldTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, TrimMaterials.f_265937_, true);
    }

    public static int countGoldTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265937_);
    }

    public static boolean hasEmeraldTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_266071_, true);
    }

    public static int countEmeraldTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_266071_);
    }

    public static boolean hasDiamondTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_266027_, true);
    }

    /**
     * Negative inputs are stored as 0, but there is no upper bound here; MixinItemStack.hurt keeps
     * the value at or below getDiamondMaxDamage itself.
     */
    public static void setDiamondDamage(ItemStack itemStack, int damage) {
        // This key must match the one getDiamondDamage reads.
        itemStack.m_41784_().m_128405_("trimDiamondDamage", Math.max(0, damage));
    }

    public static int getDiamondDamage(ItemStack itemStack) {
        // Clamps again on read, so a negative value placed in the tag some other way still reads
        // as 0.
        return Math.max(itemStack.m_41784_().m_128451_("trimDiamondDamage"), 0);
    }

    public static int getDiamondMaxDamage(ItemStack itemStack) {
        // Integer division: an m_41776_ of 1561 gives a cap of 780, and 0 or 1 gives a cap of 0. A
        // cap of 0 leaves the pool always full in MixinItemStack.hurt, so nothing is absorbed.
        return itemStack.m_41776_()/2;
    }

    public static boolean wearDiamondTrimESlot(LivingEntity livingEntity, EquipmentSlot slot) {
        // A null slot returns false before the entity's equipment is queried.
        return slot != null && TrimUtil.getTrim(livingEntity.m_6844_(slot), TrimMaterials.f_266027_, true);
    }

    public static boolean hasLapisTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_265981_, true);
    }

    public static boolean hasAmethystTrim(ItemStack stack) {
        return TrimUtil.getTrim(stack, TrimMaterials.f_265872_, true);
    }

    public static int countAmethystTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, TrimMaterials.f_265872_);
    }
}
