// Stands in for Minecraft's AttributeMap: an entity's modifiers, kept by UUID.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeMap {
    private final Map<Attribute, Map<UUID, AttributeModifier>> modifiers = new HashMap<>();

    public void m_22178_(Multimap<Attribute, AttributeModifier> map) {
        map.forEach((attribute, modifier) -> modifiers.computeIfAbsent(attribute, a -> new HashMap<>()).put(modifier.id(), modifier));
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> map) {
        map.forEach((attribute, modifier) -> modifiers.getOrDefault(attribute, new HashMap<>()).remove(modifier.id()));
    }

    /** The amounts of the attribute's modifiers, added up. */
    public double amount(Attribute attribute) {
        // Sums amounts with no base value and ignores each operation, unlike Minecraft's attribute
        // values.
        return modifiers.getOrDefault(attribute, Map.of()).values().stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
