/*
 * Shows a live graph of sensor readings and lets the user record them, filter the displayed axis
 * and share the recording as a file. The buttons and the radio group forward to the injected
 * presenter. The presenter drives the screen back through the view callbacks: graph points,
 * recording and idle states, timer ticks, the export prompt and the finished file. A help popup
 * plays a looping video that is stopped when the popup is closed.
 */
package com.dt.myshake.ui.ui.sensor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.SensorPoint;
import com.dt.myshake.ui.mvp.sensor.SensorContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.SensorFilterRadioGroup;
import com.dt.myshake.ui.ui.views.SensorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivitySensorBinding;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

public class SensorActivity extends BaseActivity
        implements SensorContract.ISensorView, SensorFilterRadioGroup.SensorListener,
        HeaderLayout.IHeaderListener {

    @Inject
    SensorContract.ISensorPresenter presenter;

    ActivitySensorBinding binding;

    HeaderLayout toolbar;

    SensorView graph;
    SensorFilterRadioGroup radioGroup;

    FloatingActionButton btStartRecord;
    FloatingActionButton btStopRecord;

    VideoView videoView;

    Button closeButtonSensor;

    RelativeLayout sensorInfoPopUp;

    TextView timer;

    public static void start(Context context) {
        Intent starter = new Intent(context, SensorActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySensorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Injection has to come before attachView below, which hands this view to the presenter.
        App.getAppComponent().inject(this);
        graph = binding.graph;
        radioGroup = binding.radioGroup;
        btStartRecord = binding.btStartRecord;
        btStopRecord = binding.btStopRecord;
        videoView = binding.videoView;
        closeButtonSensor = binding.closeButtonSensor;
        sensorInfoPopUp = binding.sensorInfoPopUp;
        timer = binding.timer;
        toolbar = binding.toolbar;

        presenter.attachView(this);

        // Opening the legend shows the popup and starts the video; the close button stops playback
        // and hides the popup again.
        binding.buttonImageLegend.setOnClickListener(v -> {
            sensorInfoPopUp.setVisibility(View.VISIBLE);
            videoView.start();
        });

        closeButtonSensor.setOnClickListener(v -> {
            videoView.stopPlayback();
            sensorInfoPopUp.setVisibility(View.INVISIBLE);
        });

        btStartRecord.setOnClickListener(v -> presenter.startRecording());
        btStopRecord.setOnClickListener(v -> presenter.stopRecording());
        radioGroup.setListener(this);
        toolbar.setHeaderListener(this);

        videoView.setVideoURI(Uri.parse("android.resource://"
                + getPackageName() + "/2131820565"));
        // Looping is set once the video is prepared, so it repeats until the close button stops
        // it.
        videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the popup on every resume, including the first one, without restarting the video.
        sensorInfoPopUp.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void drawGraphPoint(SensorPoint point) {
        graph.addPoint(point);
        // Each point is added and the view is asked to redraw; the graph draws whatever points it
        // holds.
        graph.invalidate();
    }

    @Override
    public void showNoRecordingState() {
        // Resets the label to "00:00 s" before hiding it, so the next recording starts from a
        // clean display.
        updateTimer(0);
        timer.setVisibility(View.INVISIBLE);
        btStopRecord.setVisibility(View.INVISIBLE);
        btStartRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordingState() {
        timer.setVisibility(View.VISIBLE);
        btStartRecord.setVisibility(View.INVISIBLE);
        btStopRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEndRecordingConfirmation() {
        // The positive button asks the presenter to export. The negative button has a null
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.export_sensor_title)
                .setMessage(R.string.export_sensor_message)
                .setPositiveButton(R.string.export_sensor_yes, (dialog, which) -> {
                    presenter.handleExportFile();
                })
                .setNegativeButton(R.string.export_sensor_no, null)
                .show();
    }

    @Override
    public void updateTimer(long millis) {
        // For example, 12345 gives seconds 12 and hundredths (12345 % 1000) / 10 = 34, shown as
        // "12:34 s". %02d pads to at least two digits, so seconds above 99 print three.
        long seconds = millis / 1000;
        millis = (millis % 1000) / 10;
        // Locale.US keeps the digits and padding the same whatever the device locale is.
        timer.setText(String.format(Locale.US, "%02d:%02d s", seconds, millis));
    }

    @Override
    public void changeVisibleAxis(int type) {
        graph.setAxisVisibility(type);
        graph.invalidate();
    }

    @Override
    public void exportFile(File file) {
        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri fileUri = FileProvider.getUriForFile(this, "edu.berkeley.bsl.myshake", file);
        if (fileUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/csv");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The chooser is shown with the title "Export" even when a default handler for
            // text/csv exists.
            startActivity(Intent.createChooser(shareIntent, "Export"));
        }
    }

    @Override
    public void onFilterClicked(int id) {
        // Each radio id maps to one presenter handler, and an id outside these four is ignored.
        switch (id) {
            case R.id.radioAll:
                presenter.handleAllAxisChecked();
                break;
            case R.id.radioX:
                presenter.handleXAxisChecked();
                break;
            case R.id.radioY:
                presenter.handleYAxisChecked();
                break;
            case R.id.radioZ:
                presenter.handleZAxisChecked();
                break;
        }
    }

    @Override
    public void onBackClicked() {
        // The header's back button behaves like the system back button.
        onBackPressed();
    }

    @Override
    public void onEditClicked() {
        //nothing
    }

    @Override
    public void onDoneClicked() {
        //nothing
    }
}
