// Stands in for Forge's ForgeRegistries: the item registry's names.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistries ITEMS = new ForgeRegistries();

    public ResourceLocation getKey(Item item) {
        return item.key;
    }
}
