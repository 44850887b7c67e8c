/*
 * Fills a fixed preparedness page with text from seven string-array resources and makes three link
 * text views clickable. Each array is read by position: index 0 is a section title, index 1 a
 * subtitle and index 2 body text. tips0, tips4 and tips6 open the prepare, survive and recover
 * sections, so they supply all three entries. The other arrays supply only a subtitle and body for
 * later blocks in the same section. The remaining lifecycle overrides only call the superclass.
 */
package com.dt.myshake.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import edu.berkeley.bsl.myshake.R;

public class InfoPage extends Fragment {

    /**
     * These fields are assigned during onCreateView from the freshly inflated layout, so they
     * point at the current view hierarchy only after that call has run.
     */
    private TextView prepareTitleText, prepareSubTitleText1, prepareSubTitleText2, prepareSubTitleText3, prepareSubTitleText4, prepareBody1, prepareBody2, prepareBody3, prepareBody4,
            surviveTitleText, surviveSubTitleText1, surviveSubTitleText2, surviveBody1, surviveBody2, recoverTitleText, recoverSubTitleText1, recoverBody1,
            SF72Text, EQ_CountryText, RedCrossText;

    /**
     * These are positions inside each tips array. Every array used here needs at least three
     * entries, because index 2 is always read; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int ENUM_TITLE = 0;
    private final int ENUM_SUBTITLE = 1;
    private final int ENUM_BODY = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.info, container, false);

        // Arrays map to sections in resource order: tips0 to tips3 feed the prepare section, tips4
        // and tips5 the survive section, and tips6 the recover section.
        String[] tips0 = getResources().getStringArray(R.array.tips0);
        String[] tips1 = getResources().getStringArray(R.array.tips1);
        String[] tips2 = getResources().getStringArray(R.array.tips2);
        String[] tips3 = getResources().getStringArray(R.array.tips3);
        String[] tips4 = getResources().getStringArray(R.array.tips4);
        String[] tips5 = getResources().getStringArray(R.array.tips5);
        String[] tips6 = getResources().getStringArray(R.array.tips6);


        // Only the first array of a section sets its title. The index 0 entries of tips1, tips2,
        // tips3 and tips5 are never shown.
        prepareTitleText = (TextView) rootView.findViewById(R.id.prepareTitleText);
        prepareTitleText.setText(tips0[ENUM_TITLE]);
        prepareSubTitleText1 = (TextView) rootView.findViewById(R.id.subtitlePrepare1);
        prepareSubTitleText1.setText(tips0[ENUM_SUBTITLE]);
        prepareBody1 = (TextView) rootView.findViewById(R.id.bodyPrepare1);
        prepareBody1.setText(tips0[ENUM_BODY]);
        prepareSubTitleText2 = (TextView) rootView.findViewById(R.id.subtitlePrepare2);
        prepareSubTitleText2.setText(tips1[ENUM_SUBTITLE]);
        prepareBody2 = (TextView) rootView.findViewById(R.id.bodyPrepare2);
        prepareBody2.setText(tips1[ENUM_BODY]);
        prepareSubTitleText3 = (TextView) rootView.findViewById(R.id.subtitlePrepare3);
        prepareSubTitleText3.setText(tips2[ENUM_SUBTITLE]);
        prepareBody3 = (TextView) rootView.findViewById(R.id.bodyPrepare3);
        prepareBody3.setText(tips2[ENUM_BODY]);
        prepareSubTitleText4 = (TextView) rootView.findViewById(R.id.subtitlePrepare4);
        prepareSubTitleText4.setText(tips3[ENUM_SUBTITLE]);
        prepareBody4 = (TextView) rootView.findViewById(R.id.bodyPrepare4);
        prepareBody4.setText(tips3[ENUM_BODY]);

        surviveTitleText = (TextView) rootView.findViewById(R.id.surviveTitleText);
        surviveTitleText.setText(tips4[ENUM_TITLE]);
        surviveSubTitleText1 = (TextView) rootView.findViewById(R.id.subtitleSurvive1);
        surviveSubTitleText1.setText(tips4[ENUM_SUBTITLE]);
        surviveBody1 = (TextView) rootView.findViewById(R.id.bodySurvive1);
        surviveBody1.setText(tips4[ENUM_BODY]);
        surviveSubTitleText2 = (TextView) rootView.findViewById(R.id.subtitleSurvive2);
        surviveSubTitleText2.setText(tips5[ENUM_SUBTITLE]);
        surviveBody2 = (TextView) rootView.findViewById(R.id.bodySurvive2);
        surviveBody2.setText(tips5[ENUM_BODY]);

        recoverTitleText = (TextView) rootView.findViewById(R.id.recoverTitleText);
        recoverTitleText.setText(tips6[ENUM_TITLE]);
        recoverSubTitleText1 = (TextView) rootView.findViewById(R.id.subtitleRecover1);
        recoverSubTitleText1.setText(tips6[ENUM_SUBTITLE]);
        recoverBody1 = (TextView) rootView.findViewById(R.id.bodyRecover1);
        recoverBody1.setText(tips6[ENUM_BODY]);


        // LinkMovementMethod makes links inside these texts respond to taps; without it they would
        // show but stay inert. Their text is not set in this class.
        SF72Text = (TextView) rootView.findViewById(R.id.SeventyTwoHoursText);
        SF72Text.setMovementMethod(LinkMovementMethod.getInstance());
        EQ_CountryText = (TextView) rootView.findViewById(R.id.earthquakeCountryText);
        EQ_CountryText.setMovementMethod(LinkMovementMethod.getInstance());
        RedCrossText = (TextView) rootView.findViewById(R.id.RedCrossText);
        RedCrossText.setMovementMethod(LinkMovementMethod.getInstance());


        return rootView;
    }

    /**
     * This and the overrides below add nothing beyond the superclass call, so removing them would
     * not change behaviour.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
