// Stands in for Minecraft's Entity: something at a position in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    public final double x;
    public final double y;
    public final double z;
    public boolean sprinting;
    public boolean onGround;
    private boolean removed;
    private final RandomSource random = new RandomSource();

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // Every new entity joins its level at once here; a Minecraft entity stays out of the level
        // until something adds it.
        level.addEntity(this);
    }

    public Level m_9236_() { return level; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The block under the feet. */
    public BlockPos m_20097_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2D), (int) Math.floor(z));
    }

    public boolean m_20142_() { return sprinting; }

    public boolean m_20096_() { return onGround; }

    public boolean m_6084_() { return !removed; }

    public RandomSource m_217043_() { return random; }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        level.removeEntity(this);
    }

    public enum RemovalReason {
        KILLED
    }
}
