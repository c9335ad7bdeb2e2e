/*
 * Keeps one screen's event-bus listeners and other subscriptions together so that a single clear()
 * can end them all. on() registers a named listener on the shared RxBus, delivers its events on
 * the main thread, and records both the bus observable and its subscription under that name. add()
 * puts any other subscription into the same composite. The two maps and the composite must stay in
 * step, which is why on() and clear() always update all three together.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's subscriptions and bus listeners and ends them all in clear().
 * Screens call on() in onResume, so a second on() with the same name replaces the first.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final Map<String, Observable<?>> mObservables = new HashMap<>();
    private final Map<String, Subscription> mBusSubscriptions = new HashMap<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public <T> void on(String eventName, Action1<T> action1) {
        // Removing the earlier registration first keeps one live listener per name. For example,
        // on("refresh", a) followed by on("refresh", b) leaves only b subscribed, instead of every
        // event reaching both.
        Observable<?> old = mObservables.remove(eventName);
        if (old != null) {
            mRxBus.unregister(eventName, old);
            // The subscription is looked up by the same name, so it and its bus observable leave
            // the manager together.
            mCompositeSubscription.remove(mBusSubscriptions.remove(eventName));
        }
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(eventName, observable);
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action1);
        mBusSubscriptions.put(eventName, subscription);
        mCompositeSubscription.add(subscription);
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
        // A CompositeSubscription that has been unsubscribed immediately unsubscribes anything
        // added to it later, so a fresh one is made to let on() and add() work again after
        // clear().
        mCompositeSubscription = new CompositeSubscription();
        for (Map.Entry<String, Observable<?>> entry : mObservables.entrySet()) {
            // Each stored observable is handed back to the bus under its own name, so the bus no
            // longer holds listeners that belong to this screen.
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
        mObservables.clear();
        mBusSubscriptions.clear();
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
