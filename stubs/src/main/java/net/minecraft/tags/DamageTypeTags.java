// Stands in for Minecraft's DamageTypeTags: the lightning tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268725_ = new TagKey<>(new ResourceLocation("minecraft", "is_lightning"));
}
