#!/usr/bin/env python3
"""Stand-in for the motor/servo board: not the device, only enough of it to run the window's jobs.

Makes a pseudo-terminal, links its slave end under /dev as a ttyUSB name (root is needed) and
answers on it as the board does, following core/Protocol and Controller.onPackageReceived.
Usage: python3 stubs/board.py [link path, default /dev/ttyUSB0]; stop it with Ctrl+C.
"""
import os
import select
import signal
import sys
import time
import tty

PKG_END = b"\xff\xff\xff"
INIT, CLOSE, STATE, SPEED, ANGLE, NO_SPEED = 0x10, 0x11, 0x20, 0x21, 0x22, 0x30
SVC_ACVAL, SVC_A0VAL, SVC_AINC, SVC_ADEC, SVC_ASET0 = 0x40, 0x41, 0x42, 0x43, 0x44
MEM_STORE, MEM_CLEAR = 0x50, 0x51
IDLE, RUN, SVC = 2, 3, 4
ANGLE_REAL_MIN, ANGLE_REAL_MAX = 0, 1100
# Packages that carry one byte after their type; all others are the type alone.
WITH_VALUE = (STATE, SPEED, ANGLE)
NO_SPEED_AFTER = 1.0


def hex_string(data):
    return " ".join("%02X" % b for b in data)


def hung_up(events):
    return any(ev & select.POLLHUP for _, ev in events)


def signed(b):
    return b - 256 if b > 127 else b


class Board:
    def __init__(self, fd):
        self.fd = fd
        self.state = IDLE
        self.speed = 0
        self.angle = 0
        self.angle_real = (ANGLE_REAL_MIN + ANGLE_REAL_MAX) // 2
        self.angle_zero = 0
        self.last_speed = time.monotonic()
        self.no_speed_sent = False

    def send(self, *data):
        pkg = bytes(data) + PKG_END
        print(">> " + hex_string(pkg), flush=True)
        os.write(self.fd, pkg)
        # The Controller takes each read as one package.
        time.sleep(0.05)

    def send_angle(self, header, value):
        self.send(header, value & 0xFF, (value >> 8) & 0xFF)

    def check_speed(self):
        if self.state != RUN or self.no_speed_sent:
            return
        if time.monotonic() - self.last_speed > NO_SPEED_AFTER:
            self.speed = 0
            self.no_speed_sent = True
            self.send(NO_SPEED)

    def handle(self, pkg):
        """Returns False when the Controller closes the line."""
        t = pkg[0]
        if t == CLOSE:
            return False
        if t == STATE:
            self.state = pkg[1]
            self.last_speed = time.monotonic()
            self.no_speed_sent = False
            self.send(STATE, self.state)
            if self.state == SVC:
                self.send_angle(SVC_ACVAL, self.angle_real)
                self.send_angle(SVC_A0VAL, self.angle_zero)
        elif t == SPEED:
            self.speed = signed(pkg[1])
            self.last_speed = time.monotonic()
            self.no_speed_sent = False
            print("speed", self.speed, flush=True)
        elif t == ANGLE:
            self.angle = signed(pkg[1])
            print("angle", self.angle, flush=True)
        elif t in (SVC_AINC, SVC_ADEC):
            step = 1 if t == SVC_AINC else -1
            self.angle_real = min(ANGLE_REAL_MAX, max(ANGLE_REAL_MIN, self.angle_real + step))
            self.send_angle(SVC_ACVAL, self.angle_real)
        elif t == SVC_ASET0:
            self.angle_zero = self.angle_real
            self.send_angle(SVC_A0VAL, self.angle_zero)
        elif t == MEM_STORE:
            self.send(MEM_STORE)
        elif t == MEM_CLEAR:
            self.angle_zero = 0
            self.send(MEM_CLEAR)
        return True

    def serve(self, poll):
        """Serves one opening of the port, until it is closed or CLOSE comes."""
        time.sleep(0.5)  # the Controller clears its input right after opening
        self.state = IDLE
        self.send(INIT)
        buf = b""
        while True:
            events = poll.poll(100)
            if hung_up(events):
                return
            if events:
                data = os.read(self.fd, 256)
                print("<< " + hex_string(data), flush=True)
                buf += data
            while buf:
                size = 2 if buf[0] in WITH_VALUE else 1
                if len(buf) < size + len(PKG_END):
                    break
                if buf[size:size + len(PKG_END)] != PKG_END:
                    buf = buf[1:]  # out of step: look for the next package
                    continue
                pkg, buf = buf[:size], buf[size + len(PKG_END):]
                if not self.handle(pkg):
                    return
            self.check_speed()


def main():
    link = sys.argv[1] if len(sys.argv) > 1 else "/dev/ttyUSB0"
    master, slave = os.openpty()
    tty.setraw(slave)
    name = os.ttyname(slave)
    # Only the window holds the slave end, so the master end hangs up while the port is closed.
    os.close(slave)
    os.symlink(name, link)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("Board on %s (%s)" % (link, name), flush=True)
    poll = select.poll()
    poll.register(master, select.POLLIN)
    board = Board(master)
    try:
        while True:
            if hung_up(poll.poll(100)):
                time.sleep(0.1)
                continue
            print("Port opened", flush=True)
            try:
                board.serve(poll)
            except OSError as e:
                print("Line lost:", e, flush=True)
            print("Port closed", flush=True)
            # Waits for the window to let go of the port before the next opening.
            events = []
            while not hung_up(events):
                if events:
                    os.read(master, 256)
                events = poll.poll(100)
    except KeyboardInterrupt:
        pass
    finally:
        os.remove(link)


if __name__ == "__main__":
    main()
