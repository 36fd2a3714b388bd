/*
 * Declares the callbacks a module receives in step with its host: each lifecycle stage, state
 * saving, hidden-state changes, and separate visible and invisible signals.
 */
package ability;

import android.os.Bundle;

/**
 * 描述：挂在Fragment上的功能模块，跟随Fragment的生命周期和可见状态。
 */

public interface Ability {
    void onCreate(Bundle savedInstanceState);

    void onViewCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onHiddenChanged(boolean hidden);

    void onVisible();

    void onInvisible();
}
