/*
 * A diagnostics screen that shows the device identifier and the stored FCM tokens. When the alpha
 * resource flag is set, it also shows the auth token, the last heartbeat, the region path and
 * whether it runs on desktop or mobile. A copy button puts the identifier, the tokens, the region
 * path and the home base as an MGRS grid reference on the clipboard. Dagger supplies prefs in
 * onCreate through the app component, and the copy handler needs it.
 */
package com.dt.myshake.ui.ui.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.FCMTokenList;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityDebugBinding;

import javax.inject.Inject;

public class DebugActivity extends BaseActivity implements HeaderLayout.IHeaderListener {
    HeaderLayout toolbar;
    TextView debug_id_title;
    TextView debug_id;
    TextView debug_fcm_title;
    TextView debug_fcm;
    TextView debug_auth_title;
    TextView debug_auth;
    TextView debug_hb_title;
    TextView debug_hb;
    TextView debug_region_title;
    TextView debug_region;
    TextView debug_system_title;
    TextView debug_system;

    Button copyButton;

    ActivityDebugBinding binding;

    /**
     * Filled by DebugActivity_MembersInjector when the app component injects this activity; the
     * copy handler reads the home base from it.
     */
    @Inject
    SharedPreferencesProvider prefs;

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection runs before the copy listener is registered, so prefs is set by the time a tap
        // can reach it.
        App.getAppComponent().inject(this);
        toolbar = binding.toolbar;
        debug_id_title = binding.debugIdTitle;
        debug_id = binding.debugId;
        debug_fcm_title = binding.debugFcmTitle;
        debug_fcm = binding.debugFcm;
        debug_auth_title = binding.debugLastAuthTitle;
        debug_auth = binding.debugLastAuth;
        debug_hb_title = binding.debugLastHbTitle;
        debug_hb = binding.debugLastHb;
        debug_region_title = binding.debugRegionTitle;
        debug_region = binding.debugRegion;
        debug_system_title = binding.debugSysTitle;
        debug_system = binding.debugSys;
        copyButton = binding.CopyButton;
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // The region path is read from default shared preferences, not from prefs; an
                // unset key gives an empty line in the copied text.
                String gridRef = sharedPref.getString("regionPath", "");
                String homeBase = "n/a";
                // With no stored home base the copied text ends in "n/a". Otherwise the stored
                // latitude and longitude are turned into an MGRS grid string.
                if (!prefs.getHomebaseLocation().equals("")) {
                    LatLng homeBaseLAtlng = prefs.getHomebaseLatLng();

                    homeBase = Coordinates.mgrsFromLatLon(homeBaseLAtlng.latitude, homeBaseLAtlng.longitude);
                }
                // The four values are separated by blank lines in the order shown on screen, then
                // region, then home base. The clip label is only metadata and is not part of the
                // text.
                ClipData clip = ClipData.newPlainText("User ID",
                        debug_id.getText() + "\n\n" +
                                debug_fcm.getText() + "\n\n" +
                                gridRef + "\n\n" +
                                homeBase
                );
                clipboard.setPrimaryClip(clip);

            }
        });
        toolbar.setHeaderListener(this);

        // The identifier and token list are filled before the flag check, so both show on every
        // build.
        debug_id.setText(Utils.getDefaultDeviceUuid(App.getContext()));
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        FCMTokenList tokenList = new FCMTokenList();
        tokenList.addFromPreferences();
        debug_fcm.setText(tokenList.toShow());
        if (App.getContext().getResources().getBoolean(R.bool.alpha)) {
            debug_auth.setText(sharedPref.getString("appToken", ""));
            // The heartbeat is shown as a raw millisecond count, or 0 when the key was never
            // written.
            debug_hb.setText(String.valueOf(sharedPref.getLong("last_heartbeat", 0)));
            debug_region.setText(sharedPref.getString("regionPath", ""));
            if (Utils.isDesktop()) {
                debug_system.setText("Chrome");
            } else {
                debug_system.setText("Mobile");
            }
        } else {
            // Making the titles transparent hides them but keeps their layout space, so the rows
            // do not shift; the id and FCM values stay visible below blank titles.
            debug_id_title.setTextColor(Color.TRANSPARENT);
            debug_fcm_title.setTextColor(Color.TRANSPARENT);
            debug_auth_title.setTextColor(Color.TRANSPARENT);
            debug_hb_title.setTextColor(Color.TRANSPARENT);
            debug_region_title.setTextColor(Color.TRANSPARENT);
            debug_system_title.setTextColor(Color.TRANSPARENT);

            debug_auth.setText("");
            debug_hb.setText("");
            debug_region.setText("");
            debug_system.setText("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }


}
