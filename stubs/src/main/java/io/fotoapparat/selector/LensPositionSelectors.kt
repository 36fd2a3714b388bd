// Stand-in for Fotoapparat (io.fotoapparat.selector): the lens position selectors, which pick a camera from those the
// device has.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

/** Picks the front camera, or none when the device has no front camera. */
fun front(): LensPositionSelector = { firstOrNull { it == LensPosition.Front } }
