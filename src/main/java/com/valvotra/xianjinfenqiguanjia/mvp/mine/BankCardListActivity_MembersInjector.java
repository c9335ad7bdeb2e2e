/*
 * Supplies BankCardListActivity's presenter by passing the stored Provider to
 * BaseActivity_MembersInjector.injectMPresenter. A null activity throws NullPointerException
 * before anything is injected.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_MembersInjector;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListActivity_MembersInjector
    implements MembersInjector<BankCardListActivity> {
  private final Provider<IBasePresenter> mPresenterProvider;

  public BankCardListActivity_MembersInjector(Provider<IBasePresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null Provider is stored
    // and fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankCardListActivity> create(
      Provider<IBasePresenter> mPresenterProvider) {
    return new BankCardListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base-class presenter field is set; the activity's own mPresenter field is assigned
    // in initView.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
