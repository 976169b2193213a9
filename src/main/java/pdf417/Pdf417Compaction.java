/*
 * Turns input into base-900 codeword characters appended to a caller's StringBuilder, with one
 * static encoder each for raw bytes, decimal digits and text. Text encoding walks the characters
 * through four sub-modes, looking up mixed and punctuation characters in the two index tables that
 * the static initializer builds once. It returns the sub-mode it ends in, so the next text run can
 * continue from there. The byte and numeric encoders keep no state between calls, and all three
 * encoders only append to result, never clearing it.
 */
package pdf417;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Implements the compaction of input into a character sequence of base-900 codewords
 * (Text, Byte, or Numeric).
 */
public final class Pdf417Compaction {

    public static final byte[] upperAlphabet = {};
    public static final byte[] lowerAlphabet = {};
    /**
     * Maps a 7-bit character code to its position in upperAlphabet, or -1 when absent; encodeText
     * uses it as the mixed sub-mode table, so any character looked up here must be below 128.
     */
    public static final byte[] upperIndex = new byte[128];
    /**
     * Same mapping built from lowerAlphabet; encodeText uses it for punctuation, both after a
     * latch and for the one-character shift that follows value 29.
     */
    public static final byte[] lowerIndex = new byte[128];
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    static {
        // Filling with -1 first makes every unlisted code read as absent; a zero or negative
        // alphabet byte still occupies a position but gets no entry, so later positions keep their
        // array index.
        Arrays.fill(upperIndex, (byte) -1);
        for (int i = 0; i < upperAlphabet.length; i++) {
            byte index = upperAlphabet[i];
            if (index > 0) {
                upperIndex[index] = (byte) i;
            }
        }
        Arrays.fill(lowerIndex, (byte) -1);
        for (int i = 0; i < lowerAlphabet.length; i++) {
            byte index = lowerAlphabet[i];
            if (index > 0) {
                lowerIndex[index] = (byte) i;
            }
        }
    }

    /**
     * Appends a mode codeword, then the first count bytes of bytes, read from index 0, so count
     * must not exceed bytes.length. Only startMode 0 is told apart, where a lone byte gets 913. A
     * count of 0 takes the 924 branch because 0 % 6 is 0, and nothing else is appended.
     */
    public static void encodeBinary(final byte[] bytes,
                                    final int count,
                                    final int startMode,
                                    final StringBuilder result) {
        // mode codeword: 913 for a single byte after sub-mode 0, 924 for whole groups of six, else 901
        if (count == 1 && startMode == 0) {
            result.append((char) 913);
        } else {
            if ((count % 6) == 0) {
                result.append((char) 924);
            } else {
                result.append((char) 901);
            }
        }

        int localStartIndex;
        // every group of six bytes becomes five base-900 digits
        for (localStartIndex = 0; localStartIndex + 6 <= count; localStartIndex += 6) {
            // Six bytes packed big-endian fill 48 bits, which fits in a long, and 2^48 is below
            // 900^5, so five base-900 digits always hold the value. Example: bytes 0,0,0,0,3,132
            // give t = 900, emitted as 0,0,0,1,0.
            long t = 0;
            for (int i1 = 0; i1 < 6; i1++) {
                t <<= 8;
                t += bytes[localStartIndex + i1] & 0xff;
            }
            final int len = 5;
            final char[] tempResult = new char[len];
            for (int i1 = 0; i1 < len; i1++) {
                tempResult[i1] = (char) (t % 900);
                t /= 900;
            }
            // The digits were produced least significant first, so appending them in reverse puts
            // the most significant first.
            for (int i1 = len - 1; i1 >= 0; i1--) {
                result.append(tempResult[i1]);
            }
        }
        // The leftover count % 6 bytes are not packed: each goes out as its own codeword equal to
        // the byte value, 0 to 255.
        if (localStartIndex < count) {
            for (int i1 = localStartIndex; i1 < count; i1++) {
                final int value = bytes[i1] & 0xff;
                result.append((char) value);
            }
        }
    }

    /**
     * Appends base-900 codewords for count decimal digits of msg starting at startIndex, in groups
     * of at most 44 digits. Every character in that range must be a digit, or BigInteger throws
     * NumberFormatException. A count of 0 appends nothing.
     */
    public static void encodeNumeric(final int startIndex,
                                     final int count,
                                     final String msg,
                                     final StringBuilder result) {
        // Only a capacity hint for the per-group buffer, which is cleared and reused for each
        // group.
        final int len = count / 3 + 1;
        final StringBuilder tempResult = new StringBuilder(len);
        final BigInteger num900 = BigInteger.valueOf(900);
        final BigInteger zero = BigInteger.valueOf(0);
        final int density = 44;
        int stopIndex;
        for (int i = 0; i < count; i += stopIndex) {
            tempResult.setLength(0);
            // stopIndex is both the size of this group and the loop step, so only the final group
            // can be shorter than 44 digits.
            stopIndex = Math.min(density, count - i);
            final int from = startIndex + i;
            // a leading 1 keeps leading zeros of the digit group
            final String symbolString = "1" + msg.substring(from, from + stopIndex);
            // Example: the group 000 becomes 1000 = 1 * 900 + 100, giving codewords 1, 100. A full
            // 44-digit group with its leading 1 stays below 900^15, so it needs at most 15
            // codewords.
            BigInteger bigInteger = new BigInteger(symbolString);
            do {
                tempResult.append((char) bigInteger.mod(num900).intValue());
                bigInteger = bigInteger.divide(num900);
            } while (!bigInteger.equals(zero));

            for (int j = tempResult.length() - 1; j >= 0; j--) {
                result.append(tempResult.charAt(j));
            }
        }
    }

    /**
     * Encodes sequenceLength characters of msg from startIndex as text values 0 to 29, starting in
     * initialSubMode, then packs them in pairs into result and returns the final sub-mode. The
     * loop reads a character before testing the count, so sequenceLength must be at least 1.
     * Characters that reach the 128-entry index tables must be below 128.
     */
    public static int encodeText(final CharSequence msg,
                                 final int startIndex,
                                 final int sequenceLength,
                                 final StringBuilder result,
                                 final int initialSubMode) {
        final StringBuilder tempResult = new StringBuilder(sequenceLength);
        int j = 0;
        int index;
        int switchToSubMode = initialSubMode;
        // sub-mode 0 takes upper case letters, 1 lower case letters, 2 and 3 use the index tables
        while (true) {
            index = startIndex + j;
            final int c = msg.charAt(index);
            // A continue skips the j++ below, so after a latch the same character is examined
            // again in the new sub-mode; only a break consumes the character.
            switch (switchToSubMode) {
                case 0: {
                    if (isUpperCase((char) c)) {
                        // Space passes both isUpperCase and isLowerCase, so it stays in the
                        // current letter sub-mode as value 26; other letters map to 0 to 25 as
                        // their offset from A or a.
                        if (c == ' ') {
                            tempResult.append((char) 26);
                        } else {
                            tempResult.append((char) (c - 65));
                        }
                    } else if (isLowerCase((char) c)) {
                        switchToSubMode = 1;
                        tempResult.append((char) 27);
                        continue;
                    } else if (upperIndex[c] != -1) {
                        switchToSubMode = 2;
                        tempResult.append((char) 28);
                        continue;
                    } else {
                        // Value 29 shifts to punctuation for this one character only, and the
                        // sub-mode stays 0.
                        tempResult.append((char) 29);
                        tempResult.append((char) lowerIndex[c]);
                    }
                    break;
                }
                case 1: {
                    if (isLowerCase((char) c)) {
                        if (c == ' ') {
                            tempResult.append((char) 26);
                        } else {
                            tempResult.append((char) (c - 97));
                        }
                    } else if (isUpperCase((char) c)) {
                        // An upper case letter inside the lower sub-mode is shifted rather than
                        // latched: it takes 27, then its letter value, and the sub-mode stays 1.
                        tempResult.append((char) 27);
                        tempResult.append((char) (c - 65));
                    } else if (upperIndex[c] != -1) {
                        switchToSubMode = 2;
                        tempResult.append((char) 28);
                        continue;
                    } else {
                        tempResult.append((char) 29);
                        tempResult.append((char) lowerIndex[c]);
                    }
                    break;
                }
                case 2: {
                    // The mixed table is tried first, so a character listed there never leaves
                    // this sub-mode; an unlisted space falls through to isUpperCase and latches
                    // back to upper.
                    final byte mixed = upperIndex[c];
                    if (mixed != -1) {
                        tempResult.append((char) mixed);
                    } else if (isUpperCase((char) c)) {
                        switchToSubMode = 0;
                        tempResult.append((char) 28);
                        continue;
                    } else if (isLowerCase((char) c)) {
                        switchToSubMode = 1;
                        tempResult.append((char) 27);
                        continue;
                    } else if (index + 1 < sequenceLength && lowerIndex[msg.charAt(index + 1)] != -1) {
                        switchToSubMode = 3;
                        tempResult.append((char) 25);
                        continue;
                    } else {
                        tempResult.append((char) 29);
                        tempResult.append((char) lowerIndex[c]);
                    }
                    break;
                }
                // Covers sub-mode 3 and any other value. A character with no punctuation entry
                // emits 29, which here returns to the upper sub-mode, and that character is then
                // read again in upper.
                default: {
                    final byte punctuation = lowerIndex[c];
                    if (punctuation == -1) {
                        tempResult.append((char) 29);
                        switchToSubMode = 0;
                        continue;
                    }
                    tempResult.append((char) punctuation);
                    break;
                }
            }
            j++;
            if (j >= sequenceLength) {
                break;
            }
        }

        // pairs of values are combined into one codeword, an odd last one is padded with 29
        char charc = 0;
        final int length = tempResult.length();
        for (int i1 = 0; i1 < length; i1++) {
            // last is true at odd positions, where the stored first value of the pair is combined
            // with this one; even positions only store their value.
            final boolean last = (i1 % 2) != 0;
            if (last) {
                // Each pair (h, l) becomes h * 30 + l. Example: lower case ab starting from
                // sub-mode 0 gives values 27, 0, 1, so the codewords are 810 and, for the odd
                // final 1, 1 * 30 + 29 = 59.
                final int v = charc * 30 + tempResult.charAt(i1);
                charc = (char) v;
                result.append(charc);
            } else {
                charc = tempResult.charAt(i1);
            }
        }
        if ((length % 2) != 0) {
            result.append((char) ((charc * 30) + 29));
        }
        // Shifts never change this value, so it is the latched sub-mode, which a following call
        // can pass as initialSubMode.
        return switchToSubMode;
    }

    /**
     * Counting space as lower case lets encodeText keep spaces in sub-mode 1 without a latch.
     */
    public static boolean isLowerCase(final char c) {
        return c >= 'a' && c <= 'z' || c == ' ';
    }

    /**
     * Counting space as upper case lets encodeText keep spaces in sub-mode 0 without a latch.
     */
    public static boolean isUpperCase(final char c) {
        return c >= 'A' && c <= 'Z' || c == ' ';
    }
}
