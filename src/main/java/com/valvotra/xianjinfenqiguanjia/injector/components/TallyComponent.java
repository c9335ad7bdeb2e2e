/*
 * Dagger component in PerFragment scope whose single job is injecting a TallyFragment from
 * TallyModule's bindings.
 */
package com.valvotra.xianjinfenqiguanjia.injector.components;

import com.valvotra.xianjinfenqiguanjia.injector.PerFragment;
import com.valvotra.xianjinfenqiguanjia.injector.modules.TallyModule;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment;

import dagger.Component;

@PerFragment
@Component(modules = TallyModule.class)
public interface TallyComponent {

    void inject(TallyFragment tally);

}
