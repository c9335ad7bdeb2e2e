/*
 * View contract for binding Rx streams to the lifecycle, plus loading, network-error and
 * refresh-end UI hooks.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface IBaseView {
    <T>LifecycleTransformer<T> bindToLife();

    void showNetError();//显示网络问题对话框

    void showLoading();//提示框

    void hideLoading();//取消提示框

    void finishRefresh();//刷新后关闭刷新动画
}
