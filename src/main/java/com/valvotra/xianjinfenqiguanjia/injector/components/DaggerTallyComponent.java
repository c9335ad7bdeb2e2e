/*
 * Assembles TallyComponent: the Builder must receive a non-null TallyModule, then initialize wraps
 * the module's presenter and adapter factories in caching providers and passes both to the
 * fragment's members injector. inject() fills a TallyFragment's injected fields, so one component
 * hands the same presenter and the same adapter to each fragment it injects.
 */
package com.valvotra.xianjinfenqiguanjia.injector.components;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.injector.modules.TallyModule;
import com.valvotra.xianjinfenqiguanjia.injector.modules.TallyModule_ProvideAdapterFactory;
import com.valvotra.xianjinfenqiguanjia.injector.modules.TallyModule_ProvidePresenterFactory;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTallyComponent implements TallyComponent {
  private MembersInjector<TallyFragment> tallyFragmentMembersInjector;

  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private DaggerTallyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both providers are created before the members injector because it is built from them;
    // DoubleCheck makes each module method run at most once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(TallyModule_ProvidePresenterFactory.create(builder.tallyModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(TallyModule_ProvideAdapterFactory.create(builder.tallyModule));

    this.tallyFragmentMembersInjector =
        TallyFragment_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(TallyFragment tally) {
    tallyFragmentMembersInjector.injectMembers(tally);
  }

  public static final class Builder {
    private TallyModule tallyModule;

    private Builder() {}

    public TallyComponent build() {
      if (tallyModule == null) {
        // Fails fast when tallyModule(...) was never called.
        throw new IllegalStateException(TallyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTallyComponent(this);
    }

    public Builder tallyModule(TallyModule tallyModule) {
      // Passing null throws NullPointerException here instead of storing it.
      this.tallyModule = Preconditions.checkNotNull(tallyModule);
      return this;
    }
  }
}
