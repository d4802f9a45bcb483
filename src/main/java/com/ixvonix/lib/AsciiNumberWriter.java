/*
 * Writes the decimal text of int and long values into byte or char arrays at a given offset and
 * returns the offset just past the last digit. Every writer splits the value into groups of three
 * digits and copies each group from a 1000-entry table of packed ASCII digits instead of dividing
 * by ten per digit. Leading groups go through the short writers, which drop leading zeros, while
 * inner groups use the three- and nine-digit writers, which keep them. Byte and char variants
 * mirror each other step for step. The caller must size the buffer: an int needs at most 11
 * positions and a long at most 20, the lengths of their minimum values.
 */
package com.ixvonix.lib;

public abstract class AsciiNumberWriter {
    /**
     * The minimum values are kept as text because negating them overflows; the int writers copy
     * minIntText and the long writers copy minLongText.
     */
    public static final String minIntText = String.valueOf(Integer.MIN_VALUE);
    public static final String minLongText = String.valueOf(Long.MIN_VALUE);
    // Each entry packs the three ASCII digits of its index: hundreds << 16, tens << 8, ones.
    public static final int[] digitTriplets = new int[1000];

    static {
        // index runs 0..999 in step with the three nested digits; 507, for example, stores (53 <<
        // 16) | (48 << 8) | 55, the ASCII codes of '5', '0' and '7'.
        int index = 0;
        for (int hundreds = 0; hundreds < 10; hundreds++) {
            for (int tens = 0; tens < 10; tens++) {
                int ones = 0;
                while (ones < 10) {
                    digitTriplets[index] = ((hundreds + 48) << 16) | ((tens + 48) << 8) | (ones + 48);
                    ones++;
                    index++;
                }
            }
        }
    }

    /**
     * Writes exactly three digits, keeping leading zeros, so 7 becomes "007"; value must be in
     * 0..999.
     */
    public static int putTriplet(int value, int offset, byte[] buffer) {
        int triplet = digitTriplets[value];
        buffer[offset] = (byte) (triplet >> 16);
        buffer[offset + 1] = (byte) (triplet >> 8);
        buffer[offset + 2] = (byte) triplet;
        return offset + 3;
    }

    public static int putTripletChars(char[] buffer, int value, int offset) {
        int triplet = digitTriplets[value];
        buffer[offset] = (char) (triplet >> 16);
        // Unlike a byte cast, a char cast keeps 16 bits, so the middle and low fields are masked
        // with 127 to drop the higher digits packed above them; no mask is needed after the 16-bit
        // shift.
        buffer[offset + 1] = (char) ((triplet >> 8) & 127);
        buffer[offset + 2] = (char) (triplet & 127);
        return offset + 3;
    }

    /**
     * Writes 1 to 3 digits with no leading zeros for a value in 0..999: 42 skips the hundreds,
     * writes '4' then '2' and returns offset + 2, while 0 writes a single '0'.
     */
    public static int putShortDigits(int value, int offset, byte[] buffer) {
        int triplet = digitTriplets[value];
        if (value > 9) {
            if (value > 99) {
                buffer[offset] = (byte) (triplet >> 16);
                offset++;
            }
            int next = offset + 1;
            buffer[offset] = (byte) (triplet >> 8);
            offset = next;
        }
        int next = offset + 1;
        buffer[offset] = (byte) triplet;
        return next;
    }

    public static int putShortDigitsChars(char[] buffer, int value, int offset) {
        int triplet = digitTriplets[value];
        if (value > 9) {
            if (value > 99) {
                buffer[offset] = (char) (triplet >> 16);
                offset++;
            }
            int next = offset + 1;
            buffer[offset] = (char) ((triplet >> 8) & 127);
            offset = next;
        }
        int next = offset + 1;
        buffer[offset] = (char) (triplet & 127);
        return next;
    }

    /**
     * Writes exactly nine digits for a value in 0..999,999,999: 1,234,567 gives millions 1, middle
     * group 234 and low group 567, so "001234567".
     */
    public static int putNineDigits(int value, int offset, byte[] buffer) {
        int thousands = value / 1000;
        int millions = thousands / 1000;
        int[] triplets = digitTriplets;
        int high = triplets[millions];
        buffer[offset] = (byte) (high >> 16);
        buffer[offset + 1] = (byte) (high >> 8);
        buffer[offset + 2] = (byte) high;
        int middle = triplets[thousands - millions * 1000];
        buffer[offset + 3] = (byte) (middle >> 16);
        buffer[offset + 4] = (byte) (middle >> 8);
        buffer[offset + 5] = (byte) middle;
        int low = triplets[value - thousands * 1000];
        buffer[offset + 6] = (byte) (low >> 16);
        buffer[offset + 7] = (byte) (low >> 8);
        buffer[offset + 8] = (byte) low;
        return offset + 9;
    }

    public static int putNineDigitsChars(char[] buffer, int value, int offset) {
        int thousands = value / 1000;
        int millions = thousands / 1000;
        int[] triplets = digitTriplets;
        int high = triplets[millions];
        buffer[offset] = (char) (high >> 16);
        buffer[offset + 1] = (char) ((high >> 8) & 127);
        buffer[offset + 2] = (char) (high & 127);
        int middle = triplets[thousands - millions * 1000];
        buffer[offset + 3] = (char) (middle >> 16);
        buffer[offset + 4] = (char) ((middle >> 8) & 127);
        buffer[offset + 5] = (char) (middle & 127);
        int low = triplets[value - thousands * 1000];
        buffer[offset + 6] = (char) (low >> 16);
        buffer[offset + 7] = (char) ((low >> 8) & 127);
        buffer[offset + 8] = (char) (low & 127);
        return offset + 9;
    }

    /**
     * Negative values write '-' (ASCII 45) and continue with the magnitude; the minimum value
     * takes the string copy because -value would still be negative.
     */
    public static int putInt(int value, int offset, byte[] buffer) {
        if (value < 0) {
            if (value == Integer.MIN_VALUE) {
                String text = minIntText;
                int length = text.length();
                int index = 0;
                while (index < length) {
                    buffer[offset] = (byte) text.charAt(index);
                    index++;
                    offset++;
                }
                return offset;
            }
            buffer[offset] = 45;
            value = -value;
            offset++;
        }
        // Below one million the number has at most two groups: 45,678 splits into thousands 45,
        // written as "45", and the three-digit tail "678".
        if (value < 1000000) {
            int end;
            if (value < 1000) {
                if (value < 10) {
                    end = offset + 1;
                    value += 48;
                    buffer[offset] = (byte) value;
                } else {
                    end = putShortDigits(value, offset, buffer);
                }
            } else {
                int thousands = value / 1000;
                end = putTriplet(value - thousands * 1000, putShortDigits(thousands, offset, buffer), buffer);
            }
            return end;
        }
        // Values of at least one billion have a single leading digit, 1 or 2, because the int
        // maximum is 2,147,483,647; that value writes '2' and then putNineDigits(147483647).
        if (value >= 1000000000) {
            int rest = value - 1000000000;
            int next;
            if (rest >= 1000000000) {
                rest = value - 2000000000;
                next = offset + 1;
                buffer[offset] = 50;
            } else {
                next = offset + 1;
                buffer[offset] = 49;
            }
            return putNineDigits(rest, next, buffer);
        }
        // Between one million and one billion the millions group has no leading zeros and the
        // other two keep them: 12,345,678 becomes "12", "345", "678".
        int thousands = value / 1000;
        int millions = thousands / 1000;
        return putTriplet(value - thousands * 1000, putTriplet(thousands - millions * 1000, putShortDigits(millions, offset, buffer), buffer), buffer);
    }

    /**
     * Same procedure as putInt, writing chars; the minimum value is copied with getChars.
     */
    public static int putIntChars(char[] buffer, int value, int offset) {
        if (value < 0) {
            if (value == Integer.MIN_VALUE) {
                String text = minIntText;
                int length = text.length();
                text.getChars(0, length, buffer, offset);
                return length + offset;
            }
            buffer[offset] = '-';
            value = -value;
            offset++;
        }
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    value += 48;
                    buffer[offset] = (char) value;
                    offset++;
                    return offset;
                }
                return putShortDigitsChars(buffer, value, offset);
            }
            int thousands = value / 1000;
            return putTripletChars(buffer, value - thousands * 1000, putShortDigitsChars(buffer, thousands, offset));
        }
        if (value >= 1000000000) {
            int rest = value - 1000000000;
            int next;
            if (rest >= 1000000000) {
                rest = value - 2000000000;
                next = offset + 1;
                buffer[offset] = '2';
            } else {
                next = offset + 1;
                buffer[offset] = '1';
            }
            return putNineDigitsChars(buffer, rest, next);
        }
        int thousands = value / 1000;
        int millions = thousands / 1000;
        return putTripletChars(buffer, value - thousands * 1000, putTripletChars(buffer, thousands - millions * 1000, putShortDigitsChars(buffer, millions, offset)));
    }

    /**
     * Values inside the int range go to putInt; -2147483648 fails the strict test and is written
     * here as '-' followed by 2,147,483,648.
     */
    public static int putLong(long value, byte[] buffer, int offset) {
        if (value < 0L) {
            if (value > -2147483648L) {
                return putInt((int) value, offset, buffer);
            }
            if (value == Long.MIN_VALUE) {
                String text = minLongText;
                int length = text.length();
                int index = 0;
                while (index < length) {
                    buffer[offset] = (byte) text.charAt(index);
                    index++;
                    offset++;
                }
                return offset;
            }
            buffer[offset] = 45;
            value = -value;
            offset++;
        } else if (value <= 2147483647L) {
            return putInt((int) value, offset, buffer);
        }
        // Splits off the last nine digits: for 9,223,372,036,854,775,807, upper is 9,223,372,036
        // and lower is 854,775,807, which is always written last with leading zeros.
        long upper = value / 1000000000L;
        long lower = value - upper * 1000000000L;
        // When upper fits in nine digits it is written without leading zeros, inlining the same
        // one-, two- or three-group cases that putInt uses.
        if (upper < 1000000000L) {
            int upperInt = (int) upper;
            int[] triplets = digitTriplets;
            if (upperInt < 1000000) {
                if (upperInt < 1000) {
                    offset = putShortDigits(upperInt, offset, buffer);
                } else {
                    // 12,345 gives thousands 12, written without leading zeros, followed by the
                    // three digits of remainder 345 at offset + 1 through offset + 3.
                    int thousands = upperInt / 1000;
                    int remainder = upperInt - thousands * 1000;
                    int leading = triplets[thousands];
                    if (thousands > 9) {
                        if (thousands > 99) {
                            buffer[offset] = (byte) (leading >> 16);
                            offset++;
                        }
                        int next = offset + 1;
                        buffer[offset] = (byte) (leading >> 8);
                        offset = next;
                    }
                    int next = offset + 1;
                    buffer[offset] = (byte) leading;
                    int trailing = triplets[remainder];
                    buffer[next] = (byte) (trailing >> 16);
                    int last = offset + 3;
                    buffer[offset + 2] = (byte) (trailing >> 8);
                    offset += 4;
                    buffer[last] = (byte) trailing;
                }
            } else {
                // From one million upward, upper is written as a short millions group plus two
                // full groups, which moves the offset six places past position.
                int thousands = upperInt / 1000;
                int millions = thousands / 1000;
                int position = putShortDigits(millions, offset, buffer);
                int middle = triplets[thousands - millions * 1000];
                buffer[position] = (byte) (middle >> 16);
                buffer[position + 1] = (byte) (middle >> 8);
                buffer[position + 2] = (byte) middle;
                int low = triplets[upperInt - thousands * 1000];
                buffer[position + 3] = (byte) (low >> 16);
                buffer[position + 4] = (byte) (low >> 8);
                offset = position + 6;
                buffer[position + 5] = (byte) low;
            }
        } else {
            // upper of ten or more digits has at most one digit above its last nine, since the
            // long maximum gives upper 9,223,372,036: top is 9, then "223372036".
            long top = upper / 1000000000L;
            offset = putNineDigits((int) (upper - 1000000000L * top), putShortDigits((int) top, offset, buffer), buffer);
        }
        return putNineDigits((int) lower, offset, buffer);
    }

    /**
     * Mirrors putLong for char buffers, with the same splits and the same masking of packed
     * digits.
     */
    public static int putLongChars(long value, char[] buffer, int offset) {
        if (value < 0L) {
            if (value > -2147483648L) {
                return putIntChars(buffer, (int) value, offset);
            }
            if (value == Long.MIN_VALUE) {
                String text = minLongText;
                int length = text.length();
                text.getChars(0, length, buffer, offset);
                return length + offset;
            }
            buffer[offset] = '-';
            value = -value;
            offset++;
        } else if (value <= 2147483647L) {
            return putIntChars(buffer, (int) value, offset);
        }
        long upper = value / 1000000000L;
        long lower = value - upper * 1000000000L;
        if (upper < 1000000000L) {
            int upperInt = (int) upper;
            int[] triplets = digitTriplets;
            if (upperInt < 1000000) {
                if (upperInt < 1000) {
                    offset = putShortDigitsChars(buffer, upperInt, offset);
                } else {
                    int thousands = upperInt / 1000;
                    int remainder = upperInt - thousands * 1000;
                    int leading = triplets[thousands];
                    if (thousands > 9) {
                        if (thousands > 99) {
                            buffer[offset] = (char) (leading >> 16);
                            offset++;
                        }
                        int next = offset + 1;
                        buffer[offset] = (char) ((leading >> 8) & 127);
                        offset = next;
                    }
                    int next = offset + 1;
                    buffer[offset] = (char) (leading & 127);
                    int trailing = triplets[remainder];
                    buffer[next] = (char) (trailing >> 16);
                    int last = offset + 3;
                    buffer[offset + 2] = (char) ((trailing >> 8) & 127);
                    offset += 4;
                    buffer[last] = (char) (trailing & 127);
                }
            } else {
                int thousands = upperInt / 1000;
                int millions = thousands / 1000;
                int position = putShortDigitsChars(buffer, millions, offset);
                int middle = triplets[thousands - millions * 1000];
                buffer[position] = (char) (middle >> 16);
                buffer[position + 1] = (char) ((middle >> 8) & 127);
                buffer[position + 2] = (char) (middle & 127);
                int low = triplets[upperInt - thousands * 1000];
                buffer[position + 3] = (char) (low >> 16);
                buffer[position + 4] = (char) ((low >> 8) & 127);
                offset = position + 6;
                buffer[position + 5] = (char) (low & 127);
            }
        } else {
            long top = upper / 1000000000L;
            offset = putNineDigitsChars(buffer, (int) (upper - 1000000000L * top), putShortDigitsChars(buffer, (int) top, offset));
        }
        return putNineDigitsChars(buffer, (int) lower, offset);
    }
}
