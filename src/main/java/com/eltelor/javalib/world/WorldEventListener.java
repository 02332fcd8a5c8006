/*
 * Callback receiving each event that a WorldEventBus sends to it.
 */
package com.eltelor.javalib.world;

public interface WorldEventListener {

    void onWorldEvent(Object event);

}
