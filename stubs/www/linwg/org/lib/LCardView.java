/*
 * Stand-in for LCardView (www.linwg.org.lib), a card with a shadow, which no registry serves: a
 * frame with a white rounded background and a little elevation. Only constructed from layouts.
 */
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(8 * density);
        setBackground(card);
        setElevation(2 * density);
    }
}
