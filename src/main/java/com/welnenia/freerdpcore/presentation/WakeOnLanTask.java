/*
 * Sends a Wake-on-LAN magic packet to the given host over UDP port 9 on a background thread. The
 * MAC text is normalized and parsed into six bytes, which are repeated into a 102-byte payload and
 * sent once from a short-lived socket. Any failure, such as an unparsable MAC or an unknown host,
 * is swallowed, and the task returns null.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.AsyncTask;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WakeOnLanTask extends AsyncTask {
    private String macAddress;
    private String host;
    private int port;
    private boolean running = false;
    final HomeActivity activity;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.sendWakeOnLanPacket();
    }

    @Override
    protected final void onPostExecute(Object result) {
    }

    public WakeOnLanTask(HomeActivity activity, String host, String macAddress) {
        this.activity = activity;
        this.macAddress = macAddress;
        this.host = host;
        this.port = 9;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private String sendWakeOnLanPacket() {
        try {
            int i;
            String macStr = this.macAddress;
            // Semicolons count as colons, so 00;11;22;33;44;55 parses like 00:11:22:33:44:55.
            macStr = macStr.replace(";", ":");
            String newMacStr = "";
            String str;
            // Insert separators into a MAC written without them
            if (macStr.matches("([a-zA-Z0-9]){12}")) {
                for (i = 0; i < macStr.length(); ++i) {
                    if (i > 1 && i % 2 == 0) {
                        newMacStr = newMacStr + ":";
                    }
                    newMacStr = newMacStr + macStr.charAt(i);
                }
                str = newMacStr;
            } else str = macStr;
            // find takes the first match anywhere in the text, with either dash or colon
            // separators.
            Pattern pattern = Pattern.compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})");
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                String[] macBytes = matcher.group().split("(\\:|\\-)");
                byte[] bytes = new byte[6];
                for (i = 0; i < 6; ++i) {
                    // Each pair is parsed as hex and narrowed to a signed byte; for example, AA
                    // gives -86.
                    bytes[i] = (byte) Integer.parseInt(macBytes[i], 16);
                }
                // Magic packet: six 0xFF bytes followed by the MAC repeated 16 times
                byte[] magicPacket = new byte[102];
                for (i = 0; i < 6; ++i) {
                    magicPacket[i] = (byte) 255;
                }
                // Sixteen copies at offsets 6, 12 and so on up to 96 fill bytes 6 to 101.
                for (i = 6; i < 102; i += 6)
                    System.arraycopy(bytes, 0, magicPacket, i, 6);

                // Host name resolution happens here, off the UI thread; failure lands in the catch
                // below.
                InetAddress address = InetAddress.getByName(this.host);
                DatagramPacket packet = new DatagramPacket(magicPacket, magicPacket.length, address, this.port);
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.setSoTimeout(5000);
                    socket.send(packet);
                }
            } else throw new IllegalArgumentException("Invalid MAC address");
        } catch (IllegalArgumentException ignored1) {
        } catch (Exception ignored2) {
        }
        return null;
    }
}
