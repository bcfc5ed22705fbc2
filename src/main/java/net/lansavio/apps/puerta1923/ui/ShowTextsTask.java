/*
 * Posted on the title view to place four lines at once. Line one goes into the title view in the
 * subtitle area, line two into the subtitle view in the detail area, and so on. An empty line
 * leaves its view hidden.
 */
package net.lansavio.apps.puerta1923.ui;

class ShowTextsTask implements Runnable {

    final String line1, line2, line3, line4;
    final TextOverlay overlay;

    ShowTextsTask(TextOverlay owner, String text1, String text2, String text3, String text4) {
        overlay = owner;
        line1 = text1;
        line2 = text2;
        line3 = text3;
        line4 = text4;
    }

    @Override
    public void run() {
        overlay.placeText(overlay.title, line1, overlay.subtitleRect);
        overlay.placeText(overlay.subtitle, line2, overlay.detailRect);
        overlay.placeText(overlay.detailText, line3, overlay.sideRect);
        overlay.placeText(overlay.footerText, line4, overlay.lineRect);
    }
}
