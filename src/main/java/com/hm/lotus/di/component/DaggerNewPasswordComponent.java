/*
 * Supplies a NewPasswordActivity with a ForgotPasswordPresenter backed by a ForgotPasswordModel.
 * The Builder takes an AppComponent and a ForgotPasswordContract.View, and build() fails unless
 * both were given. The constructor wires three forwarding providers and wraps the model factory in
 * DoubleCheck. inject() constructs a presenter from the cached model and the view, then sets its
 * error handler, app manager and application from the AppComponent. It then stores the presenter
 * through BaseManagerActivity_MembersInjector, creating a new presenter on each call while reusing
 * the one model.
 */
package com.hm.lotus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.model.ForgotPasswordModel;
import com.hm.lotus.mvp.model.ForgotPasswordModel_Factory;
import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter;
import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter_Factory;
import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter_MembersInjector;
import com.hm.lotus.mvp.ui.activity.user.NewPasswordActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * NewPasswordActivity shares the forgot-password contract, model and presenter with the first
 * reset step.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewPasswordComponent implements NewPasswordComponent {
  // The ForgotPasswordContract.View given to the builder; it becomes the view of every presenter
  // made here.
  private final ForgotPasswordContract.View view;

  // Used at injection time for the presenter's error handler, app manager and application.
  private final AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so one ForgotPasswordModel is created on first use and shared by all
  // presenters from this component.
  private Provider<ForgotPasswordModel> forgotPasswordModelProvider;

  private DaggerNewPasswordComponent(AppComponent appComponentParam, ForgotPasswordContract.View viewParam) {
    this.view = viewParam;
    this.appComponent = appComponentParam;
    // Only providers are built here; the AppComponent is first queried when a provider's get()
    // runs during inject().
    initialize(appComponentParam, viewParam);
  }

  public static NewPasswordComponent.Builder builder() {
    return new Builder();
  }

  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    // Model and view are constructor arguments; the remaining three fields are filled afterwards
    // by injectForgotPasswordPresenter.
    return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(forgotPasswordModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final ForgotPasswordContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Must follow the three provider assignments above, which are the arguments to
    // ForgotPasswordModel_Factory.create.
    this.forgotPasswordModelProvider = DoubleCheck.provider(ForgotPasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
  }

  @Override
  public void inject(NewPasswordActivity newPasswordActivity) {
    // Each call builds and assigns a new presenter to the activity, replacing any presenter it
    // held before.
    injectNewPasswordActivity(newPasswordActivity);
  }

  private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
    // checkNotNull turns a null from the AppComponent into a NullPointerException with this
    // message instead of leaving the field null.
    ForgotPasswordPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ForgotPasswordPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    ForgotPasswordPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
    // The presenter is complete, with all injected fields set, before it is stored on the
    // activity.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, getForgotPasswordPresenter());
    return instance;
  }

  // Setters reject null immediately; build() throws IllegalStateException naming AppComponent or
  // the view type when one is missing.
  private static final class Builder implements NewPasswordComponent.Builder {
    private AppComponent appComponent;

    private ForgotPasswordContract.View view;

    @Override
    public Builder view(ForgotPasswordContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewPasswordComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ForgotPasswordContract.View.class);
      // Only reached after both requirements pass, so the component never starts with a null
      // argument.
      return new DaggerNewPasswordComponent(appComponent, view);
    }
  }

  // Calls appComponent.application() anew on every get() and rejects null.
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Calls appComponent.repositoryManager() anew on every get() and rejects null.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
