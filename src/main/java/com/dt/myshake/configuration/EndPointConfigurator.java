/*
 * Holds the five server base URLs the app uses, as one process-wide instance. The URLs start from
 * default shared preferences, with string resources as fallback. They can be replaced by parse,
 * which builds them from a JSON document with a host and port per service. They can also be
 * replaced by persistEndPointUrls, which additionally saves them and hands them to
 * ServerUtilities. Each setter replaces a URL only with a non-empty value that differs from the
 * current one.
 */
package com.dt.myshake.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.utils.ServerUtilities;

import edu.berkeley.bsl.myshake.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class EndPointConfigurator {

    private static final String TAG = "EndPointConfigurator";

    private static final String URL_PROTOCOL = "http";
    private static final String MAS_PATH = "myShakeAppServer";
    private static final String SDB_PATH = "offline/mysql";

    private static EndPointConfigurator mInstance = null;
    /**
     * This is always the application context, because getInstance passes that in.
     */
    private final Context mContext;

    private final EndPointJsonParser mParser;
    private String mMASUrl = "";
    private String mSDBUrl = "";
    private String mLLSUrl = "";
    private String mCATUrl = "";
    private String mHBAUrl = "";

    private EndPointConfigurator(Context context) {
        mContext = context;
        mParser = new EndPointJsonParser();
        setupEndPoints();
    }

    private void setupEndPoints() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Saved preferences take priority over the bundled defaults; the resource lookups go
        // through App's context rather than mContext.
        mMASUrl = prefs.getString("mas", App.getContext().getResources().getString(R.string.MAS_URL));
        mSDBUrl = prefs.getString("sdb", App.getContext().getResources().getString(R.string.SDB_URL));
        mLLSUrl = prefs.getString("lls", App.getContext().getResources().getString(R.string.LLS_URL));
        mCATUrl = prefs.getString("cat", App.getContext().getResources().getString(R.string.CAT_URL));
        mHBAUrl = prefs.getString("hba", App.getContext().getResources().getString(R.string.HBA_URL));

    }

    /**
     * Creates the instance only on the first call; contexts passed on later calls are ignored.
     */
    private static synchronized void init(Context context) {
        if (mInstance == null) {
            mInstance = new EndPointConfigurator(context);
        }
    }

    private void setMasUrl(String masUrl) {
        if (isSet(masUrl, mMASUrl)) {
            this.mMASUrl = masUrl;
        }
    }

    private void setSDBUrl(String sdbUrl) {
        if (isSet(sdbUrl, mSDBUrl)) {
            this.mSDBUrl = sdbUrl;
        }
    }

    private void setLLSUrl(String llsUrl) {
        if (isSet(llsUrl, mLLSUrl)) {
            this.mLLSUrl = llsUrl;
        }
    }

    private void setCATUrl(String catUrl) {
        if (isSet(catUrl, mCATUrl)) {
            this.mCATUrl = catUrl;
        }
    }

    private void setHBAUrl(String hbaUrl) {
        if (isSet(hbaUrl, mHBAUrl)) {
            this.mHBAUrl = hbaUrl;
        }
    }

    private boolean isValid(String url) {
        return url != null && !url.isEmpty();
    }

    /**
     * Rejects null, empty or unchanged candidates, and also any change while the current value is
     * null.
     */
    private boolean isSet(String newUrl, String currentUrl) {
        return isValid(newUrl) && currentUrl != null && !newUrl.equals(currentUrl);
    }

    /**
     * Gets the shared endpoint configurator instance, creating it
     * if needed. This instance will be attached to
     * the application context.
     */
    public static synchronized EndPointConfigurator getInstance(Context context) {
        init(context.getApplicationContext());
        return mInstance;
    }

    /**
     * Any exception, including empty input or a service lacking host or port, is logged and skips
     * every setter, so no URL changes. A service absent from the JSON leaves the parser's value
     * from its previous call in place; that value starts empty, so the setters ignore it.
     */
    public void parse(String jsonString) {
        try {
            this.mParser.parse(jsonString);
            String masUrl = this.mParser.getMasUrl();
            String sdbUrl = this.mParser.getSdbUrl();
            String llsUrl = this.mParser.getLlsUrl();
            String catUrl = this.mParser.getCatUrl();
            String hbaUrl = this.mParser.getHbaUrl();
            this.setMasUrl(masUrl);
            this.setSDBUrl(sdbUrl);
            this.setLLSUrl(llsUrl);
            this.setCATUrl(catUrl);
            this.setHBAUrl(hbaUrl);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Unable to parse EndPoint Json String " + jsonString);
        }
    }

    public void persistEndPointUrls(final String masUrl,final String sdbUrl,final String llsUrl,final String catUrl,final String hbaUrl) {
        // In use at once, as after parse: callers such as a re-registration read them right away.
        setMasUrl(masUrl);
        setSDBUrl(sdbUrl);
        setLLSUrl(llsUrl);
        setCATUrl(catUrl);
        setHBAUrl(hbaUrl);
        // Runs off the calling thread because commit writes to disk synchronously. It assigns each
        // valid URL directly, without the differs-from-current test the setters use, and saves
        // only those, so a null or empty argument keeps the stored preference.
        final Thread t = new Thread(new Runnable() {
            public void run() {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                SharedPreferences.Editor e = prefs.edit();
                if (isValid(masUrl)) {
                    mMASUrl = masUrl;
                    e.putString("mas", masUrl);
                }
                if (isValid(sdbUrl)) {
                    mSDBUrl = sdbUrl;
                    e.putString("sdb", sdbUrl);
                }
                if (isValid(llsUrl)) {
                    mLLSUrl = llsUrl;
                    e.putString("lls", llsUrl);
                }
                if (isValid(catUrl)) {
                    mCATUrl = catUrl;
                    e.putString("cat", catUrl);
                }
                if(isValid(hbaUrl)){
                    mHBAUrl = hbaUrl;
                    e.putString("hba", hbaUrl);
                }
                e.commit();
                // Called with the arguments as given, including any invalid ones, and without the
                // cat URL.
                ServerUtilities.updateServerEndPoints(masUrl, sdbUrl, llsUrl, hbaUrl);
            }
        });
        // Start lengthy operation in a background thread
        t.start();
    }


    public String getMASUrl() {
        return mMASUrl;
    }

    public String getSDBUrl() {
        return mSDBUrl;
    }

    public String getLLSUrl() {
        return mLLSUrl;
    }

    public String getCATUrl() {
        return mCATUrl;
    }
    public String getHBAUrl(){
        return mHBAUrl;
    }


    /**
     * Keeps the URLs it last built between calls; each parse overwrites only the services present
     * in the input.
     */
    private class EndPointJsonParser {
        private final static String HOST_JSON_KEY = "host";
        private final static String PORT_JSON_KEY = "port";
        private final static String PATH_JSON_KEY = "path";

        private String masUrl = "";
        private String sdbUrl = "";
        private String llsUrl = "";
        private String catUrl = "";
        private String hbaUrl = "";

        public EndPointJsonParser() {

        }

        public void parse(String string) throws Exception {

            // Null or empty input is rejected before org.json sees it.
            if (!isValid(string)) {
                throw new UnsupportedOperationException("Invalid JsonString - " + string);
            }
            try {
                JSONObject jObject = new JSONObject(string);

                // For each service key, reads the nested object's host and port as strings. A
                // missing host or port throws JSONException, which stops the rest of the parse;
                // services already handled keep their new values in the parser.
                if (jObject.has("mas")) {
                    JSONObject masJson = jObject.getJSONObject("mas");
                    if (masJson != null) {
                        this.masUrl = getUrl(URL_PROTOCOL,
                                masJson.getString(HOST_JSON_KEY),
                                masJson.getString(PORT_JSON_KEY),
                                EndPointConfigurator.MAS_PATH);
                    }
                }

                if (jObject.has("sdb")) {
                    JSONObject sdbJson = jObject.getJSONObject("sdb");
                    if (sdbJson != null) {
                        this.sdbUrl = getUrl(URL_PROTOCOL,
                                sdbJson.getString(HOST_JSON_KEY),
                                sdbJson.getString(PORT_JSON_KEY),
                                EndPointConfigurator.SDB_PATH);
                    }
                }

                if (jObject.has("lls")) {
                    JSONObject llsJson = jObject.getJSONObject("lls");
                    if (llsJson != null) {
                        this.llsUrl = getUrl(URL_PROTOCOL,
                                llsJson.getString(HOST_JSON_KEY),
                                llsJson.getString(PORT_JSON_KEY),
                                EndPointConfigurator.MAS_PATH);
                    }
                }

                if (jObject.has("cat")) {
                    JSONObject catJson = jObject.getJSONObject("cat");
                    if (catJson != null) {
                        this.catUrl = getUrl(URL_PROTOCOL, catJson.getString(HOST_JSON_KEY),
                                catJson.getString(PORT_JSON_KEY),
                                EndPointConfigurator.MAS_PATH);
                    }
                }
                if (jObject.has("hba")) {
                    JSONObject hbaJson = jObject.getJSONObject("hba");
                    if (hbaJson != null) {
                        this.hbaUrl = getUrl(URL_PROTOCOL, hbaJson.getString(HOST_JSON_KEY),
                                hbaJson.getString(PORT_JSON_KEY),
                                EndPointConfigurator.MAS_PATH);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown with the original message, so the outer parse logs it and keeps the old
                // URLs.
                throw new JSONException("Invalid Json Object creation " + e.getMessage());
            }

        }

        public String getMasUrl() {
            return masUrl;
        }

        public String getSdbUrl() {
            return sdbUrl;
        }

        public String getLlsUrl() {
            return llsUrl;
        }

        public String getCatUrl() {
            return catUrl;
        }

        public String getHbaUrl(){
            return hbaUrl;
        }

        private String getUrl(String protocol, String host, String port, String path) {
            return isValid(host)
                    && isValid(port)
                    && isValid(path)
                    && isValid(protocol) ? protocol + "://" + host + ":" + port + "/" + path : null;
        }

    }

}
