package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;

/**
 * A {@link LifecycleScopeProvider} implementation backed by an Android {@link Lifecycle}.
 */
public final class b_2 implements LifecycleScopeProvider<Lifecycle.Event> {

    static {
        CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents =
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
                            throw new LifecycleEndedException(
                                    "Lifecycle has ended! Last event was " + lastEvent);
                    }
                };
    }

    private final LifecycleEventsObservable b;
    private final CorrespondingEventsFunction<Lifecycle.Event> a_4;

    private b_2(
            Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents) {
        // The observable is built once here. lifecycle() hands this same instance to every caller.
        this.b = new LifecycleEventsObservable(lifecycle);
        this.a_4 = correspondingEvents;
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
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
            Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents) {
        return new b_2(lifecycle, correspondingEvents);
    }
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return b;
    }

    @Override
    public CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents() {
        return a_4;
    }
    @Override
    public Lifecycle.Event peekLifecycle() {
        // b.backfillEvents() must run before b.getValue() is read. The event returned is what the
        // observable holds after that call.
        b.backfillEvents();
        return b.getValue();
    }

    /**
     * Maps every last event to one fixed event. It never throws OutsideScopeException, although the signature allows
     * it.
     */
    private static class b_3 implements CorrespondingEventsFunction<Lifecycle.Event> {
        private final Lifecycle.Event a;

        b_3(Lifecycle.Event event) {
            this.a = event;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastEvent) throws OutsideScopeException {
            return a;
        }
    }
}
