// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects whose
// parameter type matches the posted event, and reports cancellation.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        List<Method> methods = new ArrayList<>();
        // Listeners run in registration order with no priority, and a Class target is not taken as
        // static listeners as in Forge.
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        listeners.put(target, methods);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public boolean post(Event event) {
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(listeners.entrySet())) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event))
                    continue;
                try {
                    method.invoke(entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
