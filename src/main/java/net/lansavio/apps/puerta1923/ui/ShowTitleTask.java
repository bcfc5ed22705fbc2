/*
 * Shows one title in the large title area and clears the other three views, since placeText hides
 * any view given null text.
 */
package net.lansavio.apps.puerta1923.ui;

class ShowTitleTask implements Runnable {

    final String title;
    final TextOverlay overlay;

    ShowTitleTask(TextOverlay owner, String text) {
        overlay = owner;
        title = text;
    }

    @Override
    public void run() {
        overlay.placeText(overlay.title, title, overlay.titleRect);
        overlay.placeText(overlay.subtitle, null, null);
        overlay.placeText(overlay.detailText, null, null);
        overlay.placeText(overlay.footerText, null, null);
    }
}
