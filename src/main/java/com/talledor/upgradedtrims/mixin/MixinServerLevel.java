/*
 * Gives lightning in findLightningTargetAround a fallback target when findLightningRod finds no
 * rod: a living entity wearing copper trims. The assigned Optional is intercepted and, if it is
 * empty, replaced with the m_20183_ position of a randomly chosen entity. Candidates are those
 * near the surface column that pass a roll against their copper trim count.
 */
package com.talledor.upgradedtrims.mixin;

import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ServerLevel.class)
public abstract class MixinServerLevel
{
    @ModifyVariable(
            method = "findLightningTargetAround",
            at = @At(
                    value = "INVOKE_ASSIGN",
                    target = "Lnet/minecraft/server/level/ServerLevel;findLightningRod(Lnet/minecraft/core/BlockPos;)Ljava/util/Optional;"
            )
    )
    private Optional<BlockPos> trimCopper(Optional<BlockPos> optional, BlockPos blockPos) {
        // A found rod always wins; the search runs only on an empty result.
        if (optional.isPresent()) {
            return optional;
        }
        ServerLevel level = (ServerLevel)(Object)this;

        BlockPos surfacePos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, blockPos);
        // luckLevel is drawn once per call and shared by every candidate.
        int luckLevel = level.f_46441_.m_188503_(4);
        AABB aabb = (new AABB(surfacePos, new BlockPos(surfacePos.m_123341_(), level.m_151558_(), surfacePos.m_123343_()))).m_82400_(128.0D);
        List<LivingEntity> list = level.m_6443_(LivingEntity.class, aabb, (livingEntity) -> {
            // An entity qualifies only when luckLevel is below its copper count. With luckLevel 2,
            // entities with three or four trimmed pieces qualify and those with one or two do not.
            return livingEntity != null && livingEntity.m_6084_() && level.m_45527_(livingEntity.m_20183_()) && TrimsUtil.countCopperTrim(livingEntity) > 0 && luckLevel < TrimsUtil.countCopperTrim(livingEntity);
        });

        if (!list.isEmpty()) {
            return Optional.of(list.get(level.f_46441_.m_188503_(list.size())).m_20183_());
        }
        else {
            return optional;
        }
    }
}
