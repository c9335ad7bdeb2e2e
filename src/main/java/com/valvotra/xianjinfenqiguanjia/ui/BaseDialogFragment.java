/*
 * Template for dialog fragments. newInstance builds a subclass reflectively and attaches its
 * arguments, and both onAttach and onCreate copy those arguments into bundle, which is never null.
 * onCreateView inflates getLayoutResId() and then calls initView, setSubView and initEvent in that
 * order. A cancel by back key or outside touch is forwarded to the abstract onCancel().
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * DialogFragment 基类：子类给出布局 getLayoutResId()，在 initView / setSubView / initEvent 中依次
 * 取控件、填内容、设事件。activity 与 bundle（即 newInstance 传入的参数）在 onAttach 中就已赋值，
 * 子类在 onCreate 调过 super 之后即可读取。
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    /** 宿主 Activity */
    protected Activity activity;
    /** newInstance 时传入的参数，没有参数时为空的 Bundle */
    protected Bundle bundle;

    /**
     * 创建对话框并设置参数
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> cls, Bundle bundle) {
        T fragment;
        try {
            // Class.newInstance needs a public no-argument constructor; the two checked reflection
            // failures are rethrown as an unchecked IllegalArgumentException naming the class.
            fragment = cls.newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new IllegalArgumentException("无法创建 " + cls.getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("无法创建 " + cls.getName(), e);
        }
        // Parameters travel as fragment arguments rather than constructor fields because the
        // framework keeps arguments when it recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        readArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading again here keeps bundle non-null at this stage as well; with null arguments both
        // calls end with an empty Bundle.
        readArguments();
        // 标题栏不要，内容完全由布局决定
        setStyle(STYLE_NO_TITLE, 0);
    }

    private void readArguments() {
        // getArguments() is null when newInstance was given null, and the empty Bundle lets
        // subclasses read keys without a null check.
        bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used without a dialog, hence the guard.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 去掉窗口默认背景的内边距，宽度才能真正铺满
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The order matters: setSubView fills views that initView looked up, and initEvent comes
        // last.
        initView(view);
        setSubView();
        initEvent();
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The framework calls onCancel(DialogInterface) for back-key or outside-touch cancels, not
        // for a dismiss() from code, so the abstract hook does not fire then.
        onCancel();
    }

    /** 取控件 */
    protected abstract void initView(View view);

    /** 布局 id */
    protected abstract int getLayoutResId();

    /** 填充内容 */
    protected abstract void setSubView();

    /** 设置事件 */
    protected abstract void initEvent();

    /** 对话框被取消（返回键或点外部）时调用 */
    protected abstract void onCancel();
}
