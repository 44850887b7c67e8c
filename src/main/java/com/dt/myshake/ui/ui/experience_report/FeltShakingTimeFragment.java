/*
 * Lets the user set when shaking was felt. Tapping the date or time row opens a system picker,
 * seeded from the presenter's current values, and each pick goes back through setDate or setTime.
 * The labels are filled through updateDate and updateTime, formatted by DateTimeFormatter. The
 * presenter is injected in onCreate, before onViewCreated binds the views, wires the rows and the
 * next button, and attaches the view; onDestroyView detaches it. The next button hands control to
 * presenter.submit.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.utils.DateTimeFormatter;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentFeltShakingTimeBinding;

import java.util.Date;

import javax.inject.Inject;

/**
 * Page where the user sets when the shaking was felt. The date and time rows open pickers that
 * start at the presenter's current value.
 */
public class FeltShakingTimeFragment extends BaseFragment implements FeltShakingContract.FeltShakingTimeView {

    @Inject
    FeltShakingContract.IFeltShakingTimePresenter presenter;

    TextView dateText;
    TextView timeText;
    Button next;
    FragmentFeltShakingTimeBinding binding;

    /**
     * The args bundle is empty, and this fragment reads no arguments from it.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();

        FeltShakingTimeFragment fragment = new FeltShakingTimeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onViewCreated, which wires listeners that call the presenter and then
        // attaches to it.
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_felt_shaking_time, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentFeltShakingTimeBinding.bind(view);
        dateText = binding.dateText;
        timeText = binding.timeText;
        next = binding.btNext;

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        binding.layoutTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimePicker();
            }
        });

        binding.layoutDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        // Attaching shows the presenter's date and time in the two labels at once.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onViewCreated; a recreated view attaches again.
        presenter.detachView();
    }

    void submit() {
        presenter.submit();
    }

    void openTimePicker() {
        // The picker opens at the presenter's hour and minute. The 12- or 24-hour display follows
        // the device setting, but onTimeSet always gives hourOfDay as 0–23. For example, 14:05
        // opens as 2:05 PM on a 12-hour device and still comes back as 14 and 5.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                presenter.setTime(hourOfDay, minute);
            }
        }, presenter.getHours(), presenter.getMinutes(), DateFormat.is24HourFormat(getContext())).show();
    }

    void openDatePicker() {
        // DatePickerDialog counts months from zero in both directions: the initial value taken
        // from getMonth and the month passed to onDateSet. So setDate and getMonth must use that
        // same convention; picking 3 March arrives as year, 2, 3.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                presenter.setDate(year, month, dayOfMonth);
            }
        }, presenter.getYear(), presenter.getMonth(), presenter.getDayOfMonth());
        // Shaking can only have been felt up to now.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The dialog is shown only after the max date is set, so days after today are never
        // selectable.
        dialog.show();
    }

    @Override
    public void updateTime(Date data) {
        timeText.setText(DateTimeFormatter.formatTime(data));
    }

    @Override
    public void updateDate(Date data) {
        dateText.setText(DateTimeFormatter.formatDate(data));
    }
}
