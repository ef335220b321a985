// Stands in for Minecraft's ItemStack: an item with its count, damage, tag and enchantments.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    /**
     * Damage and enchantments are plain fields here, while Minecraft writes both into the stack's
     * tag, so damaging or enchanting never creates a tag.
     */
    private int damage;
    private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Puts an armour trim of that material on the stack, where the game keeps it. */
    public ItemStack trim(ResourceKey<TrimMaterial> material) {
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("material", material.m_135782_().toString());
        m_41784_().m_128365_("Trim", trim);
        return this;
    }

    public ItemStack enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
        return this;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public int m_41776_() { return item == null ? 0 : item.maxDamage; }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }

    public boolean m_41768_() { return damage > 0; }

    public Item m_41720_() { return item; }

    public boolean m_150930_(Item item) { return this.item == item; }

    public int m_41613_() { return count; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** Adds the damage and says whether the stack broke. */
    public boolean hurt(int amount, RandomSource random, ServerPlayer player) {
        // Ignores Unbreaking, random and player; Minecraft skips items without durability, but
        // here a maximum of 0 always reports broken.
        m_41721_(damage + amount);
        return damage >= m_41776_();
    }

    public boolean isBarVisible() {
        return m_41768_();
    }

    public int getBarWidth() {
        return Math.round(13.0F - damage * 13.0F / m_41776_());
    }

    public int getBarColor() {
        return Mth.m_14169_(Math.max(0.0F, (m_41776_() - damage) / (float) m_41776_()) / 3.0F, 1.0F, 1.0F);
    }
}
