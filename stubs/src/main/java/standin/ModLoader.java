// Stands in for Forge's mod loader: loads a mod on one side, as the game would.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class ModLoader {
    /**
     * Sets the side, registers each Forge-bus subscriber under the mod class's package for that
     * side, then constructs the mod class. The bus starts empty, as in a new game.
     */
    public static Object load(Class<?> modClass, Dist side) throws Exception {
        FMLEnvironment.dist = side;
        MinecraftForge.EVENT_BUS.clear();
        Language.load(modClass.getAnnotation(Mod.class).value());
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (String name : classNames(root, modClass.getPackageName().replace('.', '/'))) {
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only Forge-bus subscribers are registered and modid is never checked, whereas Forge
            // also puts MOD-bus subscribers on the mod's bus and matches modid.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        return modClass.getConstructor().newInstance();
    }

    /** The names of the classes in the folder under the classpath root. */
    static List<String> classNames(Path root, String folder) throws IOException {
        try (Stream<Path> files = Files.walk(root.resolve(folder))) {
            return files.map(root::relativize).map(Path::toString).filter(file -> file.endsWith(".class"))
                    .map(file -> file.substring(0, file.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), "."))
                    .toList();
        }
    }
}
