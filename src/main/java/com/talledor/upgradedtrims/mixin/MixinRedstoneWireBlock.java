/*
 * Raises the strength a redstone wire settles on while a player stands on it with a
 * redstone-trimmed piece in the FEET slot. The value updatePowerStrength gets from
 * calculateTargetStrength is intercepted. It is raised to three times that player's redstone trim
 * count when that product is higher.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(RedStoneWireBlock.class)
public class MixinRedstoneWireBlock
{
    @ModifyVariable(
            method = "updatePowerStrength",
            at = @At(
                    value = "INVOKE_ASSIGN",
                    target = "Lnet/minecraft/world/level/block/RedStoneWireBlock;calculateTargetStrength(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)I"
            )
    )
    private int checkRed(int power, Level level, BlockPos blockPos, BlockState blockState) {
        // Going by AABB's constructor, the box spans 1.0 on its first and third axes but only 0.1
        // on its second (y). As a result, only players right at the wire's level are found.
        List<Player> players = level.m_45976_(Player.class, new AABB(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), blockPos.m_123341_() + 1.0D, blockPos.m_123342_() + 0.1D, blockPos.m_123343_() + 1.0D));
        for (Player player : players) {
            // The first listed player with such a boot decides the result, since both branches
            // return.
            if (TrimsUtil.hasRedstoneTrim(player.m_6844_(EquipmentSlot.FEET)) && TrimsUtil.countRedstoneTrim(player) > 0) {
                // Example: three trimmed pieces give 9, which replaces a computed 4 but not a 12;
                // power is never lowered.
                if (3 * TrimsUtil.countRedstoneTrim(player) > power) {
                    return 3 * TrimsUtil.countRedstoneTrim(player);
                }
                else {
                    return power;
                }
            }
        }

        return power;
    }
}
