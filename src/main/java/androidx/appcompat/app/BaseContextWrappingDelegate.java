/*
 * Wraps another AppCompatDelegate and forwards to it, changing the input of just one call:
 * attachBaseContext2 rebuilds the incoming context before passing it on. Every other override
 * hands its arguments to the wrapped delegate and returns that delegate's result untouched. All
 * window, action bar, night mode and view inflation state therefore lives in the wrapped delegate,
 * and this class holds nothing but the reference. An activity's base context is attached before
 * its onCreate runs, so the fixed scale is in place by the time any layout is inflated.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's own AppCompatDelegate (in AppCompat's package, whose constructor it needs): it hands
 * every call to the activity's own delegate, and gives the activity a base context whose font
 * scale is 1, so text keeps its size whatever the system font size is.
 */
public class BaseContextWrappingDelegate extends AppCompatDelegate {

    /**
     * The delegate that does all the real work. It is set once in the constructor and never
     * replaced, so every forwarded call reaches the same object.
     */
    private final AppCompatDelegate superDelegate;

    /**
     * Nothing here checks for null, so passing null only fails at the first forwarded call.
     */
    public BaseContextWrappingDelegate(AppCompatDelegate superDelegate) {
        this.superDelegate = superDelegate;
    }

    @NonNull
    @Override
    public Context attachBaseContext2(@NonNull Context context) {
        // The configuration is copied first, so the incoming context's own resources keep the
        // system value; only the copy is changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // With a scale of 1, sp units convert to pixels as dp do. For example, 14sp text stays
        // 14dp tall even when the user has set a system scale of 1.3.
        configuration.fontScale = 1f;
        // createConfigurationContext returns a new context on top of the original. The wrapped
        // delegate receives this new context, not the original, so whatever it adds starts from
        // the fixed scale.
        return superDelegate.attachBaseContext2(context.createConfigurationContext(configuration));
    }

    @Override
    public ActionBar getSupportActionBar() {
        return superDelegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        superDelegate.setSupportActionBar(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return superDelegate.getMenuInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        superDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        superDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passed through as given; this override does not reset the font scale in a later
        // configuration.
        superDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        superDelegate.onStart();
    }

    @Override
    public void onStop() {
        superDelegate.onStop();
    }

    @Override
    public void onPostResume() {
        superDelegate.onPostResume();
    }

    @Override
    public void setTheme(int themeResId) {
        superDelegate.setTheme(themeResId);
    }

    @Nullable
    @Override
    public <T extends View> T findViewById(int id) {
        return superDelegate.findViewById(id);
    }

    @Override
    public void setContentView(View v) {
        superDelegate.setContentView(v);
    }

    @Override
    public void setContentView(int resId) {
        superDelegate.setContentView(resId);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        superDelegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        superDelegate.addContentView(v, lp);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        superDelegate.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        superDelegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        superDelegate.onDestroy();
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return superDelegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return superDelegate.requestWindowFeature(featureId);
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return superDelegate.hasWindowFeature(featureId);
    }

    @Override
    public ActionMode startSupportActionMode(@NonNull ActionMode.Callback callback) {
        return superDelegate.startSupportActionMode(callback);
    }

    @Override
    public void installViewFactory() {
        superDelegate.installViewFactory();
    }

    @Override
    public View createView(@Nullable View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return superDelegate.createView(parent, name, context, attrs);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean enabled) {
        superDelegate.setHandleNativeActionModesEnabled(enabled);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return superDelegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        superDelegate.onSaveInstanceState(outState);
    }

    @Override
    public boolean applyDayNight() {
        return superDelegate.applyDayNight();
    }

    /**
     * The night mode is stored and applied by the wrapped delegate; this class keeps no copy.
     */
    @Override
    public void setLocalNightMode(int mode) {
        superDelegate.setLocalNightMode(mode);
    }

    @Override
    public int getLocalNightMode() {
        return superDelegate.getLocalNightMode();
    }

    @Override
    public void setOnBackInvokedDispatcher(@Nullable OnBackInvokedDispatcher dispatcher) {
        superDelegate.setOnBackInvokedDispatcher(dispatcher);
    }

    @Nullable
    @Override
    public Context getContextForDelegate() {
        // Returns the wrapped delegate's context, so callers see that delegate's context rather
        // than anything held here.
        return superDelegate.getContextForDelegate();
    }
}
