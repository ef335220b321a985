// Stands in for Minecraft's Attributes: movement speed and luck.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute();
    public static final Attribute f_22286_ = new Attribute();
}
