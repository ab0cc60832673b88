package app.lru;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
  /**
   * MIN_VALUE means no limit; 0 means the limit is used up.
   */
  public int limit = Integer.MIN_VALUE;

  public LimitedInputStream(InputStream stream) {
    super(stream);
  }

  /**
   * If the limit is set to 0, then this means that the limit was reached, and
   * no data should be read.
   * If no limit is set, this method will return the passed {@code target}
   * in it's default form.
   *
   * @param target the amount the caller wants to read.
   *
   * @return the adjusted amount. This will be the same as target if there is
   * no limit set, -1 if the limit was reached, and otherwise the
   * remaining limit.
   */
  public long clampToLimit(long target) {
    // Example: limit 5, target 8 gives 5; target 3 gives 3; limit 0 gives -1.
    return limit == 0 ? -1 : limit == Integer.MIN_VALUE || target <= limit ? target : limit;
  }

  /**
   * @param amount the amount to shrink the previous limit by.
   */
  public void consumeLimit(long amount) {
    // -1 is end of stream from a read, so it must not shrink the limit.
    if (limit != Integer.MIN_VALUE && amount != -1) {
      limit -= amount;
    }
  }

  /**
   * The amount of data that can be read before the limit is reached.
   *
   * @return the limit or the true available amount, whichever is less.
   */
  @Override
  public int available() throws IOException {
    return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
  }

  @Override
  public synchronized void mark(int amount) {
    super.mark(amount);
    // The mark's readlimit becomes the read limit, so reads beyond it report end of stream until
    // reset.
    limit = amount;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }
    final int read = super.read();
    consumeLimit(1);

    return read;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // Clearing the limit makes the whole stream readable again after reset.
    limit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long amount) throws IOException {
    final long adjustedAmount = clampToLimit(amount);
    if (adjustedAmount == -1) {
      // Returns 0 rather than -1 at the limit, since skip reports a count.
      return 0L;
    }
    final long skipped = super.skip(adjustedAmount);
    consumeLimit(skipped);

    return skipped;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // clampToLimit never returns more than length, so the int cast keeps the value.
    length = (int) clampToLimit(length);
    if (length == -1) {
      return -1;
    }
    int read = super.read(buffer, offset, length);
    consumeLimit(read);

    return read;
  }
}
