/*
 * Gives each Ability callback it overrides an empty body. Subclasses such as MenuFragmentLifecycle
 * can then override only the hooks they need and inherit no-ops for the rest.
 */
package app.fragment;

import android.os.Bundle;

import ability.Ability;

public class EmptyFragmentLifecycle implements Ability {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

	@Override
	public void onInvisible() {
	}

	@Override
	public void onVisible() {
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {
	}

}
