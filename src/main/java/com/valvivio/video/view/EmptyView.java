/*
 * The empty-state view of the record screens: the same icon-above-text view as EmptyLayout,
 * under the name those screens use (they set its icon and title and toggle its visibility).
 */
package com.valvivio.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valvivio.video.view_new.EmptyLayout;

public class EmptyView extends EmptyLayout {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
