// Stand-in for Firebase Analytics (com.google.firebase.analytics): FirebaseAnalytics. No analytics service is reached:
// an event is only written to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params")
    }
}
