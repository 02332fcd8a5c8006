/*
 * Delivers each sent event to every registered listener in registration order, ignoring repeat
 * registrations.
 */
package com.eltelor.javalib.world;

import java.util.ArrayList;
import java.util.List;

public class WorldEventBus {

    private List<WorldEventListener> listeners = new ArrayList<>();

    public void register(WorldEventListener worldEventListener) {
        if (!listeners.contains(worldEventListener)) {
            listeners.add(worldEventListener);
        }
    }

    public void unregister(WorldEventListener worldEventListener) {
        if (listeners.contains(worldEventListener)) {
            listeners.remove(worldEventListener);
        }
    }

    public void sendEvent(Object event) {
        // Listeners must not register or unregister from inside onWorldEvent, since changing the
        // ArrayList during this loop can make it throw ConcurrentModificationException.
        for (WorldEventListener worldEventListener : listeners) {
            worldEventListener.onWorldEvent(event);
        }
    }

}
