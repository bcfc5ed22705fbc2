/*
 * Places text over a view in areas given as fractions of that view's size. The constructor posts a
 * MeasureTask that turns the fixed fractional areas into pixel rectangles once the view has a
 * size. showTitle and showTexts queue their work on the title view. placeText then posts a
 * FitTextTask for each non-empty line to size and position it after layout.
 */
package net.lansavio.apps.puerta1923.ui;

import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;
import net.lansavio.apps.puerta1923.lib.util.StringUtil;

public class TextOverlay {

    /**
     * Areas are fractions of the anchor's width (left, right) and height (top, bottom). For
     * example, on a 1000 x 500 view titleArea becomes 200,100 to 880,250.
     */
    static final RectF titleArea = new RectF(.2f, .2f, .88f, .5f);
    static final RectF subtitleArea = new RectF(.3f, .15f, .78f, .25f);
    static final RectF lineArea = new RectF(.3f, .24f, .78f, .3f);
    static final RectF detailArea = new RectF(.3f, .3f, .48f, .4f);
    static final RectF sideArea = new RectF(.6f, .3f, .78f, .4f);

    int width;
    int height;
    RectF titleRect;
    RectF subtitleRect;
    RectF detailRect;
    RectF sideRect;
    RectF lineRect;

    TextView title;
    TextView subtitle;
    TextView detailText;
    TextView footerText;

    public TextOverlay(final View view) {
        title = (TextView)view.findViewById(R.id.text1);
        subtitle = (TextView)view.findViewById(R.id.text2);
        detailText = (TextView)view.findViewById(R.id.text3);
        footerText = (TextView)view.findViewById(R.id.text4);
        view.post(new MeasureTask(this, view));
    }

    RectF scaleRect(final RectF rectF) {
        return new RectF(rectF.left * width, rectF.top * height,
                rectF.right * width, rectF.bottom * height);
    }

    final void placeText(final TextView textView, final String text, final RectF rectF) {
        if (StringUtil.isNotEmpty(text)) {
            // The view stays invisible at wrap-content size so FitTextTask can read its natural
            // width and height before showing it.
            textView.setVisibility(View.INVISIBLE);
            textView.setLayoutParams(createLayoutParams(true));
            textView.setText(text);
            textView.post(new FitTextTask(this, textView, rectF));
        } else {
            // Empty or null text hides and clears the view without scheduling a fit.
            textView.setVisibility(View.INVISIBLE);
            textView.setText("");
        }
    }

    /**
     * WRAP_CONTENT is used while measuring and MATCH_PARENT for the final layout, which is
     * positioned by margins.
     */
    static RelativeLayout.LayoutParams createLayoutParams(final boolean wrapContent) {
        int size = wrapContent ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT;
        return new RelativeLayout.LayoutParams(size, size);
    }

    public void hideTexts() {
        AnimationUtil.hide(title, R.anim.fade_out_sink, null);
        AnimationUtil.hide(subtitle, R.anim.fade_out_sink, null);
        AnimationUtil.hide(detailText, R.anim.fade_out_sink, null);
        AnimationUtil.hide(footerText, R.anim.fade_out_sink, null);
        ViewUtils.requestLayout(title);
    }

    public void showTitle(final String text) {
        title.post(new ShowTitleTask(this, text));
    }

    public void showTexts(final String text1, final String text2, final String text3, final String text4) {
        title.post(new ShowTextsTask(this, text1, text2, text3, text4));
    }
}
