/*
 * Stand-in for the NTP sync library (org.ntpsync), which no registry serves: one NTP query through
 * commons-net's NTPUDPClient, its result as the app's TimeMetaDataPojo. The server is named by the
 * system property "ntpsync.server" ("host" or "host:port"; default pool.ntp.org, port 123).
 */
package org.ntpsync.service;

import android.os.Handler;
import android.os.Message;

import com.dt.myshake.pojos.TimeMetaDataPojo;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.ntpsync.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.time.Duration;

public class NtpSyncService {

    public static final String SERVER_PROPERTY = "ntpsync.server";
    private static final String DEFAULT_SERVER = "pool.ntp.org";
    private static final Duration TIMEOUT = Duration.ofSeconds(5);
    private static final String TAG = "NtpSyncService";

    /**
     * Queries the server on the calling thread. On success flag is ERROR_SUCCESS, offset the
     * server's time minus this device's (ms), rtt the round trip (ms) and lastNtp the server's time
     * of the reply; on failure flag is ERROR_TIMEOUT_FAILURE or ERROR_GENERIC_FAILURE and the other
     * fields hold TimeMetaDataPojo's defaults.
     */
    public static TimeMetaDataPojo getTimeMetaData() {
        TimeMetaDataPojo result = new TimeMetaDataPojo();
        result.setOffset(TimeMetaDataPojo.DEFAULT_OFFSET_VALUE);
        result.setRtt(TimeMetaDataPojo.DEFAULT_RTT_VALUE);
        result.setLastNtp(TimeMetaDataPojo.DEFAULT_LASTNTP_VALUE);
        result.setFlag(TimeMetaDataPojo.ERROR_GENERIC_FAILURE);

        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        String host = server;
        int port = NTPUDPClient.DEFAULT_PORT;
        int colon = server.indexOf(':');
        if (colon >= 0 && colon == server.lastIndexOf(':')) {
            host = server.substring(0, colon);
            port = Integer.parseInt(server.substring(colon + 1));
        }

        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(TIMEOUT);
        try {
            TimeInfo info = client.getTime(InetAddress.getByName(host), port);
            info.computeDetails();
            if (info.getOffset() != null && info.getDelay() != null) {
                result.setOffset(info.getOffset());
                result.setRtt(info.getDelay());
                result.setLastNtp(info.getReturnTime() + info.getOffset());
                result.setFlag(TimeMetaDataPojo.ERROR_SUCCESS);
            }
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "NTP query to " + server + " timed out");
            result.setFlag(TimeMetaDataPojo.ERROR_TIMEOUT_FAILURE);
        } catch (IOException e) {
            Log.e(TAG, "NTP query to " + server + " failed: " + e);
        } finally {
            client.close();
        }
        return result;
    }

    /**
     * Queries as getTimeMetaData() does, then hands the callback a Message whose obj is the result
     * and whose arg1 is its flag.
     */
    public static void getTimeMetaData(Handler.Callback callback) {
        TimeMetaDataPojo result = getTimeMetaData();
        Message msg = new Message();
        msg.obj = result;
        msg.arg1 = result.getFlag();
        callback.handleMessage(msg);
    }
}
