// Stand-in for the launcher's part of a Forge server: boots Mixin with the mod's mixin config and
// runs the rest inside a class loader whose classes pass through Mixin's transformer.
package stubs.launch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinLauncher {

    public static final String MIXIN_CONFIG = "mixins.shinobioriginsutils.json";

    private static ClassLoader loader;

    private MixinLauncher() {
    }

    /**
     * Boots Mixin once per JVM; the start and the tests share the loader it gives.
     */
    public static synchronized ClassLoader classLoader() throws ReflectiveOperationException {
        if (loader == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
            Mixins.addConfiguration(MIXIN_CONFIG);
            // Without this move to DEFAULT no mixin is applied.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            loader = new TransformingClassLoader(MixinLauncher.class.getClassLoader(),
                    MixinService.factory.createTransformer());
        }
        return loader;
    }

    static ClassLoader loaderOrParent() {
        return loader != null ? loader : MixinLauncher.class.getClassLoader();
    }

    /**
     * The untransformed bytes of a class as the parent loader holds them, or null.
     */
    static byte[] classBytes(String name) throws IOException {
        InputStream in = MixinLauncher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null)
            return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * The start: the stand-in dedicated server, loaded through the transforming loader.
     */
    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.server.dedicated.DedicatedServer", true, classLoader())
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
