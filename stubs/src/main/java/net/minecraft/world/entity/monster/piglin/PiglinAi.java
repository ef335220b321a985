// Stands in for Minecraft's PiglinAi: whether an entity wears golden armour.
package net.minecraft.world.entity.monster.piglin;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class PiglinAi {
    public static boolean isWearingGold(LivingEntity entity) {
        // Judges by name prefix; Minecraft checks the armour's material.
        return List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD).stream()
                .map(entity::m_6844_)
                .anyMatch(stack -> !stack.m_41619_() && stack.m_41720_().key.path().startsWith("golden_"));
    }
}
