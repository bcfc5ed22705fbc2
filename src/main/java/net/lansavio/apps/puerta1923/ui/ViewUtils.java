/*
 * Single helper that asks a view to lay itself out again.
 */
package net.lansavio.apps.puerta1923.ui;

import android.view.View;

public class ViewUtils {

    public static void requestLayout(View view) {
        view.requestLayout();
    }
}
