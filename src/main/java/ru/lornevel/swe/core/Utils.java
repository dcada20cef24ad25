package ru.lornevel.swe.core;

public final class Utils {
  /**
   * Bytes as two-digit upper-case hex separated by spaces, e.g. "20 03 FF FF FF".
   */
  public static String bytesToHexString(byte[] data) {
    StringBuilder sb = new StringBuilder();
    for (byte b : data) {
      if (sb.length() > 0) sb.append(' ');
      sb.append(String.format("%02X", b & 0xFF));
    }
    return sb.toString();
  }

  /**
   * A new array holding the bytes of a followed by those of b.
   */
  public static byte[] arrayConcat(byte[] a, byte[] b) {
    byte[] res = new byte[a.length + b.length];
    System.arraycopy(a, 0, res, 0, a.length);
    System.arraycopy(b, 0, res, a.length, b.length);
    return res;
  }
}
