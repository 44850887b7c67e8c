package com.dt.myshake.testing;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;
import org.junit.rules.ExternalResource;
import org.ntpsync.service.NtpSyncService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * A small NTP server on localhost for the length of a test, which the app's NTP setting (the
 * system property NtpSyncService.SERVER_PROPERTY) points at: it answers each query with this
 * machine's clock shifted by a given offset, until it is silenced.
 */
public class NtpResponder extends ExternalResource {
    private final long offsetMillis;
    private DatagramSocket socket;
    private volatile boolean answering = true;

    public NtpResponder(long offsetMillis) {
        this.offsetMillis = offsetMillis;
    }

    @Override
    protected void before() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "ntp-responder");
        thread.setDaemon(true);
        thread.start();
        System.setProperty(NtpSyncService.SERVER_PROPERTY, "127.0.0.1:" + socket.getLocalPort());
    }

    @Override
    protected void after() {
        System.clearProperty(NtpSyncService.SERVER_PROPERTY);
        socket.close();
    }

    /** Queries go unanswered from now on, as with a server out of reach. */
    public void silence() {
        answering = false;
    }

    private void serve() {
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(new byte[48], 48);
            try {
                socket.receive(request);
                if (!answering) continue;
                NtpV3Impl query = new NtpV3Impl();
                query.setDatagramPacket(request);
                TimeStamp now = TimeStamp.getNtpTime(System.currentTimeMillis() + offsetMillis);
                NtpV3Impl reply = new NtpV3Impl();
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setVersion(NtpV3Packet.VERSION_3);
                reply.setStratum(1);
                reply.setReferenceTime(now);
                reply.setOriginateTimeStamp(query.getTransmitTimeStamp());
                reply.setReceiveTimeStamp(now);
                reply.setTransmitTime(now);
                DatagramPacket answer = reply.getDatagramPacket();
                answer.setSocketAddress(request.getSocketAddress());
                socket.send(answer);
            } catch (IOException e) {
                return; // closed
            }
        }
    }
}
