// Stand-in for Brigadier's StringReader: a command line and a cursor.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getTotalLength() {
        return string.length();
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads up to the next space and skips that space. */
    public String readWord() {
        int end = string.indexOf(' ', cursor);
        if (end < 0) end = string.length();
        String word = string.substring(cursor, end);
        cursor = Math.min(end + 1, string.length());
        return word;
    }
}
