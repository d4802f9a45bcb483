/*
 * Builds the empty-state views in code: a centred vertical column of a title, a second line and a
 * button whose label is fixed at construction. The caller sets both text lines with resource ids
 * and supplies the button's click handler.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The empty state of a list: a title, a line under it and a button that leads somewhere to start.
 * A message id of 0 hides that line.
 */
public class NoDataView extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final Button button;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        subtitle = new TextView(context);
        button = new Button(context);
        button.setText(R.string.no_data_start_now);
        addView(title);
        addView(subtitle);
        addView(button);
    }

    /**
     * A line whose resource id is 0 is hidden, so setMessage(titleRes, 0) shows only the title.
     */
    public void setMessage(int titleRes, int subtitleRes) {
        show(title, titleRes);
        show(subtitle, subtitleRes);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * A non-zero id sets the text and makes the line visible again, so a line hidden by an earlier
     * call comes back.
     */
    private static void show(TextView view, int res) {
        if (res == 0) {
            view.setVisibility(GONE);
        } else {
            view.setText(res);
            view.setVisibility(VISIBLE);
        }
    }
}
