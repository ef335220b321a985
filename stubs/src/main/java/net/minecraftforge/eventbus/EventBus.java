// Stands in for Forge's event bus: listeners by priority, canceled events only to those that ask.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private record Listener(Object owner, Method method, EventPriority priority, boolean receiveCanceled) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static listeners, an object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        // Registering the same target twice adds its listeners again, so each runs twice; Forge's
        // bus ignores a repeat registration.
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(isClass ? null : target, method, subscribe.priority(), subscribe.receiveCanceled()));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Forgets every listener, as a new game would. */
    public void clear() {
        listeners.clear();
    }

    /** Returns whether the event ended canceled. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event) && (!event.isCanceled() || listener.receiveCanceled)) {
                try {
                    listener.method.invoke(listener.owner, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
