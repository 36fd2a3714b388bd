/*
 * Lifecycle hooks a module implements; CompositeAbility forwards each one unchanged to its
 * modules, so call order is whatever the host issues.
 */
package ability;

import android.os.Bundle;

/**
 * 描述：功能模块接口，定义了功能模块的生命周期。
 */

public interface LifecycleCallbacks {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedInstanceState);

    void onShow();

    void onHide();

    void onVisibilityChanged(boolean visibility);
}
