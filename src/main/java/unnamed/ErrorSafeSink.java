/*
 * Wraps an okio BufferedSink so that the first exception from write, writeSegment, flush or close
 * is caught, sets a failed flag and is passed once to onError. After that, every one of those
 * calls returns at once and drops its data. Exceptions are never rethrown, so callers learn of a
 * failure only through onError.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

/** A sink that drops content after the first error. */
abstract class ErrorSafeSink extends ForwardingSink {

  /**
   * Never reset once set, so the sink stays failed for the rest of its life.
   */
  private boolean failed;

  ErrorSafeSink(@NonNull BufferedSink sink) {
    super(sink);
  }

  protected void writeSegment(@NonNull final Buffer source, final long offset, final long byteCount) {
    if (failed) {
      return;
    }
    try {
      BufferedSink delegated = (BufferedSink) delegate();
      // Copies byteCount bytes starting at offset into the delegate's buffer without consuming
      // them from source.
      source.copyTo(delegated.buffer(), offset, byteCount);
      // Pushes only full segments down to the underlying sink; any partial tail stays buffered
      // until flush or close.
      delegated.emitCompleteSegments();
    } catch (Exception e) {
      failed = true;
      onError(e);
    }
  }

  @Override
  public void close() throws IOException {
    if (failed) {
      return;
    }
    try {
      super.close();
    } catch (Exception e) {
      failed = true;
      onError(e);
    }
  }

  @Override
  public void flush() throws IOException {
    if (failed) {
      return;
    }
    try {
      super.flush();
    } catch (Exception e) {
      failed = true;
      onError(e);
    }
  }

  @Override
  public void write(@NonNull final Buffer source, final long byteCount) throws IOException {
    if (failed) {
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (Exception e) {
      failed = true;
      onError(e);
    }
  }

  abstract void onError(Exception e);
}
