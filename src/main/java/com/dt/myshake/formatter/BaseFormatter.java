package com.dt.myshake.formatter;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.pojos.PushMessagePojo;

import java.util.Map;

/**
 *  This is the base class for any formatter
 *  The main responsibility of a formatter is to convert
 *  raw incoming data to a viable POJO and should serialize
 *  valid POJOs to raw data
 */
public abstract class BaseFormatter {


    private String mFormatType;
    /**
     * False until a subclass sets it, typically in initialize().
     */
    protected boolean mIsInitialized;

    /**
     * Leaves mFormatType null.
     */
    public BaseFormatter() {
    }

    public BaseFormatter(String type) {
        mFormatType = type;
    }

    /**
     * Uses the same "format_type" preference and "json" default as FormatterFactory.
     */
    public BaseFormatter(Context context) {
        mFormatType = PreferenceManager.getDefaultSharedPreferences
                (context.getApplicationContext()).getString("format_type", "json");

    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public abstract void initialize();

    public abstract void destroy();

    public abstract PushMessagePojo unMarshall(Map<String, String> input);

    public abstract String marshall(BasePojo input);
}
