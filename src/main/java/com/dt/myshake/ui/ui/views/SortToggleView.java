/*
 * A two-option toggle between RECENT and NEARBY sorting. Taps on either label go through one click
 * listener, which highlights that option and notifies ISortListener. setSort, OnRecent and
 * OnNearby change the highlight and currentSort without notifying anyone. Taps do nothing until a
 * listener is set.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.berkeley.bsl.myshake.R;

public class SortToggleView extends FrameLayout {

    private TextView recentText;
    private TextView nearbyText;
    private View recentBox;
    private View nearbyBox;

    /**
     * Holds the selection but is only written inside this class.
     */
    private int currentSort = RECENT;
    public static final int RECENT = 0;
    public static final int NEARBY = 1;

    private ISortListener sortListener;

    public SortToggleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SortToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        updateFields(context, attrs);
    }

    public SortToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        updateFields(context, attrs);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_filter_sort, this, true);

        recentText = findViewById(R.id.recentText);
        nearbyText = findViewById(R.id.nearbyText);
        recentBox = findViewById(R.id.recentBox);
        nearbyBox = findViewById(R.id.nearbyBox);

        recentText.setOnClickListener(listener);
        nearbyText.setOnClickListener(listener);
    }

    public void setSortListener(ISortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * Any value other than RECENT selects the nearby state.
     */
    public void setSort(int sort) {
        currentSort = sort;
        if (sort == RECENT) {
            OnRecent();
        } else {
            OnNearby();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it.
     */
    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.nearbyText) {
                // Without a listener the tap changes neither the highlight nor the state.
                if (sortListener != null) {
                    OnNearby();
                    sortListener.onNearbyClicked();
                }
            } else if (id == R.id.recentText) {
                if (sortListener != null) {
                    OnRecent();
                    sortListener.onRecentClicked();
                }
            }
        }
    };

    /**
     * The visible box marks the chosen option, whose label turns white while the other label turns
     * greyish brown.
     */
    public void OnRecent() {
        currentSort = RECENT;
        recentBox.setVisibility(View.VISIBLE);
        recentText.setTextColor(getResources().getColor(R.color.quantum_white_text, null));
        nearbyBox.setVisibility(View.GONE);
        nearbyText.setTextColor(getResources().getColor(R.color.greyishBrown, null));
    }

    public void OnNearby() {
        currentSort = NEARBY;
        recentBox.setVisibility(View.GONE);
        recentText.setTextColor(getResources().getColor(R.color.greyishBrown, null));
        nearbyBox.setVisibility(View.VISIBLE);
        nearbyText.setTextColor(getResources().getColor(R.color.quantum_white_text, null));
    }

    private void updateFields(Context context, AttributeSet attrs) {
    }

    /**
     * Called after the toggle has already switched its own highlight.
     */
    public interface ISortListener {
        void onRecentClicked();

        void onNearbyClicked();
    }
}
