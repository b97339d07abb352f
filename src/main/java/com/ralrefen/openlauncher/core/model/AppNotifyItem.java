package com.ralrefen.openlauncher.core.model;

/**
 * An app's badge count and when it came.
 */
public class AppNotifyItem {
    private int number;
    private long time;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
