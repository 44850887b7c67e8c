/*
 * Connects the nearby-notification settings screen to its layout. The constructor stores the
 * header, radius slider, magnitude slider and save button in the activity and routes debounced
 * save clicks to save. unbind nulls those fields and detaches the save listener, and it may run
 * only once.
 */
package com.dt.myshake.ui.ui.notifications;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;

import edu.berkeley.bsl.myshake.R;

public class NearbyNotificationActivity_ViewBinding implements Unbinder {
    private NearbyNotificationActivity target;

    /**
     * The only view with a listener, kept so unbind can detach it after the activity's btSave is
     * nulled.
     */
    private View btSaveView;

    public NearbyNotificationActivity_ViewBinding(NearbyNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NearbyNotificationActivity_ViewBinding(final NearbyNotificationActivity target, View source) {
        this.target = target;

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
        // The radius slider is bound as a TimePeriodLayout. If the view under this ID is not one,
        // the lookup throws here, naming radiusSeekbar.
        target.radiusSeekbar = Utils.findRequiredViewAsType(source, R.id.radiusSeekbar, "field 'radiusSeekbar'", TimePeriodLayout.class);
        target.magnitudeSeekbar = Utils.findRequiredViewAsType(source, R.id.magnitudeSeekbar, "field 'magnitudeSeekbar'", MagnitudeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'save'");
        target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });

    }

    @Override
    public void unbind() {
        NearbyNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.radiusSeekbar = null;
        target.magnitudeSeekbar = null;
        target.btSave = null;

        // Detaching the listener drops the activity it captures, so the button no longer keeps the
        // closed screen reachable.
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
