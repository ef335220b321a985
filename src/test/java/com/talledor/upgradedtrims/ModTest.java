/*
 * Gives each test class a level, a player in it, a freshly loaded mod and three shortcuts. trimmed
 * makes a one-item trimmed stack, wearing dresses an entity in trimmed diamond armour, and post
 * sends an event on Forge's main bus and hands it back so its changed fields can be checked.
 */
package com.talledor.upgradedtrims;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.BeforeEach;

import standin.ModLoader;

/** Loads the mod in the stand-in host, on the client side, before each test. */
abstract class ModTest {
    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * level and player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, 0.5D, 64.0D, 0.5D);

    @BeforeEach
    void loadMod() throws Exception {
        // Loading on the client registers both handlers; a test that wants the server side loads
        // again with another Dist.
        ModLoader.load(UpgradedTrims.class, Dist.CLIENT);
    }

    static ItemStack trimmed(Item item, ResourceKey<TrimMaterial> material) {
        return new ItemStack(item, 1).trim(material);
    }

    /** Puts on that many trimmed pieces, boots first. */
    static <T extends LivingEntity> T wearing(T entity, ResourceKey<TrimMaterial> material, int pieces) {
        List<Item> armour = List.of(Items.DIAMOND_BOOTS, Items.DIAMOND_LEGGINGS, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_HELMET);
        // Because of subList, pieces must be 0 to 4 or it throws IndexOutOfBoundsException; 1
        // piece is boots only, and 3 leaves the helmet slot empty.
        for (Item item : armour.subList(0, pieces)) {
            // Each item goes into its own slot, so only those slots change.
            entity.setItemSlot(item.slot, trimmed(item, material));
        }
        return entity;
    }

    static <E extends Event> E post(E event) {
        // The cancel flag that post returns is dropped here, so tests that need it call
        // EVENT_BUS.post themselves.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
