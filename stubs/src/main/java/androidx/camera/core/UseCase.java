// Stand-in for CameraX (androidx.camera.core): UseCase, what ProcessCameraProvider binds to a camera. There is no camera
// behind this stand-in: a bound use case gets no frames.
package androidx.camera.core;

public abstract class UseCase {
}
