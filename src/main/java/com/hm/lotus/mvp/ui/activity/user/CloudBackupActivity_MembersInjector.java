/*
 * Supplies a CloudBackupActivity with its presenter by taking one instance from the provider and
 * passing it to the base-activity injector.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.CloudBackupPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudBackupActivity_MembersInjector implements MembersInjector<CloudBackupActivity> {
  private final Provider<CloudBackupPresenter> mPresenterProvider;

  public CloudBackupActivity_MembersInjector(Provider<CloudBackupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudBackupActivity> create(
      Provider<CloudBackupPresenter> mPresenterProvider) {
    return new CloudBackupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudBackupActivity instance) {
    // Calls get() once per injection; whether repeated calls return the same presenter depends on
    // the provider's scope.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
