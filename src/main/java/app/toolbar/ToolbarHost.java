/*
 * Lets an activity hand toolbar setup and up-navigation handling to a helper.
 */
package app.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public interface ToolbarHost {
    void setupToolbar(AppCompatActivity activity, final Toolbar toolbar);
    boolean onOptionsItemSelected(MenuItem item);
}
