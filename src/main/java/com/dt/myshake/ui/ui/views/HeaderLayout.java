/*
 * Inflates a header bar with a back button, a title, Edit and Done texts and a bottom divider.
 * When built from XML, the styled attributes set the back icon, title text and colour, and whether
 * Edit and the divider are shown. One click listener sends clicks to an optional IHeaderListener,
 * picking the callback by view id. Public setters change the same parts after construction.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.berkeley.bsl.myshake.R;

public class HeaderLayout extends FrameLayout {

    /**
     * Each callback is made only while a listener is set; with none set, clicks do nothing.
     */
    public interface IHeaderListener {
        void onEditClicked();

        void onDoneClicked();

        void onBackClicked();


    }

    private IHeaderListener headerListener;

    private TextView editView, doneView;
    private ImageView backButton;
    private View bottomDivider;
    private TextView titleView;

    public void setEditVisibility(int visibility) {
        editView.setVisibility(visibility);
    }


    public void setDoneVisibility(int visibility) {
        doneView.setVisibility(visibility);

    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setTitleText(int text) {
        titleView.setText(text);
    }

    /**
     * This constructor skips updateFields, so the back icon, title and visibilities stay as
     * view_header defines them.
     */
    public HeaderLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        updateFields(context, attrs);
    }

    public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        updateFields(context, attrs);
    }

    public void setBackContent(String value) {
        backButton.setContentDescription(value);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this FrameLayout is what lets the findViewById calls below find the
        // header's children.
        inflater.inflate(R.layout.view_header, this, true);
        backButton = findViewById(R.id.btBack);
        backButton.setContentDescription(getResources().getString(R.string.back));
        titleView = findViewById(R.id.notification_title);
        editView = findViewById(R.id.textEdit);
        doneView = findViewById(R.id.textDone);
        bottomDivider = findViewById(R.id.bottom_divider);
        // listener is declared further down, but instance field initialisers run before the
        // constructor body, so it is already set when init runs.
        backButton.setOnClickListener(listener);
        editView.setOnClickListener(listener);
        doneView.setOnClickListener(listener);
    }

    private void updateFields(Context context, AttributeSet attrs) {
        // The numeric indexes below are positions in R.styleable.HeaderLayout: 0 back icon, 1
        // divider shown (default true), 2 Edit shown (default false), 3 title colour, 4 title
        // text.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HeaderLayout, 0, 0);
        try {
            backButton.setImageResource(a.getResourceId(0, R.drawable.ic_arrow_back_black_24dp));
            titleView.setText(a.getString(4));
            titleView.setTextColor(a.getColor(3, context.getResources().getColor(R.color.tabLogGrey)));
            // Only Edit is controlled from XML; Done keeps the visibility from the layout until
            // setDoneVisibility is called.
            editView.setVisibility(a.getBoolean(2, false) ? VISIBLE : GONE);
            bottomDivider.setVisibility(a.getBoolean(1, true) ? VISIBLE : GONE);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters above throws.
            a.recycle();
        }
    }

    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks on any other id fall through the switch and are ignored.
            switch (view.getId()) {
                case R.id.btBack:
                    if (headerListener != null)
                        headerListener.onBackClicked();
                    break;
                case R.id.textEdit:
                    if (headerListener != null)
                        headerListener.onEditClicked();
                    break;
                case R.id.textDone:
                    if (headerListener != null)
                        headerListener.onDoneClicked();
                    break;

            }
        }
    };


    /**
     * Passing null stops all callbacks, because each case checks for null before calling.
     */
    public void setHeaderListener(IHeaderListener listener) {
        headerListener = listener;
    }

    public void setBackDrawableResourceId(int resId) {
        backButton.setImageResource(resId);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setDividerVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }
}
