/*
 * Connects the second custom-notification screen to its layout. The constructor stores the map,
 * name field, magnitude slider, two buttons and toolbar from a root view into the activity. It
 * sends debounced save clicks to submit and exit clicks to exit. The two button views are kept
 * here so unbind, after nulling the activity's fields, can remove their click listeners. unbind
 * works once; a repeat call throws.
 */
package com.dt.myshake.ui.ui.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class CreateEditCustomNotification2Activity_ViewBinding implements Unbinder {
    private CreateEditCustomNotification2Activity target;

    /**
     * Kept only for unbind, since the activity's btSave and btExit are nulled before the listeners
     * are removed.
     */
    private View btSaveView;
    private View btExitView;

    public CreateEditCustomNotification2Activity_ViewBinding(CreateEditCustomNotification2Activity target) {
        // Searches the whole window, so the activity's layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateEditCustomNotification2Activity_ViewBinding(final CreateEditCustomNotification2Activity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapView'", MapView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.magnitudeSeekbar = Utils.findRequiredViewAsType(source, R.id.magnitudeSeekbar, "field 'magnitudeSeekbar'", MagnitudeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'submit'");
        target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
        btSaveView = view;
        // A second tap landing before the debounce re-enables clicks is ignored, so one quick
        // double tap does not run submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

        view = Utils.findRequiredView(source, R.id.btExit, "field 'btExit' and method 'exit'");
        target.btExit = Utils.castView(view, R.id.btExit, "field 'btExit'", Button.class);
        btExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    }

    @Override
    public void unbind() {
        CreateEditCustomNotification2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mapView = null;
        target.editName = null;
        target.magnitudeSeekbar = null;
        target.btSave = null;
        target.btExit = null;
        target.toolbar = null;

        // Removing the listeners releases the activity they capture, so the buttons no longer
        // reference it.
        btSaveView.setOnClickListener(null);
        btSaveView = null;

        btExitView.setOnClickListener(null);
        btExitView = null;
    }
}
