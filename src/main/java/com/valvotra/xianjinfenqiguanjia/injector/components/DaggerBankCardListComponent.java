/*
 * Assembles BankCardListComponent: the Builder must receive a non-null BankCardListModule before
 * build(), then initialize wraps the module's presenter factory in a caching provider and hands it
 * to the activity's members injector. inject() then fills a BankCardListActivity's injected
 * fields, so each activity injected by one component receives the same presenter.
 */
package com.valvotra.xianjinfenqiguanjia.injector.components;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.injector.modules.BankCardListModule;
import com.valvotra.xianjinfenqiguanjia.injector.modules.BankCardListModule_ProvidePresenterFactory;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBankCardListComponent implements BankCardListComponent {
  private MembersInjector<BankCardListActivity> bankCardListActivityMembersInjector;

  private Provider<IBasePresenter> providePresenterProvider;

  private DaggerBankCardListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first presenter the factory creates and returns it on every later
    // request from this component; it is set up before the injector below because the injector is
    // built from it.
    this.providePresenterProvider =
        DoubleCheck.provider(BankCardListModule_ProvidePresenterFactory.create(builder.bankCardListModule));

    this.bankCardListActivityMembersInjector =
        BankCardListActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BankCardListActivity bankCardList) {
    bankCardListActivityMembersInjector.injectMembers(bankCardList);
  }

  public static final class Builder {
    private BankCardListModule bankCardListModule;

    private Builder() {}

    public BankCardListComponent build() {
      // Building without first calling bankCardListModule(...) fails here instead of later during
      // injection.
      if (bankCardListModule == null) {
        throw new IllegalStateException(
            BankCardListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardListComponent(this);
    }

    public Builder bankCardListModule(BankCardListModule bankCardListModule) {
      // A null module is rejected at once by checkNotNull, which throws NullPointerException.
      this.bankCardListModule = Preconditions.checkNotNull(bankCardListModule);
      return this;
    }
  }
}
