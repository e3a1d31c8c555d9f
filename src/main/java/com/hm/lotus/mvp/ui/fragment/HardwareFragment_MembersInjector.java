/*
 * Injects HardwareFragment's presenter. Each injectMembers call takes a HotCopherPresenter from
 * the provider and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.hm.lotus.mvp.ui.fragment;

import com.hm.lotus.mvp.presenter.HotCopherPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareFragment_MembersInjector
    implements MembersInjector<HardwareFragment> {
  /**
   * Whether get returns a new or a shared presenter depends on how this provider was built.
   */
  private final Provider<HotCopherPresenter> mPresenterProvider;

  public HardwareFragment_MembersInjector(Provider<HotCopherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HardwareFragment> create(
      Provider<HotCopherPresenter> mPresenterProvider) {
    return new HardwareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HardwareFragment instance) {
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
