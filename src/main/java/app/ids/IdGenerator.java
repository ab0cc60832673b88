/*
 * Builds short time-based ids: encode writes a non-negative long in base 64 with DIGITS, most
 * significant digit first, and nextId encodes the current millisecond time, using lastTimestamp
 * and sequence across calls to tell repeats apart.
 */
package app.ids;

import transport.StringFormatter;

import java.util.Date;
import java.util.HashMap;

public abstract class IdGenerator {
  public static final char[] DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
  public static final int BASE = DIGITS.length;
  public static final HashMap indexByChar = new HashMap(BASE);
  public static String lastTimestamp;
  public static int sequence = 0;

  static {
    for (int i = 0; i < BASE; i++) {
      indexByChar.put(DIGITS[i], i);
    }
  }

  public static String encode(long value) {
    StringBuilder joined = new StringBuilder();
    int index;
    // The do-while emits at least one digit, so 0 encodes as "0"; 65 gives remainder 1, then
    // quotient 1, yielding "11".
    do {
      index = (int)(value % BASE);
      joined.insert(0, DIGITS[index]);
      value = value / BASE;
    } while (value > 0);

    return joined.toString();
  }

  /**
   * Returns the encoded current time; ids made within the same timestamp
   * get a "." and a running sequence number appended.
   */
  public static String nextId() {
    final Date now = new Date();
    final String timestamp = encode(now.getTime());

    if (!timestamp.equals(lastTimestamp)) {
      sequence = 0;
      lastTimestamp = timestamp;
      return timestamp;
    }

    // Within one timestamp the second id carries sequence 0, the third 1, and so on.
    return StringFormatter.withSeparator(timestamp, ".").append(encode(sequence++)).toString();
  }
}
