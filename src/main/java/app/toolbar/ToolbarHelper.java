/*
 * Installs a Toolbar as an AppCompatActivity's action bar, showing an up arrow and the activity's
 * title, and turns a tap on that arrow into a back press.
 */
package app.toolbar;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class ToolbarHelper implements ToolbarHost {
    
    private Activity activity;
    public ToolbarHelper() {
    }

    @Override
    public void setupToolbar(AppCompatActivity activity, final Toolbar toolbar) {
        // Stored for onOptionsItemSelected, so setupToolbar must run before any menu item is
        // handled.
        this.activity = activity;

        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(activity.getTitle());
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            activity.onBackPressed();
            return true;
        }
        // Every item other than home returns false, so the caller's own menu handling can
        // continue.
        return false;
    }
}
