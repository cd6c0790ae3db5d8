// Stand-in for FML's mod loader: instantiates a @Mod class, injects its @SidedProxy fields for a
// side and calls the @Mod.EventHandler methods of the loaded mods by event type.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.relauncher.Side;

public class Loader {

    private static final Map<String, Object> MODS = new LinkedHashMap<>();

    public static boolean isModLoaded(String modid) {
        return MODS.containsKey(modid);
    }

    /**
     * Loads the mod class directly, with no mod discovery, dependency or version checks as in FML.
     */
    public static Object loadMod(Class<?> modClass, Side side) throws ReflectiveOperationException {
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(proxyClass, true, modClass.getClassLoader()).newInstance());
            }
        }
        MODS.put(modClass.getAnnotation(Mod.class).modid(), mod);
        return mod;
    }

    public static void fire(Object event) throws ReflectiveOperationException {
        for (Object mod : MODS.values()) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(mod, event);
            }
        }
    }
}
