// Stand-in for DebugDB of the Android Debug Database library (com.amitshekhar), a debug server that
// shows the app's databases in a browser and that no registry serves here. No server runs: this
// only tells the address it would listen on (this device's network address, port 8080) and says
// that the server is not available.
package com.amitshekhar;

import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class DebugDB {

    private static final String TAG = "DebugDB";
    /**
     * Fixed here, whereas the library takes its port from the app's PORT_NUMBER string resource
     * and uses 8080 only when none is set.
     */
    private static final int PORT = 8080;

    private DebugDB() {
    }

    /** The server's address, followed by a note that it is not running here. */
    public static String getAddressLog() {
        String address = "http://" + deviceAddress() + ":" + PORT;
        Log.d(TAG, "The debug database server is not available in this build; it would listen on " + address);
        // The library returns a line asking the user to open the address in a browser, since its
        // server is running.
        return address + " (not available: no debug database server in this build)";
    }

    /** This device's first IPv4 address that is not the loopback one, else the loopback one. */
    private static String deviceAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : interfaces == null
                    ? Collections.<NetworkInterface>emptyList() : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.d(TAG, "No network address: " + e);
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
