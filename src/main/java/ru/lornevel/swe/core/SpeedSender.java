/*
 * Speed sender: streams packages continuously at thirty per second, auto included.
 */
package ru.lornevel.swe.core;

import static ru.lornevel.swe.core.Protocol.*;

class SpeedSender extends ValueSender {
  SpeedSender(Communicator c) {
    super("SpeedSender", c, Protocol.MOTOR_MIN, Protocol.MOTOR_MAX, MT.SPEED, 30, 30, false);
  }
}
