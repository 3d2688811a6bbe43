// Stand-in for the CQ gateway and the minis it reaches by radio: a Bluetooth LE device that runs
// and tests do not have. It plays them through Robolectric's Bluetooth shadows: it advertises as
// a "CQ..." gateway to every active LE scan, accepts the GATT connection with the UART-style
// service (6E400001, write 6E400002, notify 6E400003 with its 0x2902 descriptor), and answers the
// packets the app writes with notifications computed from them and from the state it keeps
// (minis adopted or not, positions, clay counts, calibration, sync flags, PAN, channel mask).
// Adopted minis send a status packet every second while the link is up. Multi-packet replies
// (166, 220, 232, 229, 233) go out as chunks: byte 0 is 0 while more follow, 1 on the last.
// Start it before the activity resumes: start() also switches the phone's Bluetooth on.
package com.telrilin.cqmini.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class GatewayStandIn {

    public static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    static final int GATEWAY = 253, BROADCAST = 254, CHANNELS = 101;

    /** One mini in radio range of the gateway. */
    public static class Mini {
        public final int id;
        public String name;
        public boolean adopted, safety, calibrating;
        public int state = 5, clays = 48, rotate, roll, tilt, stage, throwId, lastCommand;

        Mini(int id, String name, boolean adopted) {
            this.id = id;
            this.name = name;
            this.adopted = adopted;
        }
    }

    public final String name, address;
    public final Map<Integer, Mini> minis = new LinkedHashMap<>();
    public final List<byte[]> received = new ArrayList<>();
    public int pan = 0x19E, rssiToPhone = 58, temperatureTenths = 250;
    private final int[] firmware = {3, 6, 0}, miniFirmware = {3, 9, 0};
    private boolean broadcastSync, singleSync, serviceOffered = true, powered, linked, notifying;
    private int syncedMini, links;
    private BigInteger channelMask = BigInteger.ZERO;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<byte[]> outbox = new ArrayDeque<>();
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic rx;

    public GatewayStandIn(String name, String address) {
        this.name = name;
        this.address = address;
        for (int ch = 0; ch < CHANNELS - 1; ch += 2) channelMask = channelMask.setBit(ch);
    }

    public GatewayStandIn addMini(int id, String miniName, boolean adopted) {
        minis.put(id, new Mini(id, miniName, adopted));
        return this;
    }

    /** Offers a GATT server without the UART service (a faulty gateway), for the error paths. */
    public GatewayStandIn withoutService() {
        serviceOffered = false;
        return this;
    }

    /** Switches the phone's Bluetooth on and powers the gateway: it advertises until linked. */
    public GatewayStandIn start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        powered = true;
        handler.post(this::advertise);
        return this;
    }

    /** The gateway drops the link (out of range, switched off) and advertises again. */
    public void dropLink() {
        if (gatt != null && linked) shadowOf(gatt).notifyDisconnection(address);
    }

    public void stop() {
        dropLink();
        powered = false;
    }

    public boolean isLinked() {
        if (linked && shadowOf(gatt).isClosed()) { // the app closed its side: the link is gone
            linked = notifying = false;
            handler.postDelayed(this::advertise, 250);
        }
        return linked && notifying;
    }

    // ---- advertising -----------------------------------------------------------------------

    private void advertise() {
        if (!powered || linked) return;
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -rssiToPhone, SystemClock.elapsedRealtimeNanos());
            for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(this::advertise, 250);
    }

    private byte[] advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] local = name.getBytes(StandardCharsets.US_ASCII);
        ad.write(local.length + 1);
        ad.write(0x09);
        ad.write(local, 0, local.length);
        // manufacturer data: company ID bytes "CQ", then "GW" and the firmware digits
        byte[] manufacturerData = ("CQGW" + firmware[0] + firmware[1] + firmware[2]).getBytes(StandardCharsets.US_ASCII);
        ad.write(manufacturerData.length + 1);
        ad.write(0xFF);
        ad.write(manufacturerData, 0, manufacturerData.length);
        return ad.toByteArray();
    }

    // ---- GATT link ---------------------------------------------------------------------------

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new Link());
        BluetoothGattService service = new BluetoothGattService(serviceOffered ? SERVICE : UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        rx = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(rx);
        BluetoothGatt connecting = gatt;
        handler.postDelayed(() -> {
            if (powered && connecting == gatt) shadowOf(connecting).notifyConnection(address);
        }, 100);
    }

    /** Sits between the shadow GATT and the app's callback to see what the app writes. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            linked = newState == BluetoothProfile.STATE_CONNECTED;
            if (!linked) {
                notifying = false;
                outbox.clear();
                handler.postDelayed(GatewayStandIn.this::advertise, 250);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid()) && !notifying && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                notifying = true;
                int link = ++links;
                handler.postDelayed(() -> statusTick(link), 1000);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (WRITE.equals(c.getUuid()) && c.getValue() != null) handle(c.getValue().clone());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, -rssiToPhone, status);
        }
    }

    private void statusTick(int link) {
        if (!isLinked() || link != links) return;
        for (Mini mini : minis.values()) if (mini.adopted) send(status(mini));
        handler.postDelayed(() -> statusTick(link), 1000);
    }

    /** Queues notifications; they go out one every 20 ms, so transfers are never interleaved. */
    private void send(byte[]... packets) {
        boolean idle = outbox.isEmpty();
        outbox.addAll(Arrays.asList(packets));
        if (idle) handler.postDelayed(this::drain, 20);
    }

    private void drain() {
        byte[] packet = outbox.poll();
        if (packet == null || !isLinked()) {
            outbox.clear();
            return;
        }
        rx.setValue(packet);
        app.onCharacteristicChanged(gatt, rx, packet);
        if (!outbox.isEmpty()) handler.postDelayed(this::drain, 20);
    }

    private void later(int delayMs, byte[] packet) {
        handler.postDelayed(() -> send(packet), delayMs);
    }

    // ---- what the app writes -----------------------------------------------------------------

    private void handle(byte[] p) {
        received.add(p);
        if (p.length < 2) return;
        int cmd = p[1] & 0xFF;
        if (cmd == 0xDD) { // gateway ID (4 bytes) and PAN (2 bytes), no address bytes
            if (p.length >= 8) pan = word(p[6], p[7]);
            return;
        }
        if (p.length < 4) return;
        int target = word(p[2], p[3]);
        if (target == GATEWAY) {
            gatewayCommand(cmd);
        } else if (target == BROADCAST) {
            if (cmd == 32) for (Mini m : minis.values()) { if (!m.adopted) send(identity(m)); }
            if (cmd == 35) for (Mini m : minis.values()) { if (m.adopted) send(identity(m), status(m)); }
        } else if (minis.containsKey(target)) {
            miniCommand(minis.get(target), cmd, p);
        }
    }

    private void gatewayCommand(int cmd) {
        switch (cmd) {
            case 165: send(gatewayData()); break;
            case 183: {
                int word = (temperatureTenths + 2610) * 10;
                send(packet(183, GATEWAY, word >> 8, word));
                break;
            }
            case 215: send(syncedMini()); break;
            case 217: broadcastSync = false; singleSync = false; syncedMini = 0; break;
            case 219: broadcastSync = true; singleSync = false; syncedMini = 0; break;
            case 166: send(transfer(166, -1, channelScan())); break; // the app reads the mask from buffer index 2, right after [flag, 166]
            case 220: send(transfer(220, -1, "," + xbeeSettings(true))); break;
            default: break;
        }
    }

    private void miniCommand(Mini m, int cmd, byte[] p) {
        if (cmd == 36) { m.adopted = true; send(identity(m)); return; }
        if (!m.adopted) return;
        m.lastCommand = cmd;
        switch (cmd) {
            case 38: m.adopted = false; break;
            case 35: case 177: send(identity(m)); break;
            case 21: send(status(m)); break;
            case 4: case 6: if (m.clays > 0) m.clays--; break;
            case 100:
                position(m, p);
                if (m.clays > 0) m.clays--;
                break;
            case 103:
                position(m, p);
                m.throwId = p.length > 8 ? p[8] & 0xFF : 0;
                for (int stage = 1; stage <= 3; stage++) {
                    int s = stage;
                    handler.postDelayed(() -> { m.stage = s; send(packet(104, m.id, s, m.throwId)); }, 50 + (stage - 1) * 450);
                }
                break;
            case 104: send(packet(104, m.id, m.stage, m.throwId)); break;
            case 9:
                m.calibrating = true;
                m.state = 11;
                for (int step = 0; step <= 5; step++) later(100 + step * 300, packet(197, m.id, step * 20));
                handler.postDelayed(() -> { m.calibrating = false; m.state = 5; send(packet(14, m.id)); }, 2000);
                break;
            case 10: m.state = m.state == 13 ? 5 : 13; break;
            case 11: m.state = m.state == 3 ? 5 : 3; break;
            case 12: m.safety = true; break;
            case 13: m.safety = false; break;
            case 136: m.state = 5; break;
            case 65: send(packet(65, m.id, m.rotate >> 8, m.rotate)); break;
            case 66: case 67: send(packet(cmd, m.id)); break;
            case 81: send(packet(81, m.id, 0, 0, 0x2E, 0xE0, 0, 0, 0xBB, 0x80, 0, 0, 0x08, 0, 0, 0, 0x8D, 0xA0)); break; // heap, program, stack, free of 96 KB
            case 181:
                m.name = new String(p, 4, Math.min(12, p.length - 4), StandardCharsets.US_ASCII).replace("\0", "").trim();
                send(identity(m));
                break;
            case 219: singleSync = true; broadcastSync = false; syncedMini = m.id; break;
            case 228: send(transfer(229, m.id, "," + m.id + "," + xbeeMini(m))); break;
            case 233:
                send(transfer(232, -1, "," + debugData()));
                send(transfer(233, m.id, "," + machineData(m)));
                break;
            default: break;
        }
    }

    private void position(Mini m, byte[] p) {
        if (p.length < 8) return;
        m.rotate = word(p[4], p[5]);
        m.roll = p[6] & 0xFF;
        m.tilt = p[7] & 0xFF;
    }

    // ---- replies -------------------------------------------------------------------------------

    private static byte[] packet(int type, int id, int... data) {
        byte[] p = new byte[4 + data.length];
        p[0] = 1;
        p[1] = (byte) type;
        p[2] = (byte) (id >> 8);
        p[3] = (byte) id;
        for (int i = 0; i < data.length; i++) p[4 + i] = (byte) data[i];
        return p;
    }

    private byte[] gatewayData() {
        int adopted = 0;
        for (Mini m : minis.values()) if (m.adopted) adopted++;
        int flags = (broadcastSync ? 1 << 4 : 0) | (singleSync ? 1 << 5 : 0);
        return packet(165, GATEWAY, firmware[0], firmware[1], firmware[2], 3, 21, flags, pan >> 8, pan, adopted,
                '4', '1', '2', 1, rssiToPhone, 62);
    }

    private byte[] identity(Mini m) {
        byte[] p = packet(178, m.id, new int[16]);
        byte[] text = (m.name + "************").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, p, 4, 12);
        for (int i = 0; i < 3; i++) p[16 + i] = (byte) miniFirmware[i];
        return p;
    }

    private byte[] status(Mini m) {
        int state = m.calibrating ? 11 : m.state;
        return packet(1, m.id, 0, 255, state, m.safety ? 2 : 0, 0, 87, m.clays >> 8, m.clays, 60, 1230 >> 8, 1230 & 0xFF); // a mini runs on 12 V
    }

    private byte[] syncedMini() {
        int lsb = syncedMini == 0 ? 0 : 0x41000000 | syncedMini;
        int msb = syncedMini == 0 ? 0 : 0x0013A200;
        int id = broadcastSync ? BROADCAST : singleSync ? syncedMini : 1; // the synced mini: 254 all, 1 none
        return packet(215, id, msb >>> 24, msb >> 16, msb >> 8, msb, lsb >>> 24, lsb >> 16, lsb >> 8, lsb);
    }

    /** Splits [type, text...] into notifications of at most 20 bytes with the continue flag. */
    private static byte[][] transfer(int type, int id, String text) {
        byte[] body = text.getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(type);
        if (id >= 0) stream.write(new byte[]{(byte) (id >> 8), (byte) id}, 0, 2);
        stream.write(body, 0, body.length);
        byte[] all = stream.toByteArray();
        List<byte[]> chunks = new ArrayList<>();
        for (int at = 0; at < all.length; at += 19) {
            byte[] chunk = new byte[Math.min(19, all.length - at) + 1];
            System.arraycopy(all, at, chunk, 1, chunk.length - 1);
            chunks.add(chunk);
        }
        chunks.get(chunks.size() - 1)[0] = 1;
        return chunks.toArray(new byte[0][]);
    }

    /** Current mask, energy per channel (-dBm), the 50 quietest channels and the mask they make. */
    private String channelScan() {
        int[] energy = new int[CHANNELS];
        Integer[] order = new Integer[CHANNELS];
        for (int ch = 0; ch < CHANNELS; ch++) {
            energy[ch] = 70 + (ch * 37 + pan) % 31;
            order[ch] = ch;
        }
        Arrays.sort(order, (a, b) -> energy[a] != energy[b] ? energy[b] - energy[a] : a - b); // the quietest read lowest in dBm
        Integer[] best = Arrays.copyOf(order, 50);
        Arrays.sort(best);
        BigInteger recommended = BigInteger.ZERO;
        StringBuilder s = new StringBuilder(String.format("%026X", channelMask)).append(',');
        for (int e : energy) s.append((char) e);
        s.append(',');
        for (int ch : best) {
            s.append((char) ch);
            recommended = recommended.setBit(ch);
        }
        return s.append(',').append(String.format("%026X", recommended)).toString();
    }

    private String xbeeSettings(boolean withRssi) {
        return "3,1,10,3,3,1,0,1,316,1,0,0," + pan + (withRssi ? ",62" : "") + ",0,1234,0,0,5";
    }

    private String debugData() {
        return firmware[0] * 100 + firmware[1] * 10 + firmware[2] + ",4,255,412,87,3,1,10,3,3,1,0,1,316,1,0,0," + pan
                + "," + String.format("%026X", channelMask) + ",0,85,62,0,1234,0,0,5," + rssiToPhone;
    }

    private String xbeeMini(Mini m) {
        String mask = String.format("%026X", channelMask);
        return "3,1,10,3,3,1,0,0,316,1,0,0," + pan + "," + mask + "," + mask + ",60,60,0,1234,0,0,5";
    }

    /** Machine CSV, fields 1..55: flag, time, serial, voltage, clays, last command, state ... */
    private String machineData(Mini m) {
        String[] f = new String[56];
        Arrays.fill(f, "0");
        f[1] = "1";
        f[2] = Long.toString(SystemClock.uptimeMillis() / 1000);
        f[3] = String.format("CQ%04dJ000M0300Q", m.id);
        f[4] = "4.12";
        f[5] = Integer.toString(m.clays);
        f[6] = Integer.toString(m.lastCommand);
        f[7] = Integer.toString(m.calibrating ? 11 : m.state);
        f[8] = "255";
        f[15] = f[16] = Integer.toString(m.rotate);
        f[18] = "359";
        f[27] = f[28] = Integer.toString(m.roll);
        f[38] = f[39] = Integer.toString(m.tilt);
        return String.join(",", Arrays.copyOfRange(f, 1, 56));
    }

    private static int word(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }
}
