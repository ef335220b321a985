// Stands in for Minecraft's ServerLevel: where lightning picks its target.
package net.minecraft.server.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /**
     * Rod or surface only; the game may also target a living entity under sky.
     */
    public BlockPos findLightningTargetAround(BlockPos pos) {
        BlockPos surface = m_5452_(Heightmap.Types.MOTION_BLOCKING, pos);
        Optional<BlockPos> rod = findLightningRod(surface);
        return rod.orElse(surface);
    }

    private Optional<BlockPos> findLightningRod(BlockPos pos) {
        return blocks.keySet().stream()
                .filter(p -> blocks.get(p).m_60713_(Blocks.LIGHTNING_ROD) && Math.abs(p.x() - pos.x()) <= 128 && Math.abs(p.z() - pos.z()) <= 128)
                .findFirst();
    }
}
