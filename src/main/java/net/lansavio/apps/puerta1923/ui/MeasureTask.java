/*
 * Runs once the anchor view is laid out, because getWidth and getHeight return 0 before layout. It
 * stores the view's size on the overlay and converts each fractional area into a pixel rectangle
 * for placeText.
 */
package net.lansavio.apps.puerta1923.ui;

import android.view.View;

class MeasureTask implements Runnable {

    final TextOverlay overlay;
    final View view;

    MeasureTask(TextOverlay textOverlay, View anchor) {
        overlay = textOverlay;
        view = anchor;
    }

    @Override
    public void run() {
        overlay.width = view.getWidth();
        overlay.height = view.getHeight();
        overlay.titleRect = overlay.scaleRect(TextOverlay.titleArea);
        overlay.subtitleRect = overlay.scaleRect(TextOverlay.subtitleArea);
        overlay.detailRect = overlay.scaleRect(TextOverlay.detailArea);
        overlay.sideRect = overlay.scaleRect(TextOverlay.sideArea);
        overlay.lineRect = overlay.scaleRect(TextOverlay.lineArea);
    }
}
