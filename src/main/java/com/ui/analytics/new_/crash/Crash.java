/*
 * Describes a logged crash and turns it into a sanitized report entry. sanitize builds the stored
 * entry, and formatThrown joins the sanitized thread name with any formatted throwable.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.common.immutables.ImmutableStyle;
import com.ui.sanitizer.Sanitizer;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
public interface Crash {
  String getMessage();

  Instant getTimestamp();

  String getThreadName();

  Optional<Throwable> getThrown();

  LogLevel getLevel();

  default String getRawMessage() {
    return getMessage();
  }

  /**
   * The message is kept unsanitized as the message format. The type gets the sanitized raw
   * message, and the thread-name slot gets the output of formatThrown.
   */
  default ReportEntry sanitize(Sanitizer sanitizer) {
    return ImmutableStoredCrash.builder()
        .withThreadName(formatThrown(sanitizer))
        .withTimestamp(getTimestamp())
        .withLevel(getLevel())
        .withMessageFormat(getMessage())
        .withType(sanitizer.sanitize(getRawMessage()))
        .build();
  }

  /**
   * Without a throwable, only the sanitized thread name is returned; with one, the formatted trace
   * follows after a newline.
   */
  default String formatThrown(Sanitizer sanitizer) {
    return getThrown()
        .map(ex -> sanitizer.sanitize(getThreadName()) + "\n" + ThrowableFormatter.format(sanitizer, ex))
        .orElseGet(() -> sanitizer.sanitize(getThreadName()));
  }

  static CrashBuilder builder() {
    return new CrashBuilder();
  }
}
