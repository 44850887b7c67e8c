/*
 * Picks a formatter from the stored format_type preference, which defaults to json, and returns a
 * new JsonFormatter on each call.
 */
package com.dt.myshake.formatter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Description: Factory to return an appropriate formatter
 * for the specified format
 */
public class FormatterFactory {

    private Context mContext;
    public FormatterFactory(Context context){
        mContext = context;
    }

    public BaseFormatter getFormatter() throws IllegalArgumentException
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences
                (mContext.getApplicationContext());
        String formatType = prefs.getString("format_type","json");

        // only json is supported
        if ( formatType.equalsIgnoreCase("json")) {
            return new JsonFormatter();
        }

        throw new IllegalArgumentException(formatType + " is a not a legal format type ");
    }

    public void shutdown() {

    }
}
