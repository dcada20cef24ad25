/*
 * Bridges the UI view and a serial device: UI calls become packages written to the port, and bytes
 * read from the port become view updates. connect opens the port and only reports CONNECTING;
 * connected becomes true when the device answers with an INIT package, and from then on state,
 * speed and angle calls are forwarded. Two ValueSender threads emit speed and angle packages
 * through sendPackage, which is synchronized so their writes and the UI's writes do not
 * interleave. Port errors in connect, serialEvent and sendPackage fall back to disconnect.
 */
package ru.lornevel.swe.core;

import java.util.Arrays;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;
import jssc.SerialPortList;

import ru.lornevel.swe.ui.View;

import static ru.lornevel.swe.core.Protocol.*;

@SuppressWarnings("unused")
public class Controller implements SerialPortEventListener, Communicator {
  private View view;
  private String[] portList;
  private SerialPort port;
  private boolean connected;
  /**
   * Both sender threads start as soon as the Controller is built, idling until setSpeedParams or
   * setAngleParams enables them.
   */
  private ValueSender ss = new SpeedSender(this);
  private ValueSender as = new AngleSender(this);

  public static class ConnectionStatus {
    public static final int NOT_CONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
  }

  public Controller(View view) {
    this.connected = false;
    this.view = view;
  }

  public String[] updatePortList() {
    portList = SerialPortList.getPortNames();
    return portList;
  }

  /**
   * portIndex indexes the array from the last updatePortList call, so that call must come first or
   * portList is null.
   */
  public void connect(int portIndex) {
    try {
      port = new SerialPort(portList[portIndex]);
      if (!port.openPort()) return;
      // Drops stale input so old bytes are not taken as part of the first package.
      port.purgePort(SerialPort.PURGE_RXCLEAR);
      port.setParams(SerialPort.BAUDRATE_115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
      port.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
      port.addEventListener(this, SerialPort.MASK_RXCHAR);
      // Only CONNECTING here; the switch to CONNECTED happens when the device's INIT arrives in
      // onPackageReceived.
      view.updateConnectionStatus(ConnectionStatus.CONNECTING);
    } catch (SerialPortException e) {
      e.printStackTrace();
      disconnect();
    }
  }

  public void disconnect() {
    // Nothing to tear down before any connect attempt.
    if (port == null) return;
    view.updateConnectionStatus(ConnectionStatus.NOT_CONNECTED);

    try {
      if (connected) {
        // Cleared first: a failing CLOSE then ends in one disconnect() that only closes the port.
        connected = false;
        sendPackage(MT.CLOSE);
        view.logWrite("Device disconnected: " + port.getPortName());
      }

      // Closes the port whether or not the INIT handshake ever completed.
      if (port.isOpened())
        port.closePort();
    } catch (SerialPortException e) {
      e.printStackTrace();
    }
  }

  /**
   * Silently dropped until INIT has set connected; the same gate applies to setSpeed and setAngle.
   */
  public void applyState(byte state) {
    if (connected) sendPackage(MT.STATE, state);
  }

  public void setSpeed(int value) {
    if (connected) ss.setValue(value);
  }

  public void setAngle(int value) {
    if (connected) as.setValue(value);
  }

  /**
   * Not gated on connected, so senders can be configured before the device answers.
   */
  public void setSpeedParams(boolean enabled, boolean auto) {
    ss.pause(!enabled);
    ss.setAuto(auto);
  }

  public void setAngleParams(boolean enabled, boolean auto) {
    as.pause(!enabled);
    as.setAuto(auto);
  }

  /**
   * The service and EEPROM commands need only a port, not a completed handshake.
   */
  public void svcAngleInc() {
    sendPackage(MT.SVC_AINC);
  }

  public void svcAngleDec() {
    sendPackage(MT.SVC_ADEC);
  }

  public void setAngleZero() {
    view.logWrite("Setting current angle as zero point");
    sendPackage(MT.SVC_ASET0);
  }

  public void storeEEPROM() {
    view.logWrite("Storing settings in EEPROM");
    sendPackage(MT.MEM_STORE);
  }

  public void clearEEPROM() {
    view.logWrite("Clearing EEPROM");
    sendPackage(MT.MEM_CLEAR);
  }

  @Override
  public void serialEvent(SerialPortEvent serialPortEvent) {
    try {
      // A read is accepted only if it ends with PKG_END; a package split across two events is
      // dropped.
      byte[] data = port.readBytes();
      if (data == null) return;
      System.out.println("<< " + Utils.bytesToHexString(data));
      // Example: bytes 20 03 FF FF FF give length 2 and a payload of {0x20, 0x03}.
      final int length = data.length - PKG_END.length;
      // too short to hold a message type before the package terminator
      if (length <= 0) return;
      if (Arrays.equals(PKG_END, Arrays.copyOfRange(data, length, data.length)))
        this.onPackageReceived(Arrays.copyOf(data, length));
    } catch (SerialPortException e) {
      disconnect();
    }
  }

  /**
   * Dispatches on byte 0; the length checks keep short payloads from reading past the array.
   */
  private void onPackageReceived(byte[] data) {
    int angle;
    switch (data[DIDX.TYPE]) {
      case MT.INIT:
        connected = true;
        view.logWrite("Device connected: " + port.getPortName());
        view.updateConnectionStatus(ConnectionStatus.CONNECTED);
        sendPackage(MT.STATE, State.IDLE); // set default state to 'IDLE'
        break;
      case MT.STATE:
        if (data.length > DIDX.STATE) view.publishState(data[DIDX.STATE]);
        break;
      case MT.NO_SPEED:
        view.logWrite("No speed value, setting to 0");
        break;
      case MT.SVC_ACVAL:
        // Both angle bytes, at indexes 1 and 2, must be present.
        if (data.length <= DIDX.ANGLE_H) break;
        angle = readInt16(data, DIDX.ANGLE_H, DIDX.ANGLE_L);
        view.updateSvcAngle(angle);
        break;
      case MT.SVC_A0VAL:
        if (data.length <= DIDX.ANGLE_H) break;
        angle = readInt16(data, DIDX.ANGLE_H, DIDX.ANGLE_L);
        view.updateAngleZero(angle);
        break;
      case MT.MEM_STORE:
        view.logWrite("Settings stored in EEPROM");
        break;
      case MT.MEM_CLEAR:
        view.logWrite("EEPROM cleared");
        break;
      default:
        break;
    }
  }

  /**
   * Signed 16-bit from two bytes: the shift sign-extends the high byte and the mask keeps the low
   * byte unsigned. Example: high 0xFF and low 0xFE give -256 | 254 = -2.
   */
  private int readInt16(byte[] buff, int h, int l) {
    int res = 0;
    res |= buff[h] << 8;
    res |= buff[l] & 0xFF;
    return res;
  }

  @Override
  public synchronized void sendPackage(byte... data) {
    if (port == null) return;
    try {
      data = Utils.arrayConcat(data, PKG_END);
      System.out.println(">> " + Utils.bytesToHexString(data));
      port.writeBytes(data);
    } catch (SerialPortException e) {
      e.printStackTrace();
      disconnect();
    }
  }

  @Override
  public void publishValue(byte header, int value) {
    view.updateValue(header, value);
  }
}
