/*
 * Builds client-side item tooltips for armor trims. onItemTooltipEvent handles each tooltip event:
 * for every trim material found on the hovered stack, it hands TooltipHelper a coloured header
 * plus detail lines whose numbers scale with how many matching trims the local player wears. For
 * stacks with a diamond trim, it then scans the finished tooltip for an anchor line and calls
 * trimsDiamondDuraTooltip to insert or rewrite durability lines there. trimsEffectTooltip is a
 * separate static helper that inserts short italic lines, one per trim present, starting at a
 * given index. All trim data is read through TrimsUtil.
 */
package com.talledor.upgradedtrims.handlers;

import com.talledor.upgradedcore.helpers.TooltipHelper;
import com.talledor.upgradedtrims.UpgradedTrims;
import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed on the Forge bus for the client distribution only, where the Minecraft client player
 * and the Screen calls used below are available.
 */
@Mod.EventBusSubscriber(modid = "upgradedtrims", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TooltipTrimsEvent {
    /**
     * Inserts one italic line per trim present, starting at iLine and advancing by one after each.
     * Lines therefore appear in the fixed order quartz, iron, netherite, redstone, copper, gold,
     * emerald, diamond, lapis, amethyst instead of stacking in reverse. Each line uses the same
     * colour value as that trim's header in onItemTooltipEvent. Reassigning iLine changes only the
     * local copy, so the caller's index does not move. Example: quartz and gold present with iLine
     * 3 puts quartz at 3 and gold at 4.
     */
    public static void trimsEffectTooltip(ItemTooltipEvent event, ItemStack itemStack, Integer iLine) {
        if (TrimsUtil.hasQuartzTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.quartz_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0xE3D4C4)));
            iLine++;
        }
        if (TrimsUtil.hasIronTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.iron_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0xECECEC)));
            iLine++;
        }
        if (TrimsUtil.hasNetheriteTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.netherite_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x625859)));
            iLine++;
        }
        if (TrimsUtil.hasRedstoneTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.redstone_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x971607)));
            iLine++;
            // Redstone gets a second line only when LivingEntity.m_147233_ returns FEET for this
            // stack; it goes right under the first redstone line and also advances iLine.
            if (LivingEntity.m_147233_(itemStack) == EquipmentSlot.FEET) {
                event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.redstone_feet_upgraded")
                        .m_130940_(ChatFormatting.ITALIC)
                        .m_130948_(Style.f_131099_.m_178520_(0x971607)));
                iLine++;
            }
        }
        if (TrimsUtil.hasCopperTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.copper_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0xB4684D)));
            iLine++;
        }
        if (TrimsUtil.hasGoldTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.gold_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0xDEB12D)));
            iLine++;
        }
        if (TrimsUtil.hasEmeraldTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.emerald_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x11A036)));
            iLine++;
        }
        if (TrimsUtil.hasDiamondTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.diamond_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x6EECD2)));
            iLine++;
        }
        if (TrimsUtil.hasLapisTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.lapis_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x416E97)));
            iLine++;
        }
        // Amethyst is the last check, so iLine is not advanced afterwards.
        if (TrimsUtil.hasAmethystTrim(itemStack)) {
            event.getToolTip().add(iLine, Component.m_237115_("tooltip.upgradedtrims.amethyst_upgraded")
                    .m_130940_(ChatFormatting.ITALIC)
                    .m_130948_(Style.f_131099_.m_178520_(0x9A5CC6)));
        }
    }
    /**
     * Writes the diamond-trim durability at iLine, which onItemTooltipEvent picks from the
     * tooltip. duraLine true means iLine already holds the vanilla "item.durability" line. False
     * means iLine is the spot to insert before: an id line, an nbt line, or the end of the list.
     * When Screen.m_96638_() is true the two pools are shown separately; otherwise they are summed
     * into one line.
     */
    public static void trimsDiamondDuraTooltip(ItemTooltipEvent event, ItemStack itemStack, Integer iLine, Boolean duraLine){
        // Split view: the stack's own durability stays as the vanilla line, and the diamond pool
        // follows at iLine + 1. It reads as getDiamondMaxDamage minus getDiamondDamage over
        // getDiamondMaxDamage, e.g. max 100 and damage 20 give 80 / 100.
        if (Screen.m_96638_()) {
            if (duraLine) {
                event.getToolTip().add(iLine + 1,
                        Component.m_237110_("tooltip.upgradedtrims.diamond_durability",
                                        TrimsUtil.getDiamondMaxDamage(itemStack) - TrimsUtil.getDiamondDamage(itemStack),
                                        TrimsUtil.getDiamondMaxDamage(itemStack))
                                .m_130948_(Style.f_131099_.m_178520_(0x6EECD2)));
            } else {
                // No vanilla durability line exists here, so one is inserted at iLine from
                // m_41776_() minus m_41773_() over m_41776_(). This pushes the anchor line down,
                // and the diamond line then lands directly under the new line.
                event.getToolTip().add(iLine,
                        Component.m_237110_("item.durability",
                                itemStack.m_41776_() - itemStack.m_41773_(),
                                itemStack.m_41776_()));
                event.getToolTip().add(iLine + 1,
                        Component.m_237110_("tooltip.upgradedtrims.diamond_durability",
                                        TrimsUtil.getDiamondMaxDamage(itemStack) - TrimsUtil.getDiamondDamage(itemStack),
                                        TrimsUtil.getDiamondMaxDamage(itemStack))
                                .m_130948_(Style.f_131099_.m_178520_(0x6EECD2)));
            }
        } else {
            // Combined view: remaining and maximum add both pools. Example: diamond max 100 and
            // damage 20, with stack m_41776_ 250 and m_41773_ 50, give (100+250)-(20+50) = 280
            // over 350.
            if (duraLine) {
                // set replaces the existing vanilla durability line in place instead of adding a
                // second one.
                event.getToolTip().set(iLine,
                        Component.m_237110_("item.durability",
                                        TrimsUtil.getDiamondMaxDamage(itemStack) + itemStack.m_41776_() - (TrimsUtil.getDiamondDamage(itemStack) + itemStack.m_41773_()),
                                        TrimsUtil.getDiamondMaxDamage(itemStack) + itemStack.m_41776_())
                                .m_130948_(Style.f_131099_.m_178520_(0x6EECD2)));
            } else {
                // With no vanilla line to replace, the combined line is inserted before the anchor
                // line at iLine.
                event.getToolTip().add(iLine,
                        Component.m_237110_("item.durability",
                                        TrimsUtil.getDiamondMaxDamage(itemStack) + itemStack.m_41776_() - (TrimsUtil.getDiamondDamage(itemStack) + itemStack.m_41773_()),
                                        TrimsUtil.getDiamondMaxDamage(itemStack) + itemStack.m_41776_())
                                .m_130948_(Style.f_131099_.m_178520_(0x6EECD2)));
            }
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onItemTooltipEvent(ItemTooltipEvent event) {
        // duraString is the exact text of the vanilla durability line for this stack, built from
        // the same key and numbers, so the scan below can match it against tooltip lines.
        ItemStack itemStack = event.getItemStack();
        String duraString = Component.m_237110_("item.durability",
                itemStack.m_41776_() - itemStack.m_41773_(),
                itemStack.m_41776_()).getString();
        // nbtString stays null when m_41782_() is false. The scan tests m_41782_() before using
        // it, so String.contains is never handed null, which would throw a NullPointerException.
        String nbtString = null;
        if(itemStack.m_41782_())
            nbtString = Component.m_237110_("item.nbt_tags", itemStack.m_41783_().m_128431_().size()).getString();

        // Each trim block passes tooltipTrim a translation key and colour. It passes
        // tooltipDetailTrim a detail component, the trim count for the local player
        // (Minecraft.m_91087_().f_91074_), and a fixed 4 or 1. With a count above zero, the shown
        // value is the per-trim amount times the count, prefixed with the §a colour code;
        // otherwise the uncoloured base amount is shown. Quartz with 3 trims gives "§a30%"; with
        // none it gives "10%".
        if (TrimsUtil.hasQuartzTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.quartz", 0xE3D4C4), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.quartz_detail",
                            TrimsUtil.countQuartzTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 10 * TrimsUtil.countQuartzTrim(Minecraft.m_91087_().f_91074_) + "%" : "10%"),
                            TrimsUtil.countQuartzTrim(Minecraft.m_91087_().f_91074_), 4)
            ));
        }
        // Iron and gold show a plain number rather than a percent: 2 trims give "§a0.5", while
        // none gives the double 0.25.
        if (TrimsUtil.hasIronTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.iron", 0xECECEC), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.iron_detail",
                            TrimsUtil.countIronTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 0.25 * TrimsUtil.countIronTrim(Minecraft.m_91087_().f_91074_) : 0.25),
                            TrimsUtil.countIronTrim(Minecraft.m_91087_().f_91074_), 4)
            ));
        }
        if (TrimsUtil.hasNetheriteTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.netherite", 0x625859), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.netherite_detail",
                            TrimsUtil.countNetheriteTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 10 * TrimsUtil.countNetheriteTrim(Minecraft.m_91087_().f_91074_) + "%" : "10%"),
                            TrimsUtil.countNetheriteTrim(Minecraft.m_91087_().f_91074_), 4)
            ));
        }
        // The second redstone detail turns the boots word green when wearRedstoneTrimBoots holds
        // and then reports the redstone count. Without those boots it reports 0.
        if (TrimsUtil.hasRedstoneTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.redstone", 0x971607), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.redstone_detail",
                            TrimsUtil.countRedstoneTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 5 * TrimsUtil.countRedstoneTrim(Minecraft.m_91087_().f_91074_) + "%" : "5%"),
                            TrimsUtil.countRedstoneTrim(Minecraft.m_91087_().f_91074_), 4),
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.redstone_detail2",
                            TrimsUtil.wearRedstoneTrimBoots(Minecraft.m_91087_().f_91074_) ?
                                    Component.m_237115_("tooltip.upgradedtrims.boots").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedtrims.boots")),
                            TrimsUtil.wearRedstoneTrimBoots(Minecraft.m_91087_().f_91074_) ?
                                    TrimsUtil.countRedstoneTrim(Minecraft.m_91087_().f_91074_) : 0, 4)
            ));
        }
        // The second copper detail is all or nothing: 1 of 1 when wearCopperTrimBoots holds, else
        // 0.
        if (TrimsUtil.hasCopperTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.copper", 0xB4684D), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.copper_detail",
                            TrimsUtil.countCopperTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 25 * TrimsUtil.countCopperTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"),
                            TrimsUtil.countCopperTrim(Minecraft.m_91087_().f_91074_), 4),
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.copper_detail2",
                            TrimsUtil.wearCopperTrimBoots(Minecraft.m_91087_().f_91074_) ?
                                    Component.m_237115_("tooltip.upgradedtrims.boots").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedtrims.boots")),
                            TrimsUtil.wearCopperTrimBoots(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)
            ));
        }
        if (TrimsUtil.hasGoldTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.gold", 0xDEB12D), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.gold_detail",
                            TrimsUtil.countGoldTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 0.25 * TrimsUtil.countGoldTrim(Minecraft.m_91087_().f_91074_) : 0.25),
                            TrimsUtil.countGoldTrim(Minecraft.m_91087_().f_91074_), 4),
                    TooltipHelper.tooltipDetailTrim(Component.m_237115_("tooltip.upgradedtrims.gold_detail2"),
                            TrimsUtil.countGoldTrim(Minecraft.m_91087_().f_91074_), 1)
            ));
        }
        if (TrimsUtil.hasEmeraldTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.emerald", 0x11A036), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.emerald_detail",
                            TrimsUtil.countEmeraldTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 20 * TrimsUtil.countEmeraldTrim(Minecraft.m_91087_().f_91074_) + "%" : "20%"),
                            TrimsUtil.countEmeraldTrim(Minecraft.m_91087_().f_91074_), 4)
            ));
        }
        // Diamond and lapis details are fixed, already-green texts with count 1 of 1, whatever the
        // player wears.
        if (TrimsUtil.hasDiamondTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.diamond", 0x6EECD2), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.diamond_detail",
                            "§a50%"), 1, 1)
            ));
        }
        if (TrimsUtil.hasLapisTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.lapis", 0x416E97), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.lapis_detail",
                            "§a20%"), 1, 1)
            ));
        }
        if (TrimsUtil.hasAmethystTrim(itemStack)) {
            TooltipHelper.addEffectTooltip(event, TooltipHelper.tooltipTrim("tooltip.upgradedtrims.amethyst", 0x9A5CC6), TooltipHelper.tooltipDetailsList(
                    TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedtrims.amethyst_detail",
                            TrimsUtil.countAmethystTrim(Minecraft.m_91087_().f_91074_) > 0 ?
                                    "§a" + 10 * TrimsUtil.countAmethystTrim(Minecraft.m_91087_().f_91074_) + "%" : "10%"),
                            TrimsUtil.countAmethystTrim(Minecraft.m_91087_().f_91074_), 4)
            ));
        }
        // Runs after every trim header has been added, so the scan sees the full tooltip. It only
        // runs when the diamond pool has taken damage or m_41768_() is true for the stack.
        if (TrimsUtil.hasDiamondTrim(itemStack)) {
            if (TrimsUtil.getDiamondDamage(itemStack) > 0 || itemStack.m_41768_()) {
                // Lines are checked top to bottom, and the first line meeting any condition picks
                // the spot. Within one line the conditions are tried in order, so a durability
                // match beats an id or nbt match on that same line.
                for (Component line : event.getToolTip()) {
                    if (line.getString().contains(duraString)) {
                        UpgradedTrims.LOGGER.debug("1");
                        // Each branch breaks right after the call because trimsDiamondDuraTooltip
                        // may add to the list being iterated, and the for-each iterator must not
                        // be used after such a change.
                        trimsDiamondDuraTooltip(event, itemStack, event.getToolTip().indexOf(line), true);
                        break;
                    } else if (ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_()).toString().equals(line.getString())) {
                        UpgradedTrims.LOGGER.debug("2");
                        trimsDiamondDuraTooltip(event, itemStack, event.getToolTip().indexOf(line), false);
                        break;
                    } else if (itemStack.m_41782_() && line.getString().contains(nbtString)) {
                        UpgradedTrims.LOGGER.debug("3");
                        trimsDiamondDuraTooltip(event, itemStack, event.getToolTip().indexOf(line), false);
                        break;
                    } else if (event.getToolTip().indexOf(line) == event.getToolTip().size() - 1) {
                        UpgradedTrims.LOGGER.debug("4");
                        trimsDiamondDuraTooltip(event, itemStack, event.getToolTip().indexOf(line) + 1, false);
                        break;
                    }
                }
            }
        }
    }
}
