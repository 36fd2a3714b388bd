/*
 * Shared singleton whose two track methods accept an object and optional name and do nothing.
 */
package noop;

import android.support.annotation.NonNull;

public final class NoopImpl {
    @NonNull
    public static final NoopImpl INSTANCE = new NoopImpl();

    private NoopImpl() {
    }

    public void track(@NonNull Object object) {
    }

    public void track(@NonNull Object object, @NonNull String name) {
    }
}
