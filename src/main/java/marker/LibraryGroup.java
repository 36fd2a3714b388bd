package marker;

import android.support.annotation.RestrictTo;

/**
 * Only code in the same library group may use this; lint flags other callers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface LibraryGroup {
    // Marker interface restricted to the library group.
}
