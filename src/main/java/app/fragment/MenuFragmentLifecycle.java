/*
 * Ties a Fragment's options menu to its visibility: onVisible enables the menu and onInvisible
 * disables it. Hiding the fragment sets its root view to GONE, and showing it sets the view back
 * to VISIBLE.
 */
package app.fragment;

import android.app.Fragment;
import android.view.View;

public class MenuFragmentLifecycle extends EmptyFragmentLifecycle {
    private Fragment fragment;

    public MenuFragmentLifecycle(Fragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onVisible() {
		fragment.setHasOptionsMenu(true);
		super.onVisible();
	}

	@Override
	public void onInvisible() {
		fragment.setHasOptionsMenu(false);
		super.onInvisible();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		View view = fragment.getView();
		// getView is null before the fragment's view exists, and the visibility change is skipped
		// then.
		if(view != null) {
			view.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
		super.onHiddenChanged(hidden);
	}
}
