/*
 * Tests Controller end to end over a socat pseudo-terminal pair, with the test side playing the
 * board. Every View callback becomes a string in one blocking queue, which expect or a bare poll
 * reads in order, while write and assertRead carry raw packages at the board end. setUp must have
 * linked and opened both ends before a test connects, and connectAndInit runs the init exchange
 * that most tests need before the Controller will send commands. tearDown switches both senders
 * off and disconnects before socat is stopped.
 */
package ru.lornevel.swe.core;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jssc.SerialPort;
import jssc.SerialPortTimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.lornevel.swe.ui.View;

import static org.junit.Assert.*;
import static ru.lornevel.swe.core.Controller.ConnectionStatus.*;

/**
 * Runs the Controller on a real line: a pseudo-terminal pair made by socat, one end linked as a
 * free /dev/ttyUSB name for the Controller, the other opened here to play the board.
 */
public class ControllerTest {
  /**
   * Milliseconds allowed for an awaited event or for a board read.
   */
  private static final int TIMEOUT = 3000;

  /**
   * Filled from whatever threads the Controller uses to call the View, and drained in arrival
   * order by the test thread.
   */
  private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
  private final View view = new View() {
    public void logWrite(String msg) { events.add("log " + msg); }
    public void publishState(byte state) { events.add("state " + state); }
    public void updateConnectionStatus(int status) { events.add("status " + status); }
    public void updateValue(byte header, int value) { events.add("value " + header + " " + value); }
    public void updateAngleZero(int angle) { events.add("zero " + angle); }
    public void updateSvcAngle(int angle) { events.add("angle " + angle); }
  };

  private Process socat;
  private String link;
  private SerialPort board;
  private Controller controller;

  @Before
  public void setUp() throws Exception {
    // Takes the first free /dev/ttyUSB number, because connect asserts that the Controller's port
    // list contains the link.
    int n = 0;
    while (new File("/dev/ttyUSB" + n).exists()) n++;
    link = "/dev/ttyUSB" + n;
    Path boardLink = Files.createTempDirectory("board").resolve("board");
    socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + link,
        "pty,raw,echo=0,link=" + boardLink).inheritIO().start();
    // Waits up to 50 times 20 ms, one second in all, for socat to create both links before the
    // board end is opened.
    for (int i = 0; i < 50 && !(new File(link).exists() && Files.exists(boardLink)); i++)
      Thread.sleep(20);
    board = new SerialPort(boardLink.toString());
    board.openPort();
    controller = new Controller(view);
  }

  @After
  public void tearDown() throws Exception {
    // Both senders are switched off before disconnecting, since a test may have enabled either
    // one.
    controller.setSpeedParams(false, false);
    controller.setAngleParams(false, false);
    controller.disconnect();
    if (board.isOpened()) board.closePort();
    socat.destroy();
    socat.waitFor();
    // Removing the link lets the next setUp find the same number free again.
    new File(link).delete();
  }

  private void connect() throws Exception {
    List<String> ports = Arrays.asList(controller.updatePortList());
    assertTrue(ports.contains(link));
    // connect takes a position in the array returned by updatePortList, not a name.
    controller.connect(ports.indexOf(link));
    expect("status " + CONNECTING);
  }

  private void connectAndInit() throws Exception {
    connect();
    // The board's init package is header 0x10 followed by the FF FF FF terminator, and the
    // Controller is expected to answer with 20 02.
    write(0x10, 0xFF, 0xFF, 0xFF);
    expect("log Device connected: " + link);
    expect("status " + CONNECTED);
    assertRead(0x20, 0x02);
  }

  /** Skips other events until the expected one. */
  private void expect(String event) throws InterruptedException {
    // A single deadline covers all the polls, so the events that are skipped also use up TIMEOUT.
    long end = System.currentTimeMillis() + TIMEOUT;
    String e;
    do {
      // Polls only for the time remaining; a null result means the deadline passed without the
      // awaited event.
      e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
      if (e == null) fail("no event: " + event);
    } while (!e.equals(event));
  }

  /** Writes one package as the board and leaves the Controller time to take it as one read. */
  private void write(int... data) throws Exception {
    byte[] bytes = new byte[data.length];
    for (int i = 0; i < data.length; i++) bytes[i] = (byte) data[i];
    board.writeBytes(bytes);
    // The pause keeps two consecutive writes from arriving at the Controller in the same read.
    Thread.sleep(100);
  }

  /** Reads one package as the board and checks it, the terminator included. */
  private void assertRead(int... expected) throws Exception {
    // For example, assertRead(0x20, 0x02) builds 20 02 followed by PKG_END, and the comparison is
    // done as hex strings so a failure shows the bytes.
    byte[] bytes = Utils.arrayConcat(new byte[expected.length], Protocol.PKG_END);
    for (int i = 0; i < expected.length; i++) bytes[i] = (byte) expected[i];
    assertEquals(Utils.bytesToHexString(bytes),
        Utils.bytesToHexString(board.readBytes(bytes.length, TIMEOUT)));
  }

  private void assertNothingRead() throws Exception {
    try {
      // Reaching fail means a byte arrived; a timeout after 300 ms is the passing case.
      fail("read " + Utils.bytesToHexString(board.readBytes(1, 300)));
    } catch (SerialPortTimeoutException e) {
      // nothing sent
    }
  }

  @Test
  public void connectsOnInit() throws Exception {
    connectAndInit();
  }

  @Test
  public void appliesStatesOnlyAfterInit() throws Exception {
    connect();
    controller.applyState(Protocol.State.RUN);
    // Before the init package, applyState is expected to send nothing.
    assertNothingRead();

    write(0x10, 0xFF, 0xFF, 0xFF);
    assertRead(0x20, 0x02);
    controller.applyState(Protocol.State.RUN);
    assertRead(0x20, 0x03);
    write(0x20, 0x03, 0xFF, 0xFF, 0xFF);
    expect("state 3");
  }

  @Test
  public void keepsSendingAfterUseBeforeConnecting() throws Exception {
    controller.svcAngleInc();
    controller.setAngleParams(true, false);
    // Both senders are used before a port exists, and the test checks that the angle sender still
    // works once connected.
    Thread.sleep(1000); // the angle sender wakes and finds no port yet
    connectAndInit();
    controller.setAngle(-3);
    // -3 goes out as the byte 0xFD.
    assertRead(0x22, 0xFD);
  }

  @Test
  public void resendsSpeedAndSweepsInAuto() throws Exception {
    connectAndInit();
    controller.setSpeedParams(true, false);
    controller.setSpeed(5);
    // With the sender enabled, the same speed is expected to arrive repeatedly.
    for (int i = 0; i < 3; i++) assertRead(0x21, 5);

    controller.setSpeedParams(true, true);
    expect("value " + Protocol.MT.SPEED + " 32");
    expect("value " + Protocol.MT.SPEED + " 0");
  }

  @Test
  public void sendsAngleOnChangeAndOnReenabling() throws Exception {
    connectAndInit();
    controller.setAngleParams(true, false);
    // Enabling the angle sender sends the current value, 0, at once.
    assertRead(0x22, 0);
    controller.setAngle(-3);
    assertRead(0x22, 0xFD);
    controller.setAngle(-3);
    // Setting an unchanged value sends nothing.
    assertNothingRead();

    controller.setAngleParams(false, false);
    controller.setAngleParams(true, false);
    // Re-enabling the sender resends the last value.
    assertRead(0x22, 0xFD);
  }

  @Test
  public void sendsServiceCommandsAndShowsAngles() throws Exception {
    connectAndInit();
    controller.svcAngleInc();
    assertRead(0x42);
    controller.svcAngleDec();
    assertRead(0x43);
    controller.setAngleZero();
    expect("log Setting current angle as zero point");
    assertRead(0x44);

    write(0x40, 0xF4, 0x01, 0xFF, 0xFF, 0xFF);
    expect("angle 500");
    write(0x41, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
    expect("zero -1");
  }

  @Test
  public void storesAndClearsEepromAndLogsReplies() throws Exception {
    connectAndInit();
    controller.storeEEPROM();
    expect("log Storing settings in EEPROM");
    assertRead(0x50);
    controller.clearEEPROM();
    expect("log Clearing EEPROM");
    assertRead(0x51);

    write(0x50, 0xFF, 0xFF, 0xFF);
    expect("log Settings stored in EEPROM");
    write(0x51, 0xFF, 0xFF, 0xFF);
    expect("log EEPROM cleared");
    write(0x30, 0xFF, 0xFF, 0xFF);
    expect("log No speed value, setting to 0");
  }

  @Test
  public void dropsBrokenReadsAndClosesOnDisconnect() throws Exception {
    connectAndInit();
    // The writes are broken in turn: a short terminator, a bare terminator, a header with no
    // value, and an angle with only one value byte. Because each write arrives as its own read,
    // none of them may produce an event, and poll rather than expect proves that "state 4" comes
    // first.
    write(0x20, 0x03, 0xFF, 0xFF);
    write(0xFF, 0xFF);
    write(0xFF, 0xFF, 0xFF);
    write(0x20, 0xFF, 0xFF, 0xFF);
    write(0x40, 0x01, 0xFF, 0xFF, 0xFF);
    write(0x20, 0x04, 0xFF, 0xFF, 0xFF);
    assertEquals("state 4", events.poll(TIMEOUT, TimeUnit.MILLISECONDS));

    controller.disconnect();
    // NOT_CONNECTED must be the next event, and the board then reads 0x11.
    assertEquals("status " + NOT_CONNECTED, events.poll(TIMEOUT, TimeUnit.MILLISECONDS));
    assertRead(0x11);
    expect("log Device disconnected: " + link);
  }

  @Test
  public void losingTheLineEndsInNotConnected() throws Exception {
    connectAndInit();
    board.closePort();
    socat.destroy();
    socat.waitFor();

    controller.applyState(Protocol.State.RUN);
    // With the line gone, sending the next state is expected to end in NOT_CONNECTED.
    expect("status " + NOT_CONNECTED);
    controller.disconnect();
  }
}
