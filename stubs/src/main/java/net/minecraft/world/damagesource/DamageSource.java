// Stands in for Minecraft's DamageSource: a hit with the tags of its damage type.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;

public class DamageSource {
    private final List<TagKey<DamageType>> tags;

    public DamageSource(List<TagKey<DamageType>> tags) {
        this.tags = tags;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
