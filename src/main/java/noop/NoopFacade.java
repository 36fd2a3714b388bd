/*
 * Do-nothing entry point: both getInstance overloads return the shared NoopImpl, ignoring any
 * argument, and isAvailable always reports false.
 */
package noop;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public final class NoopFacade {
    @NonNull
    public static NoopImpl getInstance(@NonNull Application application) {
        return NoopImpl.INSTANCE;
    }

    @NonNull
    public static NoopImpl getInstance() {
        return NoopImpl.INSTANCE;
    }

    private NoopFacade() {
        // Throwing here stops instantiation even through reflection.
        throw new AssertionError();
    }

    public static boolean isAvailable(@NonNull Context context) {
        return false;
    }
}
