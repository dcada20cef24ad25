/*
 * Tests ValueSender through a fake Communicator that asserts each package carries the angle
 * header, queues its value byte, and queues published values separately. start builds a sender
 * over the angle range with a rate argument of 200 and the auto rate given by each test, and the
 * tests unpause it themselves. tearDown pauses it again after each test.
 */
package ru.lornevel.swe.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The sweep and resend rules of ValueSender, on a sender with the angle's range and fast rates.
 */
public class ValueSenderTest {
  private final BlockingQueue<Integer> sent = new LinkedBlockingQueue<>();
  private final BlockingQueue<Integer> published = new LinkedBlockingQueue<>();
  private ValueSender sender;

  private void start(int ppsAuto) {
    sender = new ValueSender("test", new Communicator() {
      public void sendPackage(byte... data) {
        assertEquals(Protocol.MT.ANGLE, data[0]);
        // Casting the byte to int keeps its sign, so negative angles arrive as negative values.
        sent.add((int) data[1]);
      }

      public void publishValue(byte header, int value) {
        published.add(value);
      }
    }, Protocol.ANGLE_MIN, Protocol.ANGLE_MAX, Protocol.MT.ANGLE, 200, ppsAuto, true);
  }

  @After
  public void tearDown() {
    sender.pause(true);
  }

  private int next(BlockingQueue<Integer> queue) throws InterruptedException {
    Integer value = queue.poll(2, TimeUnit.SECONDS);
    assertNotNull(value);
    return value;
  }

  @Test
  public void autoSweepReachesBothEndsAndTurnsBack() throws Exception {
    start(200);
    sender.setAuto(true);
    sender.pause(false);
    // Tracks the expected sweep, which starts at 0, moves in steps of 1 and turns back on reaching
    // either end; each step must be published before it is sent.
    int expected = 0, step = 1;
    for (int i = 0; i < 62; i++) {
      expected += step;
      if (expected == Protocol.ANGLE_MAX || expected == Protocol.ANGLE_MIN) step = -step;
      assertEquals(expected, next(published));
      assertEquals(expected, next(sent));
    }
  }

  @Test
  public void onDemandValueIsResentOnLeavingAuto() throws Exception {
    // A slow auto rate of 10 leaves time to leave auto between two steps.
    start(10);
    sender.setValue(7);
    sender.pause(false);
    assertEquals(7, next(sent));
    sender.setAuto(true);
    assertNotEquals(7, next(sent));
    Thread.sleep(30); // leaves auto between two steps

    sender.setAuto(false);
    // Leaving auto resends the on-demand value 7 once, and nothing more may follow within 100 ms.
    assertEquals(7, next(sent));
    assertNull(sent.poll(100, TimeUnit.MILLISECONDS));
  }
}
