/*
 * Decides whether armour carries a given trim material and counts such pieces on a living entity.
 * countTrim walks the four armour slots and asks getTrim about each with armourOnly set, so held
 * items never add to the count. getTrim rejects stacks that fail its first checks before any tag
 * is read, then compares the stored material string with the key's location text.
 */
package com.talledor.upgradedcore.utils;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.TrimMaterial;

/**
 * Reads armour trims the way the game keeps them: compound "Trim" in the stack's tag, with the
 * material's location under "material".
 */
public class TrimUtil
{
    /**
     * Head to feet, with the hand slots left out, which is what caps countTrim at 4.
     */
    private static final EquipmentSlot[] ARMOUR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /**
     * With armourOnly, a stack counts only when it goes in an armour slot.
     */
    public static boolean getTrim(ItemStack itemStack, ResourceKey<TrimMaterial> material, boolean armourOnly) {
        // Both checks come before the tag is read, so a stack failing either one never reaches the
        // comparison below.
        if (itemStack.m_41619_() || !itemStack.m_41782_()) {
            return false;
        }
        EquipmentSlot slot = LivingEntity.m_147233_(itemStack);
        // Without armourOnly any slot counts, so a trimmed held item can match.
        if (armourOnly && (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND)) {
            return false;
        }
        // A ResourceLocation's text is namespace:path, so the stored string must match that form
        // exactly, namespace included.
        return itemStack.m_41783_().m_128469_("Trim").m_128461_("material").equals(material.m_135782_().toString());
    }

    /**
     * How many of the four armour slots hold a stack with that trim, 0 to 4.
     */
    public static int countTrim(LivingEntity livingEntity, ResourceKey<TrimMaterial> material) {
        int count = 0;
        for (EquipmentSlot slot : ARMOUR_SLOTS) {
            if (getTrim(livingEntity.m_6844_(slot), material, true)) {
                count++;
            }
        }
        return count;
    }
}
