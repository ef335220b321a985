/*
 * Starts the mod by putting its event handlers on Forge's main bus. The effect handler goes on for
 * every side, so trims act on a dedicated server too. The tooltip handler is added only on the
 * client, where item tooltips are drawn.
 */
package com.talledor.upgradedtrims;

import com.talledor.upgradedtrims.handlers.EffectTrimsEvent;
import com.talledor.upgradedtrims.handlers.TooltipTrimsEvent;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's start. The loader registers the handlers' static listeners through
 * Mod.EventBusSubscriber; their instance listeners are registered here.
 */
@Mod("upgradedtrims")
public class UpgradedTrims
{
    /**
     * Shared logger named after the mod id, for any class of the mod to use.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("upgradedtrims");

    public UpgradedTrims() {
        MinecraftForge.EVENT_BUS.register(new EffectTrimsEvent());
        // Without this check a dedicated server would also hold the tooltip handler;
        // TooltipTrimsTest expects none there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new TooltipTrimsEvent());
        }
    }
}
