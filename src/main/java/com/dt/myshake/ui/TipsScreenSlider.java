/*
 * Builds one page of a seven-page tips slider, picking the page by the "position" argument. That
 * index selects one of seven string-array resources: entry 0 is the title, entry 1 the subtitle
 * and entry 2 the body. Three link texts are made clickable. The left arrow is hidden on the first
 * page and the right arrow on the last page.
 */
package com.dt.myshake.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import edu.berkeley.bsl.myshake.R;

public class TipsScreenSlider extends Fragment {
  	
private int position;
private TextView title, body, subTitle, SeventyTwoHourLink, RedCrossLink,EarthquakeCountryLink;
private ImageView leftArrow, rightArrow;
@Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
      ViewGroup rootView = (ViewGroup) inflater.inflate(
              R.layout.screen_slider, container, false);
      
      // The arguments must exist and should hold "position" in the range 0 to 6. Any other value
      // falls outside tipsArray and throws.
      Bundle args = getArguments();
      this.position = args.getInt("position");
      TypedArray tipstxt =
    		  getResources().obtainTypedArray(tipsArray[position]);
      title = (TextView) rootView.findViewById(R.id.tipsTitle);
      title.setText(tipstxt.getString(0));
      subTitle = (TextView) rootView.findViewById(R.id.tipsMinorTitle);
      subTitle.setText(tipstxt.getString(1));
      body = (TextView) rootView.findViewById(R.id.tipsBodyText);
      body.setText(tipstxt.getString(2));
      // Recycles the TypedArray once all three strings have been read. It must not be read after
      // this call.
      tipstxt.recycle();
      SeventyTwoHourLink = (TextView) rootView.findViewById(R.id.SeventyTwoHoursText);
      // LinkMovementMethod lets taps on links in the text follow them.
      SeventyTwoHourLink.setMovementMethod(LinkMovementMethod.getInstance());
      RedCrossLink = (TextView) rootView.findViewById(R.id.RedCrossText);
      RedCrossLink.setMovementMethod(LinkMovementMethod.getInstance());
      EarthquakeCountryLink = (TextView) rootView.findViewById(R.id.earthquakeCountryText);
      EarthquakeCountryLink.setMovementMethod(LinkMovementMethod.getInstance());
      rightArrow = (ImageView)rootView.findViewById(R.id.rightarrowview);
      leftArrow = (ImageView)rootView.findViewById(R.id.leftarrowview);
      if(position ==0)
      {
    	  leftArrow.setVisibility(View.INVISIBLE);
    	 
      }
      else
    	  leftArrow.setVisibility(View.VISIBLE);
      
      // Position 6 is the last of the seven tipsArray entries. Example: position 3 shows both
      // arrows and reads R.array.tips3.
      if(position ==6)
    	  rightArrow.setVisibility(View.INVISIBLE);
      else
    	  rightArrow.setVisibility(View.VISIBLE);
      return rootView;
  }

private int[] tipsArray={R.array.tips0,R.array.tips1,R.array.tips2,
		R.array.tips3,R.array.tips4,R.array.tips5,
		R.array.tips6};

 
	
  
}
