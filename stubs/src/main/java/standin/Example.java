// Runs the mod in the stand-in host on the client side: one tooltip and one hit.
package standin;

import com.talledor.upgradedtrims.UpgradedTrims;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(UpgradedTrims.class, Dist.CLIENT);
        LocalPlayer player = new LocalPlayer(new Level(true), 0.5D, 64.0D, 0.5D);
        Minecraft.m_91087_().f_91074_ = player;
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE, 1).trim(TrimMaterials.f_265896_);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.DIAMOND_LEGGINGS, 1).trim(TrimMaterials.f_265896_));

        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("Diamond Chestplate")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(chestplate, player, lines));
        lines.forEach(line -> System.out.println(line.getString()));

        LivingHurtEvent hurt = new LivingHurtEvent(player, 10.0F);
        MinecraftForge.EVENT_BUS.post(hurt);
        System.out.println("A hit of 10 on two netherite-trimmed pieces hurts for " + hurt.getAmount());
    }
}
