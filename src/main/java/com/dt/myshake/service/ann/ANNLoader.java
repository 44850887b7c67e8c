/*
 * Supplies the DetectionAlgorithm the app runs, either a class downloaded at runtime or the
 * bundled ANNImplV class for the current version, cached in the singleton's algorithm field.
 * requestUpdate asks ServerUtilities for the latest version on a background thread. When that
 * version is higher, it writes the jar to the app's "dex" directory and loads the class through
 * DexClassLoader. Then, on the main thread, it raises currentANNVersion and replaces the cached
 * instance. getDetectionAlgorithm returns the cached instance or builds one, ending with a fresh
 * ANNImplV1 when nothing else works.
 */
package com.dt.myshake.service.ann;

import android.content.Context;
import android.os.AsyncTask;

import com.dt.myshake.algorithms.ann.ANNImplV1;
import com.dt.myshake.algorithms.ann.DetectionAlgorithm;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.utils.ServerUtilities;

import dalvik.system.DexClassLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ntpsync.util.Log;

public class ANNLoader {

    private static final String TAG = "ANNLoader";
	
	private static ANNLoader instance;

    /**
     * Set by loadNewClass on the background thread and read by onPostExecute and
     * getDetectionAlgorithm.
     */
    private Class<DetectionAlgorithm> loadedDetectionAlgorithmClass;
    private DetectionAlgorithm algorithm;

    // version 1 is the version built into the app
    private int currentANNVersion = 1, latestANNVersion = 1;

	private ANNLoader() {
    }

    /**
     * Lazily creates the single loader on first call.
     */
    public static ANNLoader getInstance() {
        if (instance == null) {
        	instance = new ANNLoader();
        }
        return instance;
    }

    public String getCurrentVersion() {
        return Integer.toString(currentANNVersion);
    }

    // asks the server for the latest ANN version; falls back to 1
    private int checkVersion() {
        String version = ServerUtilities.getANNVersion();
        if (version != null) {
            try {
                // A non-numeric reply such as "v2" throws NumberFormatException and also yields 1.
                int ver = Integer.parseInt(version);
                return ver;
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * if new version of ANN is available this function will request new ANN implementation from the server
     * and load it.
     * @return always true; the update runs in the background
     */
    public boolean requestUpdate(final Context context) {
        (new AsyncTask<Void, Void, String>() {


            @Override
            protected String doInBackground(Void... sUrl) {
                latestANNVersion = checkVersion();
                // Example: current 1 and a server answer of "3" download ANNImplV3.jar, load its
                // class and return "3"; an answer of 1 or lower skips all work.
                if (currentANNVersion < latestANNVersion) {
                    if (downloadAndStoreNewClass(context)) {
                        if (loadNewClass(context)) {
                            return Integer.toString(latestANNVersion);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // null means no newer version or a failed download or load; currentANNVersion and
                // algorithm stay as they were, though latestANNVersion already holds the server
                // value.
                if (result == null) {
                    return;
                }
                currentANNVersion = Integer.parseInt(result);
                if (loadedDetectionAlgorithmClass != null) {
                    try {
                        // Replaces the cached instance so later getDetectionAlgorithm calls get
                        // the new one; objects already holding the old instance, like a
                        // DetectionAlgorithmWrapper, keep it.
                        algorithm = loadedDetectionAlgorithmClass.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute();
        return true;
    }

    /**
     * Tries, in order, the cached instance, the downloaded class, then the bundled class named by
     * currentANNVersion; e.g. version 1 gives com.dt.myshake.algorithms.ann.ANNImplV1.
     */
    public DetectionAlgorithm getDetectionAlgorithm(Context context) {
        try {
                if (algorithm != null) {
                    return algorithm;
                } else if (loadedDetectionAlgorithmClass != null) {
                    algorithm = loadedDetectionAlgorithmClass.newInstance();
                } else {
                    String className = "com.dt.myshake.algorithms.ann.ANNImplV" + (currentANNVersion);
                    @SuppressWarnings("unchecked")
                    Class<DetectionAlgorithm> algorithmClazz = (Class<DetectionAlgorithm>) Class.forName(className);
                    if (algorithm == null) {
                        algorithm = algorithmClazz.newInstance();
                    }
                }
        } catch (ClassNotFoundException e1) {
            // Reflection failures are only printed; algorithm then stays null and the fallback
            // below is used.
            e1.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (algorithm != null) {
            return algorithm;
        }
        // This fallback is not cached, so each call that reaches it builds a new ANNImplV1; a null
        // global state is caught and leaves the rate at 0.
        int samplingRate = 0;
        try {
            samplingRate = GlobalApplicationState.getInstance().getSamplingRate();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        // return the built-in version of ANN as a default algorithm
        return new ANNImplV1(samplingRate);
    }
    
    private boolean downloadAndStoreNewClass(final Context context) {
        if (context != null) {

            Log.d(TAG, "datadirectory: " + context.getFilesDir().getAbsolutePath());
            try {
                // getDir with mode 0 returns the app-private directory, creating it if absent.
                File storageDir = context.getDir("dex", 0);
                if (!storageDir.exists()) {
                    storageDir.mkdir();
                }
                String className = "ANNImplV" + latestANNVersion;
                FileOutputStream outputStream = new FileOutputStream(new File(storageDir, className + ".jar"));
                BufferedOutputStream bos = new BufferedOutputStream(outputStream );
                try {
                    byte[] out = new byte[8192];
                    int read, done = 0;
                    // Reads until the source returns 0 or less, passing the running total as the
                    // second argument; e.g. chunks of 8192, 8192 and 1500 then 0 leave a
                    // 17884-byte jar.
                    while ((read = ServerUtilities.readDetectionAlgorithmClass(out, done, out.length)) > 0 ) {
                        bos.write(out, 0, read);
                        done += read;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read or write error returns false; finally still closes the buffered
                    // stream, which flushes into and closes the file stream.
                    return false;
                } finally {
                    bos.close();
                }
                outputStream.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean loadNewClass(final Context context) {
        if (context != null) {
            try {
                File outdexDir = context.getDir("outdex", 0);
                if (!outdexDir.exists()) {
                    outdexDir.mkdir();
                }
                String className = "ANNImplV" + latestANNVersion;
                // create class based on new jar file
                File jarFile = new File(context.getDir("dex", 0), className + ".jar");
                // The parent is this class's loader, so DetectionAlgorithm resolves to the app's
                // own interface and the loaded class can be used through it.
                DexClassLoader classloader = new DexClassLoader(jarFile.getAbsolutePath(), outdexDir.getAbsolutePath(), null, getClass().getClassLoader());
                loadedDetectionAlgorithmClass = (Class<DetectionAlgorithm>) classloader.loadClass("com.dt.service.ann.algorithms." + className);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
