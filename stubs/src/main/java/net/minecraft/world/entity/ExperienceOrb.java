// Stands in for Minecraft's ExperienceOrb: an orb of some value.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public int f_20770_;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level, x, y, z);
        f_20770_ = value;
    }
}
