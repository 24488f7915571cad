/*
 * Creates the app-wide AppContainer when the application starts, then launches StartupTask and
 * WarmupTask on the container's coroutine scope without waiting for either. MainActivity reads the
 * public container field and fails if it is still null.
 */
package com.pelvirex;

import android.app.Application;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppContainer;
import unnamed.StartupTask;
import unnamed.WarmupTask;

public final class PelviRexApp extends Application {

    public AppContainer container;

    @Override
    public void onCreate() {
        super.onCreate();

        container = new AppContainer(this);

        // Start both startup jobs on the container's scope.
        BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(container));

        BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WarmupTask(container));
    }
}
