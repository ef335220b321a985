// Stands in for Minecraft's Item: its name, slot, durability and repair material.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    public final ResourceLocation key;
    public final EquipmentSlot slot;
    public final int maxDamage;
    private final Item repairItem;

    public Item(String name, EquipmentSlot slot, int maxDamage, Item repairItem) {
        this.key = new ResourceLocation("minecraft", name);
        this.slot = slot;
        this.maxDamage = maxDamage;
        this.repairItem = repairItem;
    }

    /**
     * Minecraft's base Item always refuses repair; here a set repair item is accepted.
     */
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return repairItem != null && repair.m_150930_(repairItem);
    }
}
