/*
 * Dagger module that keeps the TallyFragment given at construction and supplies, in PerFragment
 * scope, a TallyPresenter bound to that fragment as the IBasePresenter and a TallyAdapter as the
 * BaseQuickAdapter.
 */
package com.valvotra.xianjinfenqiguanjia.injector.modules;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.adapter.TallyAdapter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.injector.PerFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TallyModule {

    /**
     * The view the presenter is built around; set once in the constructor.
     */
    private TallyFragment mView;
    public TallyModule(TallyFragment mView){
        this.mView = mView;
    }

    @PerFragment
    @Provides
    public IBasePresenter providePresenter(){
        return new TallyPresenter(mView);
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter(){
        return new TallyAdapter();
    }

}
