/*
 * Builds an expandable help entry: a title, a checkbox toggle, and a body text with a grey bar
 * that show only while the checkbox is checked. The title and body text come from XML attributes.
 * The checkbox's accessibility description tracks whether a tap will open or close the entry.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.berkeley.bsl.myshake.R;

public class CollapsableView extends RelativeLayout {

    @BindView(R.id.body_radio)
    TextView bodyRadio;

    @BindView(R.id.greyBar)
    View barView;

    @BindView(R.id.title_radio)
    CheckBox titleRadio;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public CollapsableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, final AttributeSet attrs) {
        // Inflation adds the layout's views under this view, so the binding right after can find
        // them.
        inflate(context, R.layout.view_help_item, this);
        ButterKnife.bind(this);

        if (attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CollapsableView, 0, 0);

            try {
                // Index 1 of the styleable gives the title and index 0 gives the body. recycle
                // runs in finally, so the array is released even if setText throws.
                titleTextView.setText(ta.getString(1));
                bodyRadio.setText(ta.getString(0));
            } finally {
                ta.recycle();
            }
            titleRadio.setContentDescription(getResources().getString(R.string.open_help));
        }
    }

    @OnClick(R.id.title_radio)
    public void onClick() {
        // The checkbox has already toggled by the time this click runs, so isChecked gives the new
        // state.
        if (titleRadio.isChecked()) {
            bodyRadio.setVisibility(VISIBLE);
            barView.setVisibility(VISIBLE);
            titleRadio.setContentDescription(getResources().getString(R.string.close_help));
        } else {
            bodyRadio.setVisibility(GONE);
            barView.setVisibility(GONE);
            titleRadio.setContentDescription(getResources().getString(R.string.open_help));
        }
    }

}
