/*
 * Stand-in for the old Android support library's ViewCompat (com.android.support, not served
 * here), with only the member that graphview 4.2.2 calls.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    /**
     * Calls the framework method on every API level, unlike the support library's ViewCompat,
     * which uses it only from API 16 on and falls back below that.
     */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
