// Stands in for Minecraft's Player: armour kept in the inventory, and experience.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public int f_36101_;
    public int experience;

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Hands stay outside the inventory here, unlike Minecraft.
        return slot.ordinal() < EquipmentSlot.FEET.ordinal() ? super.m_6844_(slot) : inventory.f_35975_.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot.ordinal() < EquipmentSlot.FEET.ordinal()) {
            super.setItemSlot(slot, stack);
        } else {
            inventory.f_35975_.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }

    /** The pickup animation, which has nothing to show here. */
    public void m_7938_(Entity entity, int count) {
    }

    public void m_6756_(int points) {
        // Only adds to a total; Minecraft also raises score, levels and level progress.
        experience += points;
    }

    public static class Inventory {
        /** Feet, legs, chest, head. */
        public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    }
}
