/*
 * Wire constants shared by the controller and senders: package terminator, value ranges, state
 * codes, payload indexes and message-type bytes.
 */
package ru.lornevel.swe.core;

public final class Protocol {
  /**
   * Appended to every outgoing package and required at the end of each read before parsing.
   */
  public static final byte[] PKG_END = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
  /**
   * Passed to the senders, which narrow each bound by one before sweeping.
   */
  public static final int MOTOR_MIN = 0b000000;
  public static final int MOTOR_MAX = 0b100000;
  public static final int ANGLE_MIN = -15;
  public static final int ANGLE_MAX = 15;
  public static final int ANGLE_REAL_MIN = 0;
  public static final int ANGLE_REAL_MAX = 1100;

  public static final class State {
    public static final byte IDLE = 0b0010;
    public static final byte RUN = 0b0011;
    public static final byte SVC = 0b0100;
  }

  /**
   * Indexes into a payload with the terminator stripped; angles arrive low byte at 1, high byte at
   * 2.
   */
  public static final class DIDX { // data package indexes
    public static final int TYPE = 0;
    public static final int STATE = 1;
    public static final int SPEED = 1;
    public static final int ANGLE = 1;
    public static final int ANGLE_H = 2;
    public static final int ANGLE_L = 1;
  }

  /**
   * Byte 0 of every package; the device sends INIT to begin a session and receives CLOSE to end
   * it.
   */
  public static final class MT { // message types
    public static final byte INIT = 0x10;
    public static final byte CLOSE = 0x11;
    public static final byte STATE = 0x20;
    public static final byte SPEED = 0x21;
    public static final byte ANGLE = 0x22;
    public static final byte NO_SPEED = 0x30;
    public static final byte SVC_ACVAL = 0x40;
    public static final byte SVC_A0VAL = 0x41;
    public static final byte SVC_AINC = 0x42;
    public static final byte SVC_ADEC = 0x43;
    public static final byte SVC_ASET0 = 0x44;
    public static final byte MEM_STORE = 0x50;
    public static final byte MEM_CLEAR = 0x51;
  }
}
