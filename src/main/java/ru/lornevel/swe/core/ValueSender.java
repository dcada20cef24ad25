/*
 * Background thread that repeatedly sends a header byte plus one value byte through a
 * Communicator. While paused it only sleeps; in auto mode it sweeps its own value and publishes
 * each step. On-demand senders transmit only after a value change or a mode switch sets updated;
 * the others send on every tick.
 */
package ru.lornevel.swe.core;

@SuppressWarnings("WeakerAccess")
public class ValueSender extends Thread {
  private static final long IDLE_DELAY = 500;

  private final byte header;
  private final int min, max;
  private final long pkgDelay, pkgDelayAuto;
  private final boolean onDemand;

  private Communicator c;
  private volatile boolean running, isAuto;
  private volatile int newValue, value;
  private volatile boolean updated;

  ValueSender(String name, Communicator c, int min, int max, byte header, int pps, int ppsAuto, boolean onDemand) {
    super(name);
    this.c = c;
    // Narrowed so the sweep ends on the original bounds: with -15..15 the value climbs to 15,
    // exceeds 14 and turns back.
    this.min = min + 1;
    this.max = max - 1;
    this.header = header;
    // pps must be nonzero; 10 gives a 100 ms delay.
    this.pkgDelay = 1000 / pps;
    this.pkgDelayAuto = 1000 / ppsAuto;
    this.onDemand = onDemand;
    updated = false;
    running = false;
    isAuto = false;
    start();
  }

  void pause(boolean pause) {
    if (onDemand && !pause) updated = true;
    running = !pause;
  }

  void setAuto(boolean auto) {
    if (onDemand && !auto) updated = true;
    isAuto = auto;
  }

  void setValue(int value) {
    if (onDemand) newValue = value;
    else this.value = value;
  }

  @Override
  public void run() {
    boolean dir = true;
    int autoValue = 0;

    try {
      while (true) {
        if (!running) {
          sleep(IDLE_DELAY);
          continue;
        }

        if (isAuto) {
          if (dir) autoValue++;
          else autoValue--;
          if (autoValue > max || autoValue < min) dir = !dir;
          c.publishValue(header, autoValue);
        }

        if (onDemand && value != newValue) {
          value = newValue;
          updated = true;
        }

        if (!onDemand || isAuto || updated) {
          // Cast to one byte; speed 0..32 and angle -15..15 both fit.
          c.sendPackage(header, (isAuto) ? (byte) autoValue : (byte) value);
          if (onDemand) updated = false;
        }

        sleep(isAuto ? pkgDelayAuto : pkgDelay);
      }
    } catch (InterruptedException e) {
      System.out.println("Interrupted: " + getName());
    }
  }
}
