/*
 * Checks isRegistered before each call to the default EventBus, since registering the same
 * subscriber twice makes EventBus throw.
 */
package com.base.baselibrary.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber with the default bus at most once.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * An object that was never registered is skipped, so teardown code can call this without
     * checking first.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
