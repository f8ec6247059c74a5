/*
 * A ViewGroup with only the XML-inflation constructor whose onLayout walks its children in index
 * order.
 */
package com.alrefen.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alrefen.weather.utils.DensityUtil;

public class HistogramLayout extends ViewGroup {

    public HistogramLayout( Context context, AttributeSet attrs) {
        super(context,attrs);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are visited only when this layout's bounds changed. The loop reads each child's
        // measured size and a 2.5dp value without keeping them.
        if (changed){

            for (int i = 0; i < getChildCount(); i++) {
                View viewLine=getChildAt(i);
                viewLine.getMeasuredWidth();
                viewLine.getMeasuredHeight();
                DensityUtil.dp2px(getContext(),2.5f);

            }

        }

    }
}
