package com.ixvonix.lib;

/**
 * State of one Data Matrix (ECC 200) encoding run: the message, the read position, the codewords
 * written so far, the mode the next step switches to, and the smallest square symbol that holds
 * the data.
 */
public final class SymbolEncodingContext {
    /** Data codeword capacity of the square ECC 200 symbols, 10x10 up to 144x144. */
    private static final int[] SQUARE_DATA_CAPACITIES = {
            3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558
    };

    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public SymbolSize symbolInfo;

    public SymbolEncodingContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks the smallest symbol whose data capacity holds len codewords, keeping the current one while it still fits. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo != null && len <= symbolInfo.dataCapacity) {
            return;
        }
        for (int capacity : SQUARE_DATA_CAPACITIES) {
            if (capacity >= len) {
                symbolInfo = new SymbolSize(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + len);
    }

    /** A symbol size, told by how many data codewords it holds. */
    public static final class SymbolSize {
        public final int dataCapacity;

        public SymbolSize(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }

    /**
     * The mode that suits the message from {@code startpos} on, staying in {@code currentMode}
     * when it fits: bytes (mode 5) while the next character lies outside ASCII, otherwise ASCII
     * (mode 0).
     */
    public static int lookAheadTest(String msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        return msg.charAt(startpos) > 127 ? 5 : 0;
    }
}
