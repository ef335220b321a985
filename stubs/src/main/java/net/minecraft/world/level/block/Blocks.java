// Stands in for Minecraft's Blocks: air, stone, redstone wire and the lightning rod.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block f_50088_ = new RedStoneWireBlock();
    public static final Block LIGHTNING_ROD = new Block();
}
