/*
 * Checks game methods whose results depend on trims worn or carried: item burning, lightning
 * targets, piglin gold checks, villager reputation and diamond-trim durability, plus how TrimsUtil
 * counts and stores trims. Each test builds entities and stacks in ModTest's level and calls the
 * game method directly rather than posting an event.
 */
package com.talledor.upgradedtrims;

import static net.minecraft.world.item.armortrim.TrimMaterials.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The game methods that the mod's mixins were woven into, and the trim rules they rest on. */
class MixinTrimsTest extends ModTest {
    @Test
    void netheriteTrimmedItemsDoNotBurn() {
        // The same item with only the trim material changed, so the netherite trim alone makes the
        // dropped item fire-immune.
        assertTrue(new ItemEntity(level, 0, 64, 0, trimmed(Items.DIAMOND_BOOTS, f_265896_)).fireImmune());
        assertFalse(new ItemEntity(level, 0, 64, 0, trimmed(Items.DIAMOND_BOOTS, f_265905_)).fireImmune());
    }

    @Test
    void copperDrawsLightningUnderOpenSkyUnlessARodIsFound() {
        // A copper wearer at (9.5, 64, 9.5) with stone placed three blocks above it, so it is
        // under a roof.
        LivingEntity roofed = wearing(new LivingEntity(level, 9.5D, 64.0D, 9.5D), f_265969_, 4);
        level.setBlock(roofed.m_20183_().m_7918_(0, 3, 0), new BlockState(Blocks.STONE, 0));
        // This one has open sky and stands farther from (0, 64, 0) than the roofed one, so
        // distance does not decide.
        LivingEntity outside = wearing(new LivingEntity(level, 20.5D, 70.0D, 20.5D), f_265969_, 4);
        // The strike aimed at (0, 64, 0) moves to the uncovered copper wearer's block.
        assertEquals(outside.m_20183_(), level.findLightningTargetAround(new BlockPos(0, 64, 0)));

        BlockPos rod = new BlockPos(5, 64, 5);
        // A lightning rod within range wins over both copper wearers.
        level.setBlock(rod, new BlockState(Blocks.LIGHTNING_ROD, 0));
        assertEquals(rod, level.findLightningTargetAround(new BlockPos(0, 64, 0)));
    }

    @Test
    void piglinsTakeAGoldTrimForGold() {
        assertFalse(PiglinAi.isWearingGold(player));
        // One gold piece, the boots, is enough.
        assertTrue(PiglinAi.isWearingGold(wearing(player, f_265937_, 1)));
    }

    @Test
    void emeraldRaisesOnlyAPositiveReputation() {
        Villager villager = new Villager(level, 2.5D, 64.0D, 2.5D);
        // Two emerald pieces.
        wearing(player, f_266071_, 2);
        villager.setPlayerReputation(player, 10);
        // A reputation of 10 reads back as 14.
        assertEquals(14, villager.getPlayerReputation(player));
        villager.setPlayerReputation(player, -10);
        // A negative reputation of -10 is left as set.
        assertEquals(-10, villager.getPlayerReputation(player));
    }

    @Test
    void diamondPoolTakesDamageUpToHalfTheMaxAndTheBarShowsBoth() {
        // The chestplate's max durability is 528 and the diamond pool's is 264, half of it, for
        // 792 combined.
        ItemStack chestplate = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_);
        // The first 200 damage all goes into the pool; hurt returning false means the item did not
        // break.
        assertFalse(chestplate.hurt(200, null, null));
        assertEquals(200, TrimsUtil.getDiamondDamage(chestplate));
        assertEquals(0, chestplate.m_41773_());
        // The bar shows even with the item's own damage at 0, because the pool is damaged.
        assertTrue(chestplate.isBarVisible());

        // 100 more: 64 fills the pool to its 264 cap and the remaining 36 goes to the item.
        chestplate.hurt(100, null, null);
        assertEquals(264, TrimsUtil.getDiamondDamage(chestplate));
        assertEquals(36, chestplate.m_41773_());
        // Used is 264 + 36 = 300 of 792, leaving 492; 13 - 300 * 13 / 792 is about 8.08, which
        // rounds to 8.
        assertEquals(8, chestplate.getBarWidth());
        // The hue is the remaining fraction 492 / 792 divided by 3, the usual durability colour
        // scale taken over the combined total.
        assertEquals(Mth.m_14169_(492.0F / 792.0F / 3.0F, 1.0F, 1.0F), chestplate.getBarColor());

        ItemStack unworn = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_);
        // A fresh chestplate taking 528 at once: 264 to the pool, 264 to the item, and still not
        // broken.
        assertFalse(unworn.hurt(528, null, null));
        assertEquals(264, unworn.m_41773_());
    }

    @Test
    void trimsCountOnlyOnArmourOfThatMaterial() {
        wearing(player, f_265905_, 2);
        // A quartz-trimmed sword in the main hand is not armour, so it adds nothing.
        player.setItemSlot(EquipmentSlot.MAINHAND, trimmed(Items.DIAMOND_SWORD, f_265905_));
        // An untrimmed helmet counts for no material.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET, 1));
        // Only the two worn quartz pieces count.
        assertEquals(2, TrimsUtil.countQuartzTrim(player));
        assertEquals(0, TrimsUtil.countIronTrim(player));
    }

    @Test
    void aNegativeDiamondPoolIsStoredAsZero() {
        ItemStack chestplate = trimmed(Items.DIAMOND_CHESTPLATE, f_266027_);
        // Set below zero.
        TrimsUtil.setDiamondDamage(chestplate, -5);
        // The raw tag under "trimDiamondDamage" holds 0.
        assertEquals(0, chestplate.m_41783_().m_128451_("trimDiamondDamage"));
    }
}
