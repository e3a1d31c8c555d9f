/*
 * Activity-scoped component for CloudBackupActivity that depends on AppComponent and uses
 * CloudBackupModule. A caller passes the CloudBackupContract.View and the AppComponent to the
 * builder, calls build, then uses inject to supply the activity's dependencies.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.CloudBackupModule;
import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.hm.lotus.mvp.ui.activity.user.CloudBackupActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CloudBackupModule.class)
public interface CloudBackupComponent {
    void inject(CloudBackupActivity cloudBackupActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CloudBackupContract.View view);
        Builder appComponent(AppComponent appComponent);
        CloudBackupComponent build();
    }
}
