/*
 * Forge event handlers that turn armor trims into gameplay effects. Counts of trimmed pieces from
 * TrimsUtil scale damage cuts, attribute modifiers, effect durations and effect denial, while the
 * redstone and copper handlers look at the item in the FEET slot. The diamond trim's separate
 * damage value is lowered in two places: anvil combinations in onAnvilUpdate, and experience orbs
 * in trimDiamondRepair, whose true result makes onPickupXp cancel the pickup. Speed and luck
 * modifiers come from two helper methods with fixed UUIDs, so they can be added and taken off
 * again.
 */
package com.talledor.upgradedtrims.handlers;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.talledor.upgradedcore.helpers.RandHelper;
import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "upgradedtrims", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EffectTrimsEvent {
    /**
     * Cuts hurt damage by 10% per netherite-trimmed piece, with the cut rounded down to
     * hundredths. Example: 7.0 damage and 2 pieces gives floor(140.00...)/100 = 1.4, leaving 5.6.
     * receiveCanceled lets it adjust events that are already cancelled.
     */
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (TrimsUtil.countNetheriteTrim(livingEntity) > 0 && event.getAmount() > 0) {
            event.setAmount((float) (event.getAmount() - Math.floor(event.getAmount() * 0.1 * TrimsUtil.countNetheriteTrim(livingEntity) * 100) / 100));
        }
    }

    /**
     * Subtracts a flat 0.25 per iron-trimmed piece, and the min keeps the result at zero or above.
     * Example: 4 pieces take 3.0 down to 2.0, and 2 pieces turn 0.4 into 0 rather than -0.1.
     */
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGH)
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (TrimsUtil.countIronTrim(livingEntity) > 0 && event.getAmount() > 0) {
            event.setAmount(event.getAmount() - Math.min(TrimsUtil.countIronTrim(livingEntity) * 0.25f, event.getAmount()));
        }
    }

    /**
     * Builds one MULTIPLY_BASE modifier of 0.05 per piece, so 3 pieces give 0.15. The UUID is
     * constant, so maps built with any multiplier, 0 included, carry the same modifier identity.
     */
    private Multimap<Attribute, AttributeModifier> SpeedAttributeMap(Integer mult) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        attributesDefault.put(Attributes.f_22279_,
                new AttributeModifier(UUID.fromString("b7824173-ba8c-48e4-945d-b0420bfb200c"), "upgradedtrims:redstone_speed_bonus", 0.05F * mult, AttributeModifier.Operation.MULTIPLY_BASE));
        return attributesDefault;
    }

    /**
     * Same pattern for a flat ADDITION of mult, so three gold pieces give +3. The fixed UUID lets
     * onEquipChange pass a zero-multiplier map to drop the modifier.
     */
    private Multimap<Attribute, AttributeModifier> LuckAttributeMap(Integer mult) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        attributesDefault.put(Attributes.f_22286_,
                new AttributeModifier(UUID.fromString("f8626f31-5d37-4c33-8f8c-9a313e94d7ce"), "upgradedtrims:gold_luck_bonus", mult, AttributeModifier.Operation.ADDITION));
        return attributesDefault;
    }

    @SubscribeEvent
    public void onPickupXp(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();
        // Once the trim has taken the orb, the pickup that would follow is cancelled.
        if (trimDiamondRepair(player, event)) event.setCanceled(true);
    }

    /**
     * Runs every tick for every living entity. Players with a redstone trim on the FEET item also
     * get updateRedstone. The speed modifier is then re-decided each tick: it is added with the
     * current count while the count is positive and m_20142_ is true, and otherwise a zero map
     * goes to m_22161_.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if(livingEntity instanceof Player player) {
            if(TrimsUtil.hasRedstoneTrim(player.m_6844_(EquipmentSlot.FEET)) && TrimsUtil.countRedstoneTrim(livingEntity) > 0) {
                updateRedstone(player);
            }
        }
        if(TrimsUtil.countRedstoneTrim(livingEntity) > 0 && livingEntity.m_20142_()) {
            livingEntity.m_21204_().m_22178_(SpeedAttributeMap(TrimsUtil.countRedstoneTrim(livingEntity)));
        } else {
            livingEntity.m_21204_().m_22161_(SpeedAttributeMap(0));
        }
    }

    /**
     * Cancels an attack whose source is in tag f_268725_ when the FEET item has a copper trim and
     * m_20096_ is true. isCancelable is checked before setCanceled.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onLivingAttackEvent(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (event.getSource().m_269533_(DamageTypeTags.f_268725_)) {
            if (TrimsUtil.hasCopperTrim(livingEntity.m_6844_(EquipmentSlot.FEET)) && livingEntity.m_20096_()) {
                if(event.isCancelable()) event.setCanceled(true);
            }
        }
    }

    /**
     * Handles every slot change. A redstone-trimmed incoming item applies speed at once, ahead of
     * the next tick. A redstone trim entering or leaving a player's FEET slot triggers
     * updateRedstone.
     */
    @SubscribeEvent
    public void onEquipChange(LivingEquipmentChangeEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if(TrimsUtil.hasRedstoneTrim(event.getTo()) && TrimsUtil.countRedstoneTrim(livingEntity) > 0) {
            livingEntity.m_21204_().m_22178_(SpeedAttributeMap(TrimsUtil.countRedstoneTrim(livingEntity)));
        }
        if(livingEntity instanceof Player player) {
            if((TrimsUtil.hasRedstoneTrim(event.getTo()) || TrimsUtil.hasRedstoneTrim(event.getFrom())) && (event.getSlot() == EquipmentSlot.FEET)) {
                updateRedstone(player);
            }
        }
        // When a gold-trim piece goes on or comes off, the luck modifier is dropped and re-added
        // for the pieces worn now.
        if(TrimsUtil.hasGoldTrim(event.getFrom()) || TrimsUtil.hasGoldTrim(event.getTo())) {
            livingEntity.m_21204_().m_22161_(LuckAttributeMap(0));
            if(TrimsUtil.countGoldTrim(livingEntity) > 0) {
                livingEntity.m_21204_().m_22178_(LuckAttributeMap(TrimsUtil.countGoldTrim(livingEntity)));
            }
        }
    }

    /**
     * An added effect whose m_19544_ passes m_19486_ gets its duration stretched by 10% per
     * amethyst piece, truncated to int, with the other constructor arguments copied. Example: 200
     * ticks with 3 pieces becomes (int)(200 * 1.3) = 260.
     */
    @SubscribeEvent
    public void onAddedEffect(MobEffectEvent.Added event) {
        LivingEntity livingEntity = event.getEntity();
        if(TrimsUtil.countAmethystTrim(livingEntity) > 0 && event.getEffectInstance().m_19544_().m_19486_()) {
            event.getEffectInstance().m_19558_(new MobEffectInstance(
                    event.getEffectInstance().m_19544_(),
                    (int) (event.getEffectInstance().m_19557_() * (1.0 + (0.1 * TrimsUtil.countAmethystTrim(livingEntity)))),
                    event.getEffectInstance().m_19564_(),
                    event.getEffectInstance().m_19571_(),
                    event.getEffectInstance().m_19572_(),
                    event.getEffectInstance().m_19575_()
                ));
        }
    }

    /**
     * When the level's m_5776_ is false, a HARMFUL effect is denied whenever RandHelper.rand
     * returns true for 10 per quartz piece against 100; 2 pieces pass (20, 100).
     */
    @SubscribeEvent
    public void onApplyEffect(MobEffectEvent.Applicable event) {
        LivingEntity livingEntity = event.getEntity();
        if(!livingEntity.m_9236_().m_5776_() && TrimsUtil.countQuartzTrim(livingEntity) > 0) {
            if(event.getEffectInstance().m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                if(RandHelper.rand(10 * TrimsUtil.countQuartzTrim(livingEntity), 100)) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    /**
     * Diamond-trim repair runs only when the right slot holds Items.f_42415_ and the left item
     * either fails m_41768_ or is rejected by its own m_6832_.
     */
    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack leftItemStack = event.getLeft();
        ItemStack rightItemStack = event.getRight();
        ItemStack result = event.getOutput();

        if(rightItemStack.m_150930_(Items.f_42415_)) {
            if(!leftItemStack.m_41768_() || !leftItemStack.m_41720_().m_6832_(leftItemStack, rightItemStack)) {
                if(TrimsUtil.hasDiamondTrim(leftItemStack) && TrimsUtil.getDiamondDamage(leftItemStack) > 0) {
                    // Works on a copy, so the left stack itself is never changed.
                    result = leftItemStack.m_41777_();
                    int cost = 0;
                    // Each unit of the right stack removes half the diamond max damage (integer
                    // division), floored at 0, until damage reaches 0 or the units used equal
                    // m_41613_. Example: damage 90 with max 100 goes 90 → 40 → 0, costing 2. The
                    // do-while charges at least one unit.
                    do {
                        TrimsUtil.setDiamondDamage(result,
                                Math.max(
                                        TrimsUtil.getDiamondDamage(result) - TrimsUtil.getDiamondMaxDamage(result) / 2,
                                        0
                                )
                        );
                        cost++;
                    } while (TrimsUtil.getDiamondDamage(result) > 0 && cost < event.getRight().m_41613_());
                    event.setCost(event.getCost() + cost);
                    event.setMaterialCost(cost);
                }
            }
        }

        // When no repair applies, result still holds the event's own output, so writing it back
        // changes nothing.
        event.setOutput(result);
    }

    /**
     * Scans the 3x3x3 cube centred on m_20097_. For each position holding Blocks.f_50088_, it
     * calls m_46672_ on the position below it with the block found there.
     */
    public void updateRedstone(Player player) {
        BlockPos blockpos = player.m_20097_();
        Level level = player.m_9236_();
        for (BlockPos nearbyPos : BlockPos.m_121940_(blockpos.m_7918_(-1, -1, -1), blockpos.m_7918_(1, 1, 1))) {
            if (level.m_8055_(nearbyPos).m_60713_(Blocks.f_50088_)) {
                level.m_46672_(nearbyPos.m_7495_(), level.m_8055_(nearbyPos.m_7495_()).m_60734_());
            }
        }
    }

    /**
     * Returns true only after it has spent the orb. The first pass collects armor and hand items
     * that pass m_41619_, have m_41773_ above 0 and carry enchantment f_44962_. If any such item
     * exists, it returns false and leaves the orb to normal pickup.
     */
    public boolean trimDiamondRepair(Player player, PlayerXpEvent.PickupXp event) {
        List<ItemStack> diamondGlobalList = new ArrayList<>();
        List<ItemStack> armorsInventory = player.m_150109_().f_35975_;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        for (ItemStack itemStack : armorsInventory) {
            if (!itemStack.m_41619_() && itemStack.m_41773_() > 0 && itemStack.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
                diamondGlobalList.add(itemStack);
            }
        }
        if (!mainHand.m_41619_() && mainHand.m_41773_() > 0 && mainHand.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
            diamondGlobalList.add(mainHand);
        }
        if (!offHand.m_41619_() && offHand.m_41773_() > 0 && offHand.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
            diamondGlobalList.add(offHand);
        }
        if (diamondGlobalList.size() > 0) {
            return false;
        }

        // The list is reused, and reaching this point means it is still empty. This pass keeps
        // items with a diamond trim, diamond damage above 0 and the same enchantment.
        for (ItemStack itemStack : armorsInventory) {
            if (!itemStack.m_41619_() && TrimsUtil.hasDiamondTrim(itemStack) && TrimsUtil.getDiamondDamage(itemStack) > 0 && itemStack.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
                diamondGlobalList.add(itemStack);
            }
        }
        if (!mainHand.m_41619_() && TrimsUtil.hasDiamondTrim(mainHand) && TrimsUtil.getDiamondDamage(mainHand) > 0 && mainHand.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
            diamondGlobalList.add(mainHand);
        }
        if (!offHand.m_41619_() && TrimsUtil.hasDiamondTrim(offHand) && TrimsUtil.getDiamondDamage(offHand) > 0 && offHand.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
            diamondGlobalList.add(offHand);
        }

        if (diamondGlobalList.size() > 0) {
            ExperienceOrb orb = event.getOrb();
            player.f_36101_ = 2;
            player.m_7938_(orb, 1);
            // Each point of orb.f_20770_ takes up to 2 diamond damage off a randomly chosen item,
            // and an item leaves the list once it reaches 0. Example: f_20770_ 3 and one item at
            // damage 3 go 3 → 1, then 1 → 0, removing the item and leaving 1 for m_6756_.
            do {
                ItemStack itemStack = diamondGlobalList.get(player.m_217043_().m_188503_(diamondGlobalList.size()));
                TrimsUtil.setDiamondDamage(itemStack, TrimsUtil.getDiamondDamage(itemStack) - Math.min(2, TrimsUtil.getDiamondDamage(itemStack)));
                orb.f_20770_--;
                if (TrimsUtil.getDiamondDamage(itemStack) <= 0) {
                    diamondGlobalList.remove(itemStack);
                }
            } while (orb.f_20770_ > 0 && !diamondGlobalList.isEmpty());
            if (orb.f_20770_ > 0) {
                player.m_6756_(orb.f_20770_);
            }
            // Any remainder has already gone to m_6756_, so the orb is removed in every case.
            orb.m_142687_(Entity.RemovalReason.KILLED);
            return true;
        }
        return false;
    }
}
