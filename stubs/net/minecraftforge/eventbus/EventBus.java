// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: calls each listener whose parameter accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Object[]> methods = new ArrayList<>();
    private final List<Consumer<Event>> consumers = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            // Methods with another parameter count are skipped silently here, while Forge rejects
            // them with IllegalArgumentException.
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass && m.getParameterCount() == 1) {
                m.setAccessible(true);
                methods.add(new Object[] {isClass ? null : target, m});
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        consumers.add((Consumer<Event>) consumer);
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order, with none of Forge's event priorities.
        for (Object[] entry : new ArrayList<>(methods)) {
            Method m = (Method) entry[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(entry[0], event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        for (Consumer<Event> consumer : new ArrayList<>(consumers)) {
            try {
                consumer.accept(event);
            } catch (ClassCastException e) {
                // a listener taking another event type: the method reference's cast refuses this event
                if (!isCastAtLambda(e)) throw e;
            }
        }
        // This is always false, since nothing here can be cancelled, while Forge returns true when
        // a cancelable event ends cancelled.
        return false;
    }

    private static boolean isCastAtLambda(ClassCastException e) {
        StackTraceElement[] trace = e.getStackTrace();
        // lambda frames are hidden, so a refused cast shows this bus as the top frame
        return trace.length > 0 && (trace[0].getClassName().contains("$$Lambda") || trace[0].getClassName().equals(EventBus.class.getName()));
    }
}
