// Stands in for Minecraft's ChatFormatting: the formats that the mod applies.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two constants, unlike Minecraft's full set of colours and formats.
     */
    GREEN(0x55FF55), ITALIC(null);

    public final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }
}
