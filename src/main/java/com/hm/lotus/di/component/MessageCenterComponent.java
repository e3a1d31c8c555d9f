package com.hm.lotus.di.component;

import com.hm.lotus.di.module.MessageCenterModule;
import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.ui.fragment.mine.TransactionRecordFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the transaction-record tab of the message center, built from MessageCenterModule plus
 * the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface MessageCenterComponent {
    void inject(TransactionRecordFragment transactionRecordFragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph, and build() requires it together with appComponent.
         */
        @BindsInstance
        Builder view(MessageCenterContract.View view);
        Builder appComponent(AppComponent appComponent);
        MessageCenterComponent build();
    }
}
