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
public final class LifecycleEventScopeProvider implements LifecycleScopeProvider<Lifecycle.Event> {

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

    private final LifecycleEventsObservable lifecycleObservable;
    private final CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents;

    private LifecycleEventScopeProvider(
            Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents) {
        // The observable is built once here. lifecycle() hands this same instance to every caller.
        this.lifecycleObservable = new LifecycleEventsObservable(lifecycle);
        this.correspondingEvents = correspondingEvents;
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    /** @return A {@link LifecycleEventScopeProvider} for the owner's lifecycle that ends on {@code endEvent}. */
    public static LifecycleEventScopeProvider from(LifecycleOwner owner, Lifecycle.Event endEvent) {
        // The owner's lifecycle is read once, when the provider is built. Later changes to the
        // owner are not followed.
        return from(owner.getLifecycle(), endEvent);
    }

    /** @return A {@link LifecycleEventScopeProvider} that always ends on {@code endEvent}. */
    public static LifecycleEventScopeProvider from(Lifecycle lifecycle, Lifecycle.Event endEvent) {
        // UntilEventFunction ignores the last event, so the scope ends on endEvent whatever state
        // the lifecycle is in when it is checked.
        return from(lifecycle, new UntilEventFunction(endEvent));
    }

    /** @return A {@link LifecycleEventScopeProvider} with custom {@link Lifecycle.Event} mapping. */
    public static LifecycleEventScopeProvider from(
            Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents) {
        return new LifecycleEventScopeProvider(lifecycle, correspondingEvents);
    }
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return lifecycleObservable;
    }

    @Override
    public CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents() {
        return correspondingEvents;
    }
    @Override
    public Lifecycle.Event peekLifecycle() {
        // lifecycleObservable.backfillEvents() must run before lifecycleObservable.getValue() is
        // read. The event returned is what the observable holds after that call.
        lifecycleObservable.backfillEvents();
        return lifecycleObservable.getValue();
    }

    /**
     * Maps every last event to one fixed event. It never throws OutsideScopeException, although the signature allows
     * it.
     */
    private static class UntilEventFunction implements CorrespondingEventsFunction<Lifecycle.Event> {
        private final Lifecycle.Event untilEvent;

        UntilEventFunction(Lifecycle.Event event) {
            this.untilEvent = event;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastEvent) throws OutsideScopeException {
            return untilEvent;
        }
    }
}
