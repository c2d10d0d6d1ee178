package com.ralrevel.lib_common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus. A subscriber registered twice (a fragment whose view is made again) stays
 * registered once.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventBusEvent event) {
        EventBus.getDefault().post(event);
    }
}
