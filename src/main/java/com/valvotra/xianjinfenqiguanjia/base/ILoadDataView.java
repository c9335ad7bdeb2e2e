/*
 * View callbacks for a first load, a further page, or no data.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBaseView;

public interface ILoadDataView<T> extends IBaseView {
    void loadData(T item);

    void loadMoreData(T item);

    void loadNoData();
}
