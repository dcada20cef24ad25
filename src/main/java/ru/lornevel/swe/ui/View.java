/*
 * Callbacks the window implements to show log lines, device state, connection status and readings.
 */
package ru.lornevel.swe.ui;

public interface View {
    void logWrite(String msg);
    void publishState(byte state);
    void updateConnectionStatus(int status);
    /**
     * MainWindow shows value in the speed or angle label chosen by header and ignores other
     * headers.
     */
    void updateValue(byte header, int value);
    void updateAngleZero(int angle);
    void updateSvcAngle(int angle);
}
