/*
 * Adds nothing to RxSubscriber: both constructors pass their arguments straight to the parent, so
 * changes to behaviour belong there.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

import android.content.Context;

/**
 * The RxSubscriber the newer screens use; same behaviour.
 */
public abstract class MyRxSubscriber<T> extends RxSubscriber<T> {
    public MyRxSubscriber(Context context, String msg, boolean showDialog) {
        super(context, msg, showDialog);
    }

    public MyRxSubscriber(Context context, String msg) {
        super(context, msg);
    }
}
