// Stand-in for MVPArms (com.jess.arms.integration.IRepositoryManager), which no registry here
// serves: where models get their Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    /**
     * The Retrofit service of the given interface, on the app's base URL; one instance per
     * interface.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
