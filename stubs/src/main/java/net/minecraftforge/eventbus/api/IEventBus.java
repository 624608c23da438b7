// Stand-in of Forge's IEventBus (see README.md).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** A Class subscribes its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    void post(Event event);
}
