/*
 * Base subscriber for requests. onStart may open a cancelable progress dialog, and whichever of
 * onNext, onError or onCompleted comes first closes it. Results go to the subclass's _onNext.
 * Failures are logged and then passed to _onError as a plain message string, so subclasses never
 * handle a Throwable.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import rx.Subscriber;

/**
 * Subscriber for API calls: shows a progress dialog with msg while the request runs (when
 * showDialog), hands the answer to _onNext and any failure, as a message, to _onError.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String msg;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context, String msg) {
        this(context, msg, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog opens only for an Activity context that is not finishing, because a dialog
        // needs a live activity window to attach to. Any other context simply runs the request
        // without a dialog.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = ProgressDialog.show(mContext, null, msg, true, true);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onNext(T t) {
        dismiss();
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        LogUtils.loge("请求失败：" + e);
        String message = e.getMessage();
        // A Throwable without a message gets the fallback text instead, so _onError never receives
        // null.
        _onError(message == null ? "网络异常" : message);
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the reference makes the later call harmless when both onNext and onCompleted
        // arrive for the same request.
        dialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
