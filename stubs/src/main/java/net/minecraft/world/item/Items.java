// Stands in for Minecraft's Items: a diamond and some diamond gear.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class Items {
    public static final Item f_42415_ = new Item("diamond", EquipmentSlot.MAINHAND, 0, null);
    public static final Item DIAMOND_HELMET = new Item("diamond_helmet", EquipmentSlot.HEAD, 363, f_42415_);
    public static final Item DIAMOND_CHESTPLATE = new Item("diamond_chestplate", EquipmentSlot.CHEST, 528, f_42415_);
    public static final Item DIAMOND_LEGGINGS = new Item("diamond_leggings", EquipmentSlot.LEGS, 495, f_42415_);
    public static final Item DIAMOND_BOOTS = new Item("diamond_boots", EquipmentSlot.FEET, 429, f_42415_);
    public static final Item DIAMOND_SWORD = new Item("diamond_sword", EquipmentSlot.MAINHAND, 1561, f_42415_);
}
