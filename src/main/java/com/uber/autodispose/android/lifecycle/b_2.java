package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import c.b.a.t;
import c.b.a.x.d_2;
import c.b.a.x.g;
import c.b.a.x.h;

import d.a.m;

/**
 * A {@link g} implementation backed by an Android {@link Lifecycle}.
 */
public final class b_2 implements g<Lifecycle.Event> {

    static {
        d_2<Lifecycle.Event> correspondingEvents =
                lastEvent -> {
                    switch (lastEvent) {
                        case ON_CREATE:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_START:
                            return Lifecycle.Event.ON_STOP;
                        case ON_RESUME:
                            return Lifecycle.Event.ON_PAUSE;
                        case ON_PAUSE:
                            return Lifecycle.Event.ON_STOP;
                        default:
                            throw new c.b.a.x.e_2(
                                    "Lifecycle has ended! Last event was " + lastEvent);
                    }
                };
    }

    private final LifecycleEventsObservable b;
    private final d_2<Lifecycle.Event> a_4;

    private b_2(
            Lifecycle lifecycle, d_2<Lifecycle.Event> correspondingEvents) {
        // The observable is built once here. c() hands this same instance to every caller.
        this.b = new LifecycleEventsObservable(lifecycle);
        this.a_4 = correspondingEvents;
    }

    @Override
    public d.a.d_2 d() {
        return h.a(this);
    }

    /** @return A {@link b_2} for the owner's lifecycle that ends on {@code endEvent}. */
    public static b_2 a(LifecycleOwner owner, Lifecycle.Event endEvent) {
        // The owner's lifecycle is read once, when the provider is built. Later changes to the
        // owner are not followed.
        return a(owner.getLifecycle(), endEvent);
    }

    /** @return A {@link b_2} that always ends on {@code endEvent}. */
    public static b_2 a(Lifecycle lifecycle, Lifecycle.Event endEvent) {
        // b_3 ignores the last event, so the scope ends on endEvent whatever state the lifecycle
        // is in when it is checked.
        return a(lifecycle, new b_3(endEvent));
    }

    /** @return A {@link b_2} with custom {@link Lifecycle.Event} mapping. */
    public static b_2 a(
            Lifecycle lifecycle, d_2<Lifecycle.Event> correspondingEvents) {
        return new b_2(lifecycle, correspondingEvents);
    }
    @Override
    public m<Lifecycle.Event> c() {
        return b;
    }

    @Override
    public d_2<Lifecycle.Event> b() {
        return a_4;
    }
    @Override
    public Lifecycle.Event a() {
        // b.a() must run before b.b() is read. The event returned is what the observable holds
        // after that call.
        b.a();
        return b.b();
    }

    /**
     * Maps every last event to one fixed event. It never throws t, although the signature allows
     * it.
     */
    private static class b_3 implements d_2<Lifecycle.Event> {
        private final Lifecycle.Event a;

        b_3(Lifecycle.Event event) {
            this.a = event;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastEvent) throws t {
            return a;
        }
    }
}
