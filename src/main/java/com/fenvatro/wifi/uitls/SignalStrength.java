/*
 * Three signal levels, each carrying a fixed RSSI value, falling from -50 through -70 to -100.
 */
package com.fenvatro.wifi.uitls;

public enum SignalStrength {
    SignalHigh(-50),           //信号强
    SignalNormal(-70),       //信号一般
    SignalLow(-100);             //信号弱

    private final int rssi;

    SignalStrength(int rssi) {
        this.rssi = rssi;
    }

    public final int getRssi() {
        return this.rssi;
    }
}
