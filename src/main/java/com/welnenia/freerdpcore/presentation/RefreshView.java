/*
 * Button whose text switches between the refresh and refreshing strings. HomeActivity calls
 * startRefresh when the user taps it.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welnenia.freerdpcore.R;

/**
 * The home screen's refresh control: its word tells whether a network scan is running.
 */
public final class RefreshView extends Button {
    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overrides any text set in the layout, so the button always starts idle.
        completeRefresh();
    }

    void startRefresh() {
        setText(R.string.refreshing);
    }

    void completeRefresh() {
        setText(R.string.refresh);
    }
}
