// Stand-in for CameraX (androidx.camera.lifecycle): ProcessCameraProvider, which binds use cases to a lifecycle owner's
// camera. There is no camera: bound use cases stay bound until unbound or the owner is destroyed, and get no frames.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Set<UseCase> mBound = new LinkedHashSet<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Null use cases are skipped; the owner's destruction unbinds those given here. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case group with destroyed lifecycle.");
        }
        UseCase[] bound = Arrays.stream(useCases).filter(u -> u != null).toArray(UseCase[]::new);
        mBound.addAll(Arrays.asList(bound));
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(bound);
            }
        });
    }

    public void unbind(UseCase... useCases) {
        mBound.removeAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        mBound.clear();
    }
}
