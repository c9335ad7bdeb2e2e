/*
 * Presenter contract: fetch data, flagging the first load, or fetch more.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

public interface IBasePresenter {
    void getData(boolean isFirstMount);

    void getMoreData();
}
