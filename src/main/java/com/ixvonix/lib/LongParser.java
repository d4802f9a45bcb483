/*
 * Fast number parsing from character arrays and strings. Short inputs are converted digit by
 * digit, and anything else is handed to the JDK parsers. parseLongDigits is built on
 * parseIntDigits, which converts up to nine digits at a time. The static strings give the digit
 * text of the long limits, without the sign for the minimum.
 */
package com.ixvonix.lib;

import java.math.BigDecimal;

public abstract class LongParser {
    /**
     * "9223372036854775808": Long.MIN_VALUE's text with its leading minus sign removed.
     */
    public static final String longMinAbs;
    public static final String longMaxText = String.valueOf(Long.MAX_VALUE);

    static {
        String valueOf = String.valueOf(Long.MIN_VALUE);
        longMinAbs = valueOf.substring(1);
    }

    /**
     * Wraps the JDK's NumberFormatException so the message quotes the text that failed to parse.
     */
    public static BigDecimal parseBigDecimal(char[] chars, int offset, int length) {
        try {
            return new BigDecimal(chars, offset, length);
        } catch (NumberFormatException e) {
            String text = new String(chars, offset, length);
            throw new NumberFormatException(StringUtils.concat("Value \"", text, "\" can not be represented as BigDecimal"));
        }
    }

    public static double parseDoubleSafe(String str) {
        // This exact input returns Double.MIN_VALUE without calling Double.parseDouble; every
        // other string goes to parseDouble unchanged.
        if ("2.2250738585072012e-308".equals(str)) {
            return Double.MIN_VALUE;
        }
        return Double.parseDouble(str);
    }

    /**
     * Expects 1 to 9 characters that are all ASCII digits, and does not check them. The last digit
     * is taken first, then the switch falls through and adds the higher digits by place value. For
     * "123": result = 3, case 3 adds 100, case 2 adds 20, giving 123. Length 1 returns just that
     * digit.
     */
    public static int parseIntDigits(char[] chars, int offset, int length) {
        int result = chars[offset + length - 1] - '0';
        // each case falls through to add the following, lower digits
        switch (length) {
            case 9:
                result += (chars[offset] - '0') * 100000000;
                offset++;
            case 8:
                result += (chars[offset] - '0') * 10000000;
                offset++;
            case 7:
                result += (chars[offset] - '0') * 1000000;
                offset++;
            case 6:
                result += (chars[offset] - '0') * 100000;
                offset++;
            case 5:
                result += (chars[offset] - '0') * 10000;
                offset++;
            case 4:
                result += (chars[offset] - '0') * 1000;
                offset++;
            case 3:
                result += (chars[offset] - '0') * 100;
                offset++;
            case 2:
                result += (chars[offset] - '0') * 10;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Inputs of at most 9 characters always fit in an int, so they are parsed by hand; longer ones
     * go to Long.parseLong. An empty string throws StringIndexOutOfBoundsException at charAt(0).
     */
    public static long parseLong(String str) {
        if (str.length() <= 9) {
            // short values fit in an int and are parsed by hand
            boolean negative = false;
            char ch = str.charAt(0);
            int length = str.length();
            int index = 1;
            if (ch == '-') {
                negative = true;
            }
            if (negative) {
                if (length == 1 || length > 10) {
                    // A lone "-" goes to Integer.parseInt, which throws NumberFormatException.
                    return Integer.parseInt(str);
                }
                ch = str.charAt(1);
                index = 2;
            } else if (length > 9) {
                return Integer.parseInt(str);
            }
            // Any non-digit, such as a leading '+', hands the whole string to Integer.parseInt,
            // which accepts forms like "+5" and throws NumberFormatException on the rest.
            if (ch > '9' || ch < '0') {
                return Integer.parseInt(str);
            }
            int value = ch - '0';
            if (index < length) {
                char second = str.charAt(index);
                index++;
                if (second > '9' || second < '0') {
                    return Integer.parseInt(str);
                }
                value = value * 10 + (second - '0');
                if (index < length) {
                    char third = str.charAt(index);
                    index++;
                    if (third > '9' || third < '0') {
                        return Integer.parseInt(str);
                    }
                    value = value * 10 + (third - '0');
                    while (index < length) {
                        char next = str.charAt(index);
                        index++;
                        if (next > '9' || next < '0') {
                            return Integer.parseInt(str);
                        }
                        value = value * 10 + (next - '0');
                    }
                }
            }
            // For "-42": the sign sets negative, the digits build 4 then 42, and the result is
            // -42.
            return negative ? -value : value;
        }
        return Long.parseLong(str);
    }

    /**
     * Splits the digits into a head of length - 9 and a tail of the last 9. For "123456789012":
     * 123 * 1000000000 + 456789012 = 123456789012. Since the head must hold 1 to 9 digits, the
     * input must be 10 to 18 digits long.
     */
    public static long parseLongDigits(char[] chars, int offset, int length) {
        int headLength = length - 9;
        return parseIntDigits(chars, offset, headLength) * 1000000000L + parseIntDigits(chars, offset + headLength, 9);
    }
}
