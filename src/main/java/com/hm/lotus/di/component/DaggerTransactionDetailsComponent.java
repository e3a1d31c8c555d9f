/*
 * Wires TransactionDetailsActivity to its presenter. The builder collects an AppComponent and a
 * view. The constructor turns the AppComponent's repository manager, Gson and Application into
 * providers that feed a cached TransactionDetailsModel. inject then builds a presenter from that
 * model and the stored view, member-injects its error handler, app manager and Application, and
 * assigns it to the activity's mPresenter. initialize must run in the constructor before any
 * inject call, because getTransactionDetailsPresenter reads transactionDetailsModelProvider.
 */
package com.hm.lotus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.model.TransactionDetailsModel;
import com.hm.lotus.mvp.model.TransactionDetailsModel_Factory;
import com.hm.lotus.mvp.presenter.TransactionDetailsPresenter;
import com.hm.lotus.mvp.presenter.TransactionDetailsPresenter_Factory;
import com.hm.lotus.mvp.presenter.TransactionDetailsPresenter_MembersInjector;
import com.hm.lotus.mvp.ui.activity.wallet.TransactionDetailsActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each inject call builds a new TransactionDetailsPresenter around one TransactionDetailsModel
 * that is shared per component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransactionDetailsComponent implements TransactionDetailsComponent {
  // The view passed to the builder; every presenter this component creates is bound to this same
  // instance.
  private final TransactionDetailsContract.View view;

  // Kept so that presenter member injection can read rxErrorHandler, appManager and application
  // straight from AppComponent at inject time.
  private final AppComponent appComponent;

  // The provider fields are assigned once in initialize and never reassigned afterwards.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so the first get builds the model and every later call, from any
  // thread, returns that instance for the life of this component.
  private Provider<TransactionDetailsModel> transactionDetailsModelProvider;

  // Private, so instances come only from Builder.build, which has already checked that both
  // arguments were set and non-null.
  private DaggerTransactionDetailsComponent(AppComponent appComponentParam, TransactionDetailsContract.View viewParam) {
    this.view = viewParam;
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static TransactionDetailsComponent.Builder builder() {
    return new Builder();
  }

  // Not cached: two inject calls give two presenters that share one model. Member fields are set
  // only after the constructor returns, so the presenter's constructor cannot use them.
  private TransactionDetailsPresenter getTransactionDetailsPresenter() {
    return injectTransactionDetailsPresenter(TransactionDetailsPresenter_Factory.newTransactionDetailsPresenter(transactionDetailsModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final TransactionDetailsContract.View viewParam) {
    // These adapters call AppComponent on each get and keep nothing; only the model provider
    // caches.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The factory receives providers, not values, so no AppComponent lookup happens until the
    // model is first requested.
    this.transactionDetailsModelProvider = DoubleCheck.provider(TransactionDetailsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
  }

  @Override
  public void inject(TransactionDetailsActivity transactionDetailsActivity) {
    // Each call assigns a newly built presenter to the given activity.
    injectTransactionDetailsActivity(transactionDetailsActivity);
  }

  private TransactionDetailsPresenter injectTransactionDetailsPresenter(TransactionDetailsPresenter instance) {
    // Each value is read from AppComponent now. A null makes checkNotNull throw
    // NullPointerException with this message, and any fields already set on the presenter stay
    // set.
    TransactionDetailsPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    TransactionDetailsPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    TransactionDetailsPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TransactionDetailsActivity injectTransactionDetailsActivity(TransactionDetailsActivity instance) {
    // The presenter is built and fully injected before it is assigned to mPresenter, so the
    // activity never receives one that lacks its error handler, app manager or Application.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, getTransactionDetailsPresenter());
    return instance;
  }

  // Both setters must be called before build. Calling a setter twice keeps the last value.
  private static final class Builder implements TransactionDetailsComponent.Builder {
    private AppComponent appComponent;

    private TransactionDetailsContract.View view;

    @Override
    public Builder view(TransactionDetailsContract.View view) {
      // A null view fails here with NullPointerException rather than later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TransactionDetailsComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called; for
      // example, build after only view(...) fails on AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, TransactionDetailsContract.View.class);
      return new DaggerTransactionDetailsComponent(appComponent, view);
    }
  }

  // Adapts AppComponent.application() to a Provider for the model factory. Each get asks
  // AppComponent again and rejects null.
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

  // Same pattern for Gson: no caching, and null is rejected on every get.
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

  // Same pattern for the repository manager that the model receives through its factory.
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
