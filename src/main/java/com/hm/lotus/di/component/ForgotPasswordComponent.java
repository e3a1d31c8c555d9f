/*
 * Declares the activity-scoped component for ForgotPasswordActivity, combining the AppComponent
 * dependency with ForgotPasswordModule. The ForgotPasswordContract.View and the AppComponent are
 * supplied through the builder before build, and inject then provides the activity's dependencies.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.ForgotPasswordModule;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.ui.activity.user.ForgotPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgotPasswordModule.class)
public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity forgotPasswordActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ForgotPasswordContract.View view);
        Builder appComponent(AppComponent appComponent);
        ForgotPasswordComponent build();
    }
}
