/*
 * Wires the new-password step to the forgot-password graph, so the view passed in must be a
 * ForgotPasswordContract.View; build, then inject(NewPasswordActivity).
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.ForgotPasswordModule;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.ui.activity.user.NewPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The new-password step of the reset reuses ForgotPasswordModule, so it talks to the same
 * ForgotPasswordModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgotPasswordModule.class)
public interface NewPasswordComponent {
    void inject(NewPasswordActivity newPasswordActivity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger rejects null; this view is handed to any binding that asks for
         * ForgotPasswordContract.View.
         */
        @BindsInstance
        Builder view(ForgotPasswordContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Throws IllegalStateException if appComponent was never set.
         */
        NewPasswordComponent build();
    }
}
