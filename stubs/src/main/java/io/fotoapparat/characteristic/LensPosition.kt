// Stand-in for Fotoapparat (io.fotoapparat.characteristic): LensPosition, the side a camera faces.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
}
