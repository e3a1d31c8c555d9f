/*
 * Wires the home screen's presenter into HomeActivity from a HomeModule and the app-wide
 * AppComponent. The Builder collects both, and the constructor runs initialize once to chain the
 * providers. Each inject call then asks the cached module providers for the contract model and
 * view, builds a presenter from them, fills its error handler, application, image loader and app
 * manager straight from AppComponent, and sets it on the activity. The adapter classes at the end
 * turn single AppComponent getters into Providers, so the HomeModel factory pulls its repository
 * manager, Gson and application only when first asked.
 */
package com.hm.lotus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.di.module.HomeModule;
import com.hm.lotus.di.module.HomeModule_ProvideAccountModelFactory;
import com.hm.lotus.di.module.HomeModule_ProvideAccountViewFactory;
import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.model.HomeModel;
import com.hm.lotus.mvp.model.HomeModel_Factory;
import com.hm.lotus.mvp.presenter.HomePresenter;
import com.hm.lotus.mvp.presenter.HomePresenter_Factory;
import com.hm.lotus.mvp.presenter.HomePresenter_MembersInjector;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Home screen graph. View and model come from HomeModule's @Provides methods, each cached once per
 * component; the presenter is new on every inject call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // Kept after initialize because every presenter injection reads its four members from
  // AppComponent again.
  private final AppComponent appComponent;

  private Provider<HomeContract.View> provideAccountViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  // The presenter receives this contract model, which the module produces from homeModelProvider;
  // the concrete HomeModel is only its input.
  private Provider<HomeContract.Model> provideAccountModelProvider;

  // Private, so only Builder.build calls it, after both arguments have passed their checks.
  private DaggerHomeComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a fresh presenter on each call, but the model and view come from cached providers, so
  // two inject calls on one component share them.
  private HomePresenter getHomePresenter() {
    return injectHomePresenter(HomePresenter_Factory.newHomePresenter(provideAccountModelProvider.get(), provideAccountViewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    // The module's methods are @ActivityScope, so both are wrapped in DoubleCheck and run once.
    this.provideAccountViewProvider = DoubleCheck.provider(HomeModule_ProvideAccountViewFactory.create(homeModuleParam));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Must be assigned before the next line, because the module factory takes this provider
    // reference when it is created; swapping the two lines would hand it null.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAccountModelProvider = DoubleCheck.provider(HomeModule_ProvideAccountModelFactory.create(homeModuleParam, homeModelProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    // A null from any of these AppComponent getters stops injection with a NullPointerException
    // carrying the message shown, and later fields stay unset.
    HomePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // The presenter is complete before the activity receives it.
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module fails here with a NullPointerException, not later at build().
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // HomeModule has no default constructor, so both parts must be given.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      // If either part is missing, checkBuilderRequirement throws IllegalStateException before any
      // provider is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }

  // Calls AppComponent.application() anew on each get(), with no caching; the gson and
  // repositoryManager adapters below work the same way.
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
