/*
 * Outbound channel for senders: packages to the device, values to the display.
 */
package ru.lornevel.swe.core;

interface Communicator {
  void sendPackage(byte... data);
  void publishValue(byte header, int value);
}
