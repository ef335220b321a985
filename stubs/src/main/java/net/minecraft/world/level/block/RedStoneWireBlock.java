// Stands in for Minecraft's RedStoneWireBlock: a wire takes the strength of its strongest neighbouring wire, less 1.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RedStoneWireBlock extends Block {
    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos) {
        updatePowerStrength(level, pos, state);
    }

    private void updatePowerStrength(Level level, BlockPos pos, BlockState state) {
        int strength = calculateTargetStrength(level, pos);
        if (state.power() != strength) {
            level.setBlock(pos, new BlockState(this, strength));
        }
    }

    private int calculateTargetStrength(Level level, BlockPos pos) {
        // Only four level wires count; Minecraft also reads power sources and wires above or
        // below.
        return List.of(pos.m_7918_(1, 0, 0), pos.m_7918_(-1, 0, 0), pos.m_7918_(0, 0, 1), pos.m_7918_(0, 0, -1)).stream()
                .map(level::m_8055_).filter(side -> side.m_60713_(this)).mapToInt(side -> side.power() - 1).max().orElse(0);
    }
}
