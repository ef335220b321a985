// Stands in for Minecraft's Style: a colour and italics, each unset until given.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, null);

    /**
     * Keeps only colour and italics; Minecraft's Style also holds bold, underline and more.
     */
    public final Integer color;
    public final Boolean italic;

    private Style(Integer color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb, italic);
    }

    Style applyFormat(ChatFormatting format) {
        return format.color == null ? new Style(color, true) : new Style(format.color, italic);
    }

    Style applyTo(Style base) {
        return new Style(color != null ? color : base.color, italic != null ? italic : base.italic);
    }
}
