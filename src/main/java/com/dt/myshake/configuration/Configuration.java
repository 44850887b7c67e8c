/*
 * Copies build-specific key/value settings from asset properties files into private shared
 * preferences, once per build type, and serves a few reporting settings from them. init must run
 * before any getter, since it sets configPrefs and DEBUG_MODE. On later launches, when the stored
 * build type already matches, init only rereads the debug flag.
 */
package com.dt.myshake.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import edu.berkeley.bsl.myshake.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class Configuration {

	private final static int BUILD_TYPE_DEBUG = 0;
	private final static int BUILD_TYPE_RELEASE = 1;

	private static boolean DEBUG_MODE;

	private static SharedPreferences configPrefs;

	private final static String PREFS_INIT = "prefs_init";
	private final static String PREFS_MYSHAKE = "prefs_myshake";

	private final static String KEY_BUILD_TYPE = "build_type";

	private final static String DEBUG_PATH = "debug";
	private final static String RELEASE_PATH = "release";

	/**
	 * init() should be called as soon as possible
	 * in Application.onCreate() for example
	 */
	public static void init(Context context) {
		// Configuration is done using assets/**/*.properties files

		configPrefs = context.getSharedPreferences(PREFS_MYSHAKE, Context.MODE_PRIVATE);

		DEBUG_MODE = context.getResources().getBoolean(R.bool.debug);

		int current_build_type = DEBUG_MODE ? BUILD_TYPE_DEBUG : BUILD_TYPE_RELEASE;

		SharedPreferences prefs = context.getSharedPreferences(PREFS_INIT, Context.MODE_PRIVATE);
		// -1 marks a first run; it never equals either build type, so it forces an import.
		int previous_build_type = prefs.getInt(KEY_BUILD_TYPE, -1);

		// config already done
		if (previous_build_type == current_build_type)
			return;

		SharedPreferences.Editor prefsEditor = prefs.edit();

		// The build type is recorded before importing, so if the import throws IOException the
		// types still match and later inits skip the import.
		prefsEditor.putInt(KEY_BUILD_TYPE, current_build_type);
		prefsEditor.apply();

		try {
			importDefaultConfiguration(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parse all files (*.properties) under
	 * the given path in assets/ and save
	 * them as key/values to the configuration file
	 *
	 */
	private static void importDefaultConfiguration(Context context)
			throws IOException {

		SharedPreferences.Editor prefsEditor = configPrefs.edit();

		// Cleared so that keys dropped from the asset files do not survive a build switch; every
		// value is stored as a string.
		prefsEditor.clear();

		AssetManager assets = context.getAssets();

		String path;

		if (context.getResources().getBoolean(R.bool.debug))
			path = DEBUG_PATH;
		else path = RELEASE_PATH;

		String[] configFileNames = assets.list(path);

		Properties properties;
		InputStream stream;

		for (String configFileName : configFileNames) {

			stream = assets.open(path + File.separator + configFileName);

			properties = new Properties();
			properties.load(stream);
			stream.close();

			// All files write into one editor, so a key found in several files keeps the value
			// from the last file read.
			parseProperties(properties, prefsEditor);
		}

		prefsEditor.apply();
	}

	private static void parseProperties(Properties properties, SharedPreferences.Editor prefs) {

		for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			prefs.putString(key, properties.getProperty(key));
		}
	}

	public static boolean isACRAActive() {
		// Only the exact string "true" enables it; a missing key reads as empty and gives false.
		return configPrefs
				.getString("acraActive", "")
				.equals("true");
	}

	public static String getACRAUri() {
		return configPrefs.getString("acraFormUri", null);
	}

	public static String getACRALogin() {
		return configPrefs.getString("acraFormUriBasicAuthLogin", null);
	}

	public static String getACRAPassword() {
		return configPrefs.getString("acraFormUriBasicAuthPassword", null);
	}

	public static boolean isDebugMode() {
		return DEBUG_MODE;
	}
}
