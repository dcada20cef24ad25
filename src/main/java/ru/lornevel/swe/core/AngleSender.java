/*
 * Angle sender: on-demand packages, ten per second, one per second in auto.
 */
package ru.lornevel.swe.core;

import static ru.lornevel.swe.core.Protocol.*;

class AngleSender extends ValueSender {
  AngleSender(Communicator c) {
    super("AngleSender", c, Protocol.ANGLE_MIN, Protocol.ANGLE_MAX, MT.ANGLE, 10, 1, true);
  }
}
