package ru.lornevel.swe.ui;

public final class R {
    public static final String WINDOW_TITLE = "Speedwalk controller";
    public static final String VERSION = "0.1.2";
}
