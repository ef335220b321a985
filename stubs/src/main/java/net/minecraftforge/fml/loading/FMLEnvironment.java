// Stands in for Forge's FMLEnvironment: the side the loader set.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * This is a mutable field that ModLoader sets, unlike Forge's final field, which the loader
     * fixes.
     */
    public static Dist dist;
}
