// Stand-in for MVPArms (com.jess.arms.base.App), which no registry here serves: the Application
// (or its delegate) that hands out the app-wide AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
