/*
 * Shared base for one step of the experience report, where the user picks a level on a pager and
 * submits it. Subclasses supply the layout, the presenter, and the label, description and image
 * arrays; onViewCreated wires the Next, Skip and Exit buttons to the presenter, attaches this
 * view, and sets up the pager with those arrays. Pager moves reach the presenter through
 * onValueChanged as setDamage calls, and the view is detached from the presenter in onDestroyView.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.ui.views.ExperiencePagerLayout;

import edu.berkeley.bsl.myshake.R;

public abstract class ExperiencePageFragment extends BaseFragment implements ReportPagesContract.IExperiencePageView, ExperiencePagerLayout.OnValueChangedListener {

    Button nextButton;
    Button exit;

    ExperiencePagerLayout damagePager;

    TextView skipButton;

    private ReportPagesContract.IExperiencePagePresenter presenter;
    private FirebaseAuthToken firebaseAuthToken;

    /**
     * Subclasses do their injection in their own constructors, so getPresenter can return a
     * non-null value by the time onViewCreated runs.
     */
    public ExperiencePageFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the subclass, and it must contain btNext, btExit, btSkip and
        // damagePagerLayout, or the findViewById results below are null and the listener setup
        // throws.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextButton = view.findViewById(R.id.btNext);
        exit = view.findViewById(R.id.btExit);

        damagePager = view.findViewById(R.id.damagePagerLayout);

        skipButton = view.findViewById(R.id.btSkip);
        // The click listeners read the presenter field when a click happens, not when they are
        // registered, so setting the field a few lines later is enough.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.submitDamage();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip records -1, a value that no pager position can produce since positions
                // start at 0, and then submits just as Next does.
                presenter.setDamage(-1);
                presenter.submitDamage();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.exit();
            }
        });

        // Stored in the field so that the listeners and onDestroyView use the same presenter that
        // gets attached here.
        presenter = getPresenter();
        presenter.attachView(this);

        // The four arrays are passed together; the pager pairs entries by index, so each subclass
        // keeps them in the same order.
        damagePager.initAdapter(
                getChildFragmentManager(),
                getLabelsArray(),
                getDescriptionsArray(),
                getImageArray());
        damagePager.setListener(this);

        firebaseAuthToken = FirebaseAuthToken.getInstance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the presenter is detached on every view teardown, matching the
        // attachView made in each onViewCreated.
        presenter.detachView();
    }

    /**
     * The selected pager position becomes the damage value directly, for example position 2 gives
     * setDamage(2); the value is sent only when Next is pressed.
     */
    @Override
    public void onValueChanged(int position) {
        presenter.setDamage(position);
    }

    protected abstract ReportPagesContract.IExperiencePagePresenter getPresenter();

    protected abstract String[] getLabelsArray();

    protected abstract String[] getDescriptionsArray();

    protected abstract int[] getImageArray();

    protected abstract int getLayout();
}
