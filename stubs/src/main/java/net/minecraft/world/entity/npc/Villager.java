// Stands in for Minecraft's Villager: its reputation with each player.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private final Map<Player, Integer> reputation = new HashMap<>();

    public Villager(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void setPlayerReputation(Player player, int value) {
        reputation.put(player, value);
    }

    public int getPlayerReputation(Player player) {
        // A plain number per player; Minecraft sums gossip.
        return reputation.getOrDefault(player, 0);
    }
}
