/*
 * Draws a tab as centred text whose colour and background come from state lists keyed on the
 * selected state, so VerticalTabLayout changes its look only by calling setSelected.
 */
package com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.sybezo.shoppingguide.app773026.R;

/** One tab of a VerticalTabLayout: its title, drawn in the brand colour on white while selected. */
public class VerticalTab extends TextView {
    /**
     * One state set shared by the text colours and the background.
     */
    private static final int[] SELECTED = {android.R.attr.state_selected};

    public VerticalTab(Context context, CharSequence title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        // Selected text is brand and all other text aj; the empty state set matches any state, so
        // it has to come second.
        setTextColor(new ColorStateList(new int[][] {SELECTED, {}}, new int[] {
                context.getResources().getColor(R.color.brand), context.getResources().getColor(R.color.aj)}));
        StateListDrawable background = new StateListDrawable();
        background.addState(SELECTED, new ColorDrawable(Color.WHITE));
        // Unselected tabs sit on light grey; this empty set is added after the selected one
        // because a StateListDrawable takes the first state that matches.
        background.addState(new int[0], new ColorDrawable(0xFFF5F5F5));
        setBackground(background);
    }
}
