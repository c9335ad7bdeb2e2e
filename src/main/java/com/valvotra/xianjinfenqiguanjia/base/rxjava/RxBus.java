/*
 * Lazily created singleton that maps each tag to a list of subjects. register adds a new subject
 * and returns it as the caller's Observable, post sends content to a copy of that tag's list, and
 * unregister removes the subject and drops the tag once its list is empty.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus: every subject registered under a tag receives what is posted to it.
 */
public class RxBus {
    private static RxBus instance;
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Each call gets its own subject, so registering twice under one tag delivers each post twice
     * until both are unregistered.
     */
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Matches the Observable that register returned; an Observable that was not registered
            // under this tag leaves the list unchanged.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList;
        synchronized (this) {
            subjectList = subjectMapper.get(tag);
            // Copied under the lock so onNext runs outside it, and a subscriber may register or
            // unregister during delivery.
            subjectList = subjectList == null ? null : new ArrayList<>(subjectList);
        }
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                // Publish subjects replay nothing, so a subscriber that subscribes after this post
                // misses it.
                subject.onNext(content);
            }
        }
    }
}
