/*
 * Runs after a text view has been laid out at wrap-content size. It scales the font so the text
 * fits a target rectangle, then positions the view with margins and fades it in.
 */
package net.lansavio.apps.puerta1923.ui;

import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

class FitTextTask implements Runnable {

    final TextView textView;
    final RectF bounds;
    final TextOverlay overlay;

    FitTextTask(TextOverlay textOverlay, TextView view, RectF rectF) {
        overlay = textOverlay;
        textView = view;
        bounds = rectF;
    }

    public void run() {
        float textWidth = textView.getWidth();
        float textHeight = textView.getHeight();
        float textSize = textView.getTextSize();
        float ratioX = (bounds.right - bounds.left) * textSize / textWidth;
        float ratioY = (bounds.bottom - bounds.top) * textSize / textHeight;
        // Text dimensions grow in proportion to font size, so the smaller ratio makes the text fit
        // both ways. For example, a 200 px wide box and 400 px wide text at 20 px gives 10 px.
        textSize = Math.min(ratioX, ratioY);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        RelativeLayout.LayoutParams lp = TextOverlay.createLayoutParams(false);
        lp.topMargin = (int)bounds.top;
        lp.bottomMargin = (int)(overlay.height - bounds.bottom);

        // Removing the smaller margin from both keeps their difference; for example, 100 and 300
        // become 0 and 200.
        int margin = Math.min(lp.topMargin, lp.bottomMargin);
        lp.topMargin -= margin;
        lp.bottomMargin -= margin;

        lp.leftMargin = (int)bounds.left;
        lp.rightMargin = (int)(overlay.width - bounds.right);

        // Each horizontal margin shrinks by one font size, widening the area by twice the text
        // size.
        margin = (int)textSize;
        lp.leftMargin -= margin;
        lp.rightMargin -= margin;

        textView.setLayoutParams(lp);

        AnimationUtil.show(textView, R.anim.fade_in_rise, null);
        ViewUtils.requestLayout(textView);
    }
}
