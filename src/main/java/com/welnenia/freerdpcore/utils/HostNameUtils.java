/*
 * Static helper that resolves an address or name through InetAddress and returns a host name.
 */
package com.welnenia.freerdpcore.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostNameUtils {
    private HostNameUtils() {
    }

    // The host name of an address, or the address itself when it has none
    public static String lookupHostName(String address) {
        try {
            // getCanonicalHostName blocks on a reverse lookup and returns the address text when no
            // name is found. An unresolvable input lands in the catch and comes back unchanged.
            return InetAddress.getByName(address).getCanonicalHostName();
        } catch (UnknownHostException e) {
            return address;
        }
    }
}
