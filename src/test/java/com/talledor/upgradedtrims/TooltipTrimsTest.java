/*
 * Checks the lines the tooltip handler adds, comparing plain strings after translation through the
 * loaded language texts. Each case fills a tooltip list as the game would, posts an
 * ItemTooltipEvent for the local player and compares the final list, so both the text and the
 * position of added lines are tested. Shift state is a static field and is set before each group
 * of asserts that depends on it.
 */
package com.talledor.upgradedtrims;

import static net.minecraft.world.item.armortrim.TrimMaterials.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talledor.upgradedtrims.handlers.TooltipTrimsEvent;
import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

import standin.ModLoader;

/** Tooltips, read through the mod's lang file. */
class TooltipTrimsTest extends ModTest {
    /**
     * A client-side player of its own, separate from ModTest's player; the trims counted in these
     * tests are the ones it wears.
     */
    private final LocalPlayer localPlayer = new LocalPlayer(level, 0.5D, 64.0D, 0.5D);

    private List<String> tooltip(ItemStack stack, Component... lines) {
        // Set on the Minecraft instance before posting, so the handler sees this player as the
        // local one.
        Minecraft.m_91087_().f_91074_ = localPlayer;
        // Copied into an ArrayList because List.of is immutable and the handler inserts lines.
        List<Component> toolTip = new ArrayList<>(List.of(lines));
        post(new ItemTooltipEvent(stack, localPlayer, toolTip));
        return toolTip.stream().map(Component::getString).toList();
    }

    @Test
    void aTrimAddsItsHeadingAndDetailForTheLocalPlayersPieces() {
        wearing(localPlayer, f_266000_, 2);
        // Two iron pieces on the local player: 0.25 each gives the 0.5 shown, with (2/4) for the
        // count.
        assertEquals(List.of("Diamond Chestplate", "Iron Trim:", "  §a0.5 less damage taken (2/4)"),
                tooltip(trimmed(Items.DIAMOND_CHESTPLATE, f_266000_), Component.m_237113_("Diamond Chestplate")));
    }

    @Test
    void diamondDurabilityLinesFollowTheShiftKeyAtEachAnchor() {
        ItemStack stack = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_);
        // Pool damage 64 of 264, and item damage 28 of 528.
        TrimsUtil.setDiamondDamage(stack, 64);
        stack.m_41721_(28);
        Component name = Component.m_237113_("Diamond Chestplate");
        Component durability = Component.m_237110_("item.durability", 500, 528);
        Component registryName = Component.m_237113_("minecraft:diamond_chestplate");
        String diamondHeading = "Diamond Trim:";
        String diamondDetail = "  §a50% more durability (1/1)";

        Screen.shiftDown = false;
        // Without shift the vanilla durability line is replaced in place by the combined one: 792
        // - (28 + 64) = 700 of 528 + 264 = 792.
        assertEquals(List.of("Diamond Chestplate", "Durability: 700 / 792", diamondHeading, diamondDetail), tooltip(stack, name, durability));
        // With no durability line but a registry-name line, the combined line goes just before the
        // registry name.
        assertEquals(List.of("Diamond Chestplate", "Durability: 700 / 792", "minecraft:diamond_chestplate", diamondHeading, diamondDetail), tooltip(stack, name, registryName));
        // With neither anchor it goes last, after the trim lines.
        assertEquals(List.of("Diamond Chestplate", diamondHeading, diamondDetail, "Durability: 700 / 792"), tooltip(stack, name));

        // Screen.shiftDown is static and outlives the test, so every test that depends on shift
        // sets it itself.
        Screen.shiftDown = true;
        // With shift the vanilla line stays at 528 - 28 = 500 and the pool line follows it at 264
        // - 64 = 200.
        assertEquals(List.of("Diamond Chestplate", "Durability: 500 / 528", "Diamond durability: 200 / 264", diamondHeading, diamondDetail), tooltip(stack, name, durability));
        // The pool line also lands before the registry name, just after the vanilla line.
        assertEquals(List.of("Diamond Chestplate", "Durability: 500 / 528", "Diamond durability: 200 / 264", "minecraft:diamond_chestplate", diamondHeading, diamondDetail), tooltip(stack, name, registryName));
    }

    @Test
    void effectLinesGoInItalicsAtTheIndexGiven() {
        List<Component> toolTip = new ArrayList<>(List.of(Component.m_237113_("first"), Component.m_237113_("last")));
        // Called directly with index 1, so the heading and description go between the two existing
        // lines.
        TooltipTrimsEvent.trimsEffectTooltip(new ItemTooltipEvent(ItemStack.EMPTY, localPlayer, toolTip), trimmed(Items.DIAMOND_BOOTS, f_265870_), 1);
        assertEquals(List.of("first", "Redstone Upgrade", "Powers redstone wire underfoot", "last"), toolTip.stream().map(Component::getString).toList());
        for (Component line : toolTip.subList(1, 3)) {
            assertEquals(true, ((MutableComponent) line).getStyle().italic);
            assertEquals(0x971607, ((MutableComponent) line).getStyle().color);
        }
    }

    @Test
    void onTheServerSideOnlyTheEffectsAreRegistered() throws Exception {
        // Loaded again after the client load in loadMod; the asserts below expect only the effect
        // handler to be active afterwards.
        ModLoader.load(UpgradedTrims.class, Dist.DEDICATED_SERVER);
        wearing(localPlayer, f_265896_, 1);
        // No trim lines are added on the server side.
        assertEquals(List.of("Diamond Chestplate"), tooltip(trimmed(Items.DIAMOND_CHESTPLATE, f_265896_), Component.m_237113_("Diamond Chestplate")));
        // One netherite piece still takes 10% off, turning 10 into 9, so the effect handler did
        // register.
        assertEquals(9.0F, post(new LivingHurtEvent(localPlayer, 10.0F)).getAmount());
    }
}
