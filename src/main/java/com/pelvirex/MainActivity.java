/*
 * Sets up window styling and then the Compose screen for the activity. It builds two SizeSpec
 * values and picks an EdgeImpl for the running API level, which is kept in the static
 * EdgeStyles.impl. An EdgeController is created, and a hidden, tagged overlay view is added to the
 * decor view unless one is already there. Only after the controller runs and the impl adjusts the
 * window is super.onCreate called. It then reads the application's container and sets RouteContent
 * on a ComposeView, reusing the content root's existing ComposeView or creating one and calling
 * setContentView.
 */
package com.pelvirex;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import unnamed.Dispatcher;
import unnamed.ViewModelStoreHolder;
import unnamed.BaseActivity;
import unnamed.Objects2;
import unnamed.SizeSpec;
import unnamed.Gate;
import unnamed.LayoutParamsHolder;
import unnamed.AppContainer;
import unnamed.ColumnIndex;
import unnamed.EdgeStyles;
import unnamed.EdgeImpl;
import unnamed.EdgeImpl28;
import unnamed.EdgeImpl29;
import unnamed.EdgeImpl30;
import unnamed.EdgeImpl35;
import unnamed.EdgeOverlayView;
import unnamed.EdgeController;
import unnamed.ComposeView;
import unnamed.ContainerWrapper;
import unnamed.RouteContent;

public final class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Gate statusBarGate = new Gate(3);
        SizeSpec st = new SizeSpec(0, 0, statusBarGate);
        int lightScrim = EdgeStyles.lightScrim;
        int darkScrim = EdgeStyles.darkScrim;
        Gate navBarGate = new Gate(3);
        // Only this second spec takes the two scrim values from EdgeStyles; the first is given
        // zeros.
        SizeSpec nv = new SizeSpec(lightScrim, darkScrim, navBarGate);
        View view = getWindow().getDecorView();
        // Pick the implementation for the running API level once and cache it.
        EdgeImpl impl = EdgeStyles.impl;
        if (impl == null) {
            // The tests run from the highest level down, so a device on API 31 fails the 35 test
            // and gets an EdgeImpl30.
            if (Build.VERSION.SDK_INT >= 35) {
                impl = new EdgeImpl35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                impl = new EdgeImpl30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                impl = new EdgeImpl29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                impl = new EdgeImpl28();
            } else {
                impl = new EdgeImpl();
            }
            EdgeStyles.impl = impl;
        }
        EdgeController controller = new EdgeController(impl, st, nv, this, view, 1);
        // Look for an overlay already added to the decor view.
        ViewGroup decor = (ViewGroup) view;
        View existing = null;
        int count = decor.getChildCount();
        // Only a child whose tag is an EdgeImpl counts as the overlay; children with any other tag
        // are passed over.
        for (int index = 0; index < count; index++) {
            View child = decor.getChildAt(index);
            // A null child is treated as an index error rather than skipped.
            if (child == null) throw new IndexOutOfBoundsException();
            if (child.getTag() instanceof EdgeImpl) {
                existing = child;
                break;
            }
        }
        // A new overlay is built only when none was found; an overlay found here keeps the
        // controller it was created with, although the new controller still runs below.
        if (existing == null) {
            Context context = decor.getContext();
            View overlay = new EdgeOverlayView(controller, context);
            // The tag marks the overlay so a later pass finds it.
            overlay.setTag(impl);
            // GONE together with willNotDraw means the overlay takes no layout space and draws
            // nothing; it only holds the controller inside the decor view.
            overlay.setVisibility(8); // View.GONE
            overlay.setWillNotDraw(true);
            decor.addView(overlay);
        }
        controller.run();
        Window window = getWindow();
        // getClass() throws NullPointerException if getWindow() returned null, before the impl is
        // given the window.
        window.getClass();
        impl.adjustWindow(window);
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        application.getClass();
        // The cast throws ClassCastException unless the running Application is a PelviRexApp,
        // whose onCreate fills container.
        AppContainer container = ((PelviRexApp) application).container;
        if (container == null) {
            // If throwUninitialized returns instead of throwing, throw null still ends the branch
            // with a NullPointerException, so a null container never reaches the wrapper.
            Objects2.throwUninitialized("container");
            throw null;
        }
        ContainerWrapper containerValue = new ContainerWrapper(container, 1);
        RouteContent content = new RouteContent(containerValue, true, -986411549);
        ViewGroup.LayoutParams params = LayoutParamsHolder.DEFAULT_PARAMS;
        Window window2 = getWindow();
        View decorView = window2.getDecorView();
        View findViewById = decorView.findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) findViewById;
        // getChildAt(0) returns null when the content root is empty, and null fails the instanceof
        // test, so a first launch goes on to create a new ComposeView.
        View child = viewGroup.getChildAt(0);
        ComposeView composeView = child instanceof ComposeView ? (ComposeView) child : null;
        // Reusing an existing ComposeView only replaces its content and returns early, which skips
        // the owner tags and setContentView below.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View previousVisibleView = getWindow().getDecorView();
        // Each owner tag is set on the decor view only when its lookup returns null, so an owner
        // that is already present is never overwritten.
        if (ColumnIndex.getLifecycleOwner(previousVisibleView) == null) {
            previousVisibleView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreHolder.getViewModelStoreOwner(previousVisibleView) == null) {
            previousVisibleView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (Dispatcher.getSavedStateOwner(previousVisibleView) == null) {
            previousVisibleView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // setContentView runs after the tags, so the ComposeView is attached under a decor view
        // that already carries them.
        setContentView(composeView2, params);
    }
}
