/*
 * Checks each trim effect by equipping trimmed diamond armour with ModTest.wearing, posting the
 * game event that the effect answers and reading back the changed amount, attribute, block or
 * result. Each test starts from a freshly loaded mod and a fresh level and player, so trims worn
 * in one test do not carry into the next. Where a result is random, as for quartz, the test
 * repeats the event and asserts only on counts.
 */
package com.talledor.upgradedtrims;

import static net.minecraft.world.item.armortrim.TrimMaterials.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.Test;

/** The effects that EffectTrimsEvent gives, through events posted on the loaded mod's bus. */
class EffectTrimsTest extends ModTest {
    @Test
    void netheriteTakesTenPercentAPieceOffAHurt() {
        // Two netherite pieces take 20% off, so 10 becomes 8; wearing returns the player, so it
        // doubles as the event's entity.
        assertEquals(8.0F, post(new LivingHurtEvent(wearing(player, f_265896_, 2), 10.0F)).getAmount());
    }

    @Test
    void ironTakesAQuarterAPieceOffDamageDownToZero() {
        // Three iron pieces at 0.25 each make 0.75 to subtract from the damage event's amount.
        wearing(player, f_266000_, 3);
        // 2.0 - 0.75 = 1.25.
        assertEquals(1.25F, post(new LivingDamageEvent(player, 2.0F)).getAmount());
        // 0.5 - 0.75 would be -0.25, so the amount is held at 0 rather than going negative.
        assertEquals(0.0F, post(new LivingDamageEvent(player, 0.5F)).getAmount());
    }

    @Test
    void redstoneSpeedsUpOnlyWhileSprinting() {
        // All four redstone pieces, with the player marked as sprinting before any tick is posted.
        wearing(player, f_265870_, 4).sprinting = true;
        post(new LivingTickEvent(player));
        // amount on f_22279_ should read 0.2 while sprinting; the delta allows for float rounding.
        assertEquals(0.2D, player.m_21204_().amount(Attributes.f_22279_), 1e-6);
        player.sprinting = false;
        // A further tick after sprinting stops is what takes the bonus off again; clearing the
        // flag alone changes nothing.
        post(new LivingTickEvent(player));
        assertEquals(0.0D, player.m_21204_().amount(Attributes.f_22279_));
    }

    @Test
    void redstoneBootsPowerTheWireUnderfootButNeverWeakenIt() {
        // The player stands at (0.5, 64, 0.5), so this wire is the block at their feet, starting
        // at power 0.
        BlockPos wire = new BlockPos(0, 64, 0);
        level.setBlock(wire, new BlockState(Blocks.f_50088_, 0));
        wearing(player, f_265870_, 4);
        post(new LivingTickEvent(player));
        // Four redstone pieces bring the wire up to 12.
        assertEquals(12, level.m_8055_(wire).power());

        // A neighbouring wire at 15 sits one step away, and the expected 14 is one less than it
        // and above the boots' 12.
        level.setBlock(wire.m_7918_(1, 0, 0), new BlockState(Blocks.f_50088_, 15));
        post(new LivingTickEvent(player));
        // The next tick must keep 14 and not drop it back to 12, which is the never-weaken rule.
        assertEquals(14, level.m_8055_(wire).power());
    }

    @Test
    void copperBootsWardOffLightningOnlyOnTheGround() {
        // A source carrying only the lightning tag; the empty-tag source below stands for any
        // other damage.
        DamageSource lightning = new DamageSource(List.of(DamageTypeTags.f_268725_));
        // One copper piece is boots only, since wearing fills the feet first.
        wearing(player, f_265969_, 1).onGround = true;
        // EVENT_BUS.post returns true when a listener cancels the event, so true means the hit is
        // blocked.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, lightning)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource(List.of()))));
        player.onGround = false;
        // Off the ground the same strike goes through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, lightning)));
    }

    @Test
    void goldLuckFollowsThePiecesWorn() {
        // Armour goes on through change, so the value moves only on the equipment event, never on
        // a tick.
        change(EquipmentSlot.FEET, trimmed(Items.DIAMOND_BOOTS, f_265937_));
        change(EquipmentSlot.LEGS, trimmed(Items.DIAMOND_LEGGINGS, f_265937_));
        assertEquals(2.0D, player.m_21204_().amount(Attributes.f_22286_));
        change(EquipmentSlot.LEGS, ItemStack.EMPTY);
        // Taking off one of two pieces drops the value from 2 to 1, so it tracks the count rather
        // than being set once.
        assertEquals(1.0D, player.m_21204_().amount(Attributes.f_22286_));
        change(EquipmentSlot.FEET, ItemStack.EMPTY);
        assertEquals(0.0D, player.m_21204_().amount(Attributes.f_22286_));
    }

    private void change(EquipmentSlot slot, ItemStack to) {
        // The old stack is read before the slot is overwritten, so the event carries both.
        ItemStack from = player.m_6844_(slot);
        // The slot is filled before posting, so a handler that counts worn trims during the event
        // sees the new armour.
        player.setItemSlot(slot, to);
        post(new LivingEquipmentChangeEvent(player, slot, from, to));
    }

    @Test
    void amethystLengthensOnlyBeneficialEffects() {
        // Two amethyst pieces.
        wearing(player, f_265872_, 2);
        MobEffectInstance beneficial = new MobEffectInstance(new MobEffect(MobEffectCategory.BENEFICIAL), 100, 0, false, true, true);
        MobEffectInstance harmful = new MobEffectInstance(new MobEffect(MobEffectCategory.HARMFUL), 100, 0, false, true, true);
        // A beneficial effect of 100 ticks comes out at 120, 20 more with two pieces.
        assertEquals(120, post(new MobEffectEvent.Added(player, beneficial)).getEffectInstance().m_19557_());
        // A harmful one keeps its 100.
        assertEquals(100, post(new MobEffectEvent.Added(player, harmful)).getEffectInstance().m_19557_());
    }

    @Test
    void quartzDeniesOnlyHarmfulEffectsAtTimes() {
        MobEffectInstance harmful = new MobEffectInstance(new MobEffect(MobEffectCategory.HARMFUL), 100, 0, false, true, true);
        MobEffectInstance beneficial = new MobEffectInstance(new MobEffect(MobEffectCategory.BENEFICIAL), 100, 0, false, true, true);
        // Without quartz, none of the 200 tries is denied.
        assertEquals(0, denials(harmful));
        wearing(player, f_265905_, 4);
        // Only more than zero is asserted because denial is random; with four pieces, all 200
        // tries passing has a chance of 0.6 to the power 200.
        assertTrue(denials(harmful) > 0);
        // Beneficial effects are never denied, whatever the pieces.
        assertEquals(0, denials(beneficial));
    }

    /** Out of 200 tries; with four pieces a try is denied 40% of the time. */
    private long denials(MobEffectInstance effect) {
        return IntStream.range(0, 200).filter(i -> post(new MobEffectEvent.Applicable(player, effect)).getResult() == Event.Result.DENY).count();
    }

    @Test
    void diamondPoolSpendsMendingExperienceUnlessAnotherItemNeedsIt() {
        // A diamond-trimmed chestplate with enchantment f_44962_ at level 1, its diamond pool set
        // to 3 damage.
        ItemStack chestplate = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_).enchant(Enchantments.f_44962_, 1);
        TrimsUtil.setDiamondDamage(chestplate, 3);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        // An orb worth 3 experience at the player's position.
        ExperienceOrb orb = new ExperienceOrb(level, 0.5D, 64.0D, 0.5D, 3);
        // The pickup is cancelled because the trim deals with the orb itself.
        assertTrue(post(new PlayerXpEvent.PickupXp(player, orb)).isCanceled());
        // Of the orb's 3 points, the pool's 3 damage is cleared, 1 point reaches the player and
        // the orb is used up.
        assertEquals(0, TrimsUtil.getDiamondDamage(chestplate));
        assertEquals(1, player.experience);
        assertFalse(orb.m_6084_());

        // A damaged sword with the same enchantment in the main hand is the other item that needs
        // the experience.
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD, 1).enchant(Enchantments.f_44962_, 1);
        sword.m_41721_(5);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // The pool is damaged again so that any change would show.
        TrimsUtil.setDiamondDamage(chestplate, 3);
        ExperienceOrb other = new ExperienceOrb(level, 0.5D, 64.0D, 0.5D, 3);
        // Now the pickup goes ahead as normal: not cancelled, the pool stays at 3 and the orb is
        // still alive.
        assertFalse(post(new PlayerXpEvent.PickupXp(player, other)).isCanceled());
        assertEquals(3, TrimsUtil.getDiamondDamage(chestplate));
        assertTrue(other.m_6084_());
    }

    @Test
    void diamondsOnAnAnvilRepairThePoolByHalfItsMaxEach() {
        // The pool's max is 264, half the chestplate's 528 (see TooltipTrimsTest), so each diamond
        // repairs 132.
        ItemStack chestplate = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_);
        TrimsUtil.setDiamondDamage(chestplate, 200);
        // Three diamonds are offered, and 200 damage needs two of them, since 132 is too few and
        // 264 covers it.
        AnvilUpdateEvent anvil = post(new AnvilUpdateEvent(chestplate, new ItemStack(Items.f_42415_, 3), 1));
        assertEquals(0, TrimsUtil.getDiamondDamage(anvil.getOutput()));
        // The output is a separate stack; the chestplate in the left slot keeps its 200.
        assertEquals(200, TrimsUtil.getDiamondDamage(chestplate));
        // Only the two diamonds used are taken.
        assertEquals(2, anvil.getMaterialCost());
        assertEquals(3, anvil.getCost());
    }
}
