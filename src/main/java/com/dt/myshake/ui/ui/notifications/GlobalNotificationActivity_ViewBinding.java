/*
 * Connects the global-notification settings screen to its layout. The constructor fills the
 * activity's header, magnitude slider, and cancel and save buttons. It routes debounced clicks on
 * those buttons to cancel and save. The button views are also held here, so unbind can strip their
 * listeners after clearing the activity's fields.
 */
package com.dt.myshake.ui.ui.notifications;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;

import edu.berkeley.bsl.myshake.R;

public class GlobalNotificationActivity_ViewBinding implements Unbinder {
    private GlobalNotificationActivity target;

    /**
     * Button views kept so their click listeners can still be removed once the activity's btCancel
     * and btSave are null.
     */
    private View btCancelView;
    private View btSaveView;

    public GlobalNotificationActivity_ViewBinding(GlobalNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GlobalNotificationActivity_ViewBinding(final GlobalNotificationActivity target, View source) {
        this.target = target;

        // The header field is found by the toolbar ID. The quoted field name is what the thrown
        // error reports if that ID is missing.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
        target.magnitudeSeekbar = Utils.findRequiredViewAsType(source, R.id.magnitudeSeekbar, "field 'magnitudeSeekbar'", MagnitudeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'cancel'");
        target.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        // A tap arriving before the previous debounced tap is re-enabled is ignored, so a fast
        // double tap runs cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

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
        GlobalNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any second unbind into the exception above.
        this.target = null;

        target.headerLayout = null;
        target.magnitudeSeekbar = null;
        target.btCancel = null;
        target.btSave = null;

        // Done after the fields are nulled, through the saved views, which are still set at this
        // point.
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
