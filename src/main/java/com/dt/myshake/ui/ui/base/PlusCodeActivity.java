/*
 * A screen for entering a code that the presenter checks. The view moves between three states that
 * the presenter sets: sending (button hidden, spinner shown), rejected (button and error text
 * shown) and accepted (only the accepted panel left). The presenter is attached in onCreate and
 * detached in onDestroy, so it stays bound while the screen is stopped. Each onStart shows the
 * accepted state when the "myshake_plus_user" preference is true.
 */
package com.dt.myshake.ui.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.pluscode.PlusCodeContract;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.databinding.PlusCodeActivityBinding;

import javax.inject.Inject;

public class PlusCodeActivity extends BaseActivity implements PlusCodeContract.IPlusCodeView, HeaderLayout.IHeaderListener {

    PlusCodeActivityBinding binding;
    HeaderLayout headerLayout;
    EditText pluscodeEditText;
    Button activateButton;
    TextView plusNotValidTextView;
    ProgressBar progressBar;
    /**
     * The panel shown only in the accepted state.
     */
    RelativeLayout pluscodeAcceoted;

    @Inject
    PlusCodeContract.IPlusCodePresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlusCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlusCodeActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        headerLayout = binding.toolbar;
        pluscodeEditText = binding.pluscodeEdit;
        activateButton = binding.activateButton;
        plusNotValidTextView = binding.plusNotValid;
        progressBar = binding.progressBar;
        pluscodeAcceoted = binding.pluscodeaccepted;

        // Injection must come before the click listener and attachView, since both use presenter.
        App.getAppComponent().inject(this);
        headerLayout.setHeaderListener(this);

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is ignored; text made of spaces is still sent,
                // untrimmed.
                if (!pluscodeEditText.getText().toString().equals("")) {
                    presenter.submitCode(pluscodeEditText.getText().toString());
                }
            }
        });
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // A true flag set elsewhere, for example by an earlier accepted code, makes every return
        // to this screen show the accepted layout.
        Boolean acceptedByRemote = sharedPref.getBoolean("myshake_plus_user", false);
        if (acceptedByRemote) {
            setAccepted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void setRejected() {
        // Showing the button again lets the user edit and resubmit right away.
        activateButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        plusNotValidTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAccepted() {

        progressBar.setVisibility(View.INVISIBLE);
        // Every input control is hidden, so no further code can be submitted from this screen.
        pluscodeEditText.setVisibility(View.INVISIBLE);
        plusNotValidTextView.setVisibility(View.INVISIBLE);
        pluscodeAcceoted.setVisibility(View.VISIBLE);
        activateButton.setVisibility(View.INVISIBLE);
    }



    @Override
    public void setSendCode() {

        // The not-valid message keeps whatever visibility it had, so an earlier rejection notice
        // stays up while a new code is sent.
        activateButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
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
