/*
 * Shows one drawable taken from an array resource. The fragment's arguments carry the array's
 * resource id and the index as decimal strings, and the view shows the drawable at that index.
 */
package com.dt.myshake.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import edu.berkeley.bsl.myshake.R;

public class HistoryImageSlider extends Fragment {
    ImageView image;
    int position, imageArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.history_image_slider, container, false);


        Bundle args = getArguments();
        if (args != null) {
            // Both arguments arrive as strings, so a value that is not a number throws
            // NumberFormatException. For example, "3" selects the fourth image of the array.
            position = Integer.parseInt(args.getString("pos"));
            imageArray = Integer.parseInt(args.getString("array"));
        }
        TypedArray images = getResources().obtainTypedArray(imageArray);

        image = (ImageView) rootView.findViewById(R.id.historyImageView);
        image.setImageDrawable(images.getDrawable(position));
        // The TypedArray is released once the drawable has been read from it, as obtainTypedArray
        // requires.
        images.recycle();

        return rootView;
    }
}
