/*
 * Lets a host forward each lifecycle event once and have it reach a whole group of modules. Add,
 * remove, list and clear calls pass straight to the delegate. Each lifecycle method reads the
 * delegate's list and calls the same method, with the same argument, on each entry by index from
 * front to back. With the default AbilityList that is add order, so earlier-added modules see
 * every event first, including onPause and onDestroy.
 */
package ability;

import android.os.Bundle;

import java.util.List;

/**
 * 组合功能模块
 */

public class CompositeAbility implements AbilityManager, LifecycleCallbacks {
	/**
	 * Storage is delegated; this class only fans lifecycle calls out to every stored ability. It
	 * is itself a LifecycleCallbacks, so composites can nest.
	 */
	private AbilityManager delegate;
	
	/**
	 * The default store is a new AbilityList, so each composite built this way owns a separate
	 * list.
	 */
	public CompositeAbility() {
		this(new AbilityList());
	}
	/**
	 * Any AbilityManager can back the composite, but it must not be null, because every method
	 * dereferences it.
	 */
	public CompositeAbility(AbilityManager delegate) {
		this.delegate = delegate;
	}

	@Override
	public void addAbility(LifecycleCallbacks ability) {
		delegate.addAbility(ability);
	}

	@Override
	public void removeAbility(LifecycleCallbacks ability) {
		delegate.removeAbility(ability);
	}

	@Override
	public List<LifecycleCallbacks> getAllAbility() {
		return delegate.getAllAbility();
	}

	@Override
	public void clearAbility() {
		delegate.clearAbility();
	}

	@Override
	public void onCreate(Bundle bundle) {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		// The size is re-read on each pass, so a module added to the delegate during this loop is
		// also called for the current event.
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onCreate(bundle);
		}
	}

	@Override
	public void onStart() {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onStart();
		}
	}

	@Override
	public void onResume() {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onResume();
		}
	}

	@Override
	public void onPause() {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onPause();
		}
	}

	@Override
	public void onStop() {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onStop();
		}
	}

	@Override
	public void onDestroy() {
		List<LifecycleCallbacks> list = delegate.getAllAbility();
		for (int i = 0; i < list.size(); i++) {
			LifecycleCallbacks ability = list.get(i);
			ability.onDestroy();
		}
	}

    /**
     * Every module writes into the same Bundle, so modules must use distinct keys or they
     * overwrite each other's saved values.
     */
    @Override
    public void onSaveState(Bundle outState) {
        List<LifecycleCallbacks> list = delegate.getAllAbility();
        for (int i = 0; i < list.size(); i++) {
            LifecycleCallbacks ability = list.get(i);
            ability.onSaveState(outState);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        List<LifecycleCallbacks> list = delegate.getAllAbility();
        for (int i = 0; i < list.size(); i++) {
            LifecycleCallbacks ability = list.get(i);
            ability.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void onShow() {
        List<LifecycleCallbacks> list = delegate.getAllAbility();
        for (int i = 0; i < list.size(); i++) {
            LifecycleCallbacks ability = list.get(i);
            ability.onShow();
        }
    }

    @Override
    public void onHide() {
        List<LifecycleCallbacks> list = delegate.getAllAbility();
        for (int i = 0; i < list.size(); i++) {
            LifecycleCallbacks ability = list.get(i);
            ability.onHide();
        }
    }

    /**
     * The visible flag is passed to each module unchanged.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        List<LifecycleCallbacks> list = delegate.getAllAbility();
        for (int i = 0; i < list.size(); i++) {
            LifecycleCallbacks ability = list.get(i);
            ability.onVisibilityChanged(visible);
        }
    }
}
