/*
 * Turns translation keys and counts into tooltip components and appends them to an
 * ItemTooltipEvent's line list. A caller builds a heading with tooltipTrim, wraps each effect with
 * tooltipDetailTrim, gathers them with tooltipDetailsList and hands all three to addEffectTooltip,
 * which puts the heading and then its details at the end of the list.
 */
package com.talledor.upgradedcore.helpers;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Builds a trim's block of tooltip lines: a coloured heading, then one indented detail line per
 * effect with how many of the counted pieces are worn.
 */
public class TooltipHelper
{
    public static void addEffectTooltip(ItemTooltipEvent event, Component heading, List<Component> details) {
        event.getToolTip().add(heading);
        event.getToolTip().addAll(details);
    }

    public static Component tooltipTrim(String key, int rgb) {
        // Starts from the empty style and sets only its colour, so the heading carries no other
        // formatting.
        return Component.m_237115_(key).m_130948_(Style.f_131099_.m_178520_(rgb));
    }

    public static List<Component> tooltipDetailsList(Component... details) {
        // Arrays.asList gives a fixed-size view of the array, so callers can read it but not add
        // to or remove from it.
        return Arrays.asList(details);
    }

    public static Component tooltipDetailTrim(Component detail, int count, int max) {
        // For a detail reading "Iron" with count 2 and max 4 the line reads "  Iron (2/4)": two
        // spaces, the detail, then the count suffix.
        return Component.m_237113_("  ").m_7220_(detail).m_130946_(" (" + count + "/" + max + ")");
    }
}
