/*
 * Supplies InviteFriendsActivity with its presenter: it holds a provider of InviteFriendPresenter
 * and, on each injectMembers call, takes one presenter from it and hands it on.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.InviteFriendPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  private final Provider<InviteFriendPresenter> mPresenterProvider;

  public InviteFriendsActivity_MembersInjector(Provider<InviteFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<InviteFriendPresenter> mPresenterProvider) {
    return new InviteFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // The presenter is set through BaseManagerActivity's injector because the mPresenter field is
    // inherited from that base class.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
