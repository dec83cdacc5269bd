// Stand-in for the analytics service, which can't be had here: it only logs the screens it is told of.
package analytics;

import android.util.Log;

public final class Analytics {

    public static void trackScreenView(String screenName) {
        Log.i("Analytics", "Screen: " + screenName);
    }
}
