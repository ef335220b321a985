// Stands in for Minecraft's EquipmentSlot; the armour slots follow the armour list's order.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
