// Stands in for the host's class loading: weaves the mod's mixins into the stand-in classes under the given folder.
package standin;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Weaver {
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("upgradedtrims.mixins.json");
        // This stub steps Mixin through INIT and DEFAULT itself by calling the private gotoPhase
        // through reflection, where a host launcher moves the phases during startup.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinServiceStandin) MixinService.getService()).transformerFactory.createTransformer();
        Path root = Path.of(args[0]);
        for (String name : ModLoader.classNames(root, "net")) {
            Path file = root.resolve(name.replace('.', '/') + ".class");
            byte[] bytes = Files.readAllBytes(file);
            // A class woven by an earlier build is left as it is.
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) {
                Files.write(file, transformer.transformClassBytes(name, name, bytes));
            }
        }
    }
}
