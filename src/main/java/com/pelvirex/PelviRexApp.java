package com.pelvirex;

import android.app.Application;

import unnamed.Navigator;
import unnamed.StartupTask;
import unnamed.WarmupTask;
import unnamed.CoroutineLauncherKt;

public final class PelviRexApp extends Application {

    public Navigator container;

    @Override
    public void onCreate() {
        super.onCreate();

        // The container must exist before either task is launched, because both tasks receive it
        // and run on its scope.
        container = new Navigator(this);

        // Start both startup jobs on the container's scope.
        CoroutineLauncherKt.launch(container.scope, null, new StartupTask(container, null, 5), 3);

        CoroutineLauncherKt.launch(container.scope, null, new WarmupTask(container, null, 0), 3);
    }
}
