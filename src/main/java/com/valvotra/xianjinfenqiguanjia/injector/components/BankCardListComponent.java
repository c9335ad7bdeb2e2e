/*
 * Dagger component in PerFragment scope whose single job is injecting a BankCardListActivity from
 * the bindings declared in BankCardListModule.
 */
package com.valvotra.xianjinfenqiguanjia.injector.components;

import com.valvotra.xianjinfenqiguanjia.injector.PerFragment;
import com.valvotra.xianjinfenqiguanjia.injector.modules.BankCardListModule;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListActivity;

import dagger.Component;

@PerFragment
@Component(modules = BankCardListModule.class )
public interface BankCardListComponent {
    void inject(BankCardListActivity bankCardList);
}
