// Stands in for Minecraft's Mth: a colour from hue, saturation and value.
package net.minecraft.util;

public class Mth {
    public static int m_14169_(float hue, float saturation, float value) {
        float sector = hue * 6.0F;
        float f = sector - (int) sector;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float[] rgb = switch ((int) sector % 6) {
            case 0 -> new float[] {value, t, p};
            case 1 -> new float[] {q, value, p};
            case 2 -> new float[] {p, value, t};
            case 3 -> new float[] {p, q, value};
            case 4 -> new float[] {t, p, value};
            default -> new float[] {value, p, q};
        };
        // Channels are not clamped to 0..255, unlike Minecraft, which clamps each one.
        return (int) (rgb[0] * 255.0F) << 16 | (int) (rgb[1] * 255.0F) << 8 | (int) (rgb[2] * 255.0F);
    }
}
