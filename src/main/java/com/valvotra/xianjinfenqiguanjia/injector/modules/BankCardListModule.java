/*
 * Dagger module that keeps the BankCardListActivity given at construction and supplies, in
 * PerFragment scope, a BankCardListPresenter bound to that activity as the IBasePresenter and a
 * BankCardListAdapter as the BaseQuickAdapter.
 */
package com.valvotra.xianjinfenqiguanjia.injector.modules;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.adapter.BankCardListAdapter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.injector.PerFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCardListModule {

    /**
     * The view each presenter from this module is built around; set once in the constructor.
     */
    private BankCardListActivity mView;
    public BankCardListModule(BankCardListActivity mView){
        this.mView = mView;
    }

    @PerFragment
    @Provides
    public IBasePresenter providePresenter(){
        return new BankCardListPresenter(mView);
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter(){
        return new BankCardListAdapter();
    }

}
