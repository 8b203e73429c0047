/*
 * Single activity that hosts the app's pages in a ViewPager2 driven by a bottom navigation bar. It
 * installs a splash screen, binds its layout by hand and draws edge to edge under a transparent
 * status bar. It wires the pager adapter and navigation listener to a lazily created
 * MainViewModel, and observes the view model's message events for as long as the activity is
 * alive.
 */
package com.torlavex.location.ui.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlavex.location.R;

import databinding.ActivityMainBinding;

import functions.Function0;

import history.HistoryPagerAdapter;

import app.main.injection.ConsumableEventObserver;
import app.main.injection.InjectableActivity;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import navigation.PagerNavigationListener;

import splashscreen.SplashScreenImpl;
import splashscreen.SplashScreenImpl31;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends InjectableActivity {

    public static final int DEFAULT_TAB = 0;
    public ActivityMainBinding binding;
    /**
     * Holds a ViewModelLazy. The MainViewModel is created or fetched from the store only on the
     * first getValue.
     */
    public final Lazy viewModel;

    public MainActivity() {
        Function0<ViewModelStore> store = new ViewModelStoreProvider(this);
        Function0<ViewModelProvider.Factory> factory = new DefaultViewModelFactory(this);
        // The store and factory are suppliers rather than values, because the activity's
        // ViewModelStore is not ready during construction.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), store, factory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? new SplashScreenImpl31(this) : new SplashScreenImpl(this))
                .install();
        // The splash screen must be installed before super.onCreate.
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId tracks the view being looked up. For example, if bottomNav is found but
        // viewPager is not, missingId is R.id.viewPager and the exception below names it.
        int missingId = R.id.bottomNav;
        BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(root, R.id.bottomNav);
        if (bottomNavView != null) {
            missingId = R.id.viewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
            if (pager != null) {
                binding = new ActivityMainBinding((ConstraintLayout) root, bottomNavView, pager);
                setContentView((ConstraintLayout) getBinding().root);
                Window window = getWindow();
                // These window flags and the fullscreen layout flag let content draw behind a
                // transparent status bar, and the light-status-bar flag picks dark status icons.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.TRANSPARENT);
                ViewPager2 viewPager = (ViewPager2) getBinding().viewPager;
                // Keeps up to four pages on each side of the current one alive, so switching tabs
                // does not rebuild them.
                viewPager.setOffscreenPageLimit(4);
                BottomNavigationView bottomNav = (BottomNavigationView) getBinding().bottomNav;
                // Swiping is off, so pages change only through the bottom navigation listener.
                viewPager.setUserInputEnabled(false);
                // This first getValue creates the view model, and the adapter shares that same
                // instance with the pages.
                viewPager.setAdapter(new HistoryPagerAdapter(this, (MainViewModel) viewModel.getValue()));
                bottomNav.setOnNavigationItemSelectedListener(new PagerNavigationListener(viewPager));
                ((MainViewModel) viewModel.getValue()).messageLiveData.observe(this, ConsumableEventObserver.INSTANCE);
                return;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ActivityMainBinding getBinding() {
        return binding;
    }
}
