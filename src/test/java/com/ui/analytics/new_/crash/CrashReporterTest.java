/*
 * Tests the crash reporter against a RecordingService: deduplication by message format,
 * sanitizing, the sent JSON, failure answers and the strict builders. JUnit creates a new instance
 * for each test, so each test gets its own service and reporter. AfterEach closes the service,
 * which frees the port and clears the URL properties.
 */
package com.ui.analytics.new_.crash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ui.analytics.Environment;
import com.ui.analytics.RecordingService;
import com.ui.analytics.remote.sender.CrashSendException;
import com.ui.analytics.remote.sender.TraceResponseException;
import com.ui.analytics.reporting.BuildException;
import com.ui.sanitizer.DefaultSanitizerRules;
import com.ui.sanitizer.Sanitizer;

import java.io.IOException;
import java.time.Instant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CrashReporterTest {
  private static final Sanitizer SANITIZER = new Sanitizer(DefaultSanitizerRules.RULES);
  /**
   * A fixed instant, so the sent timestamp can be compared with TIME.toString().
   */
  private static final Instant TIME = Instant.parse("2026-12-01T10:15:30Z");
  /**
   * Version 2.1 is set so that the flush test can expect it as fullName.
   */
  static final ReportMeta META = ReportMeta.builder().withAppName("Shop").withPackage("com.shop").withOs("Linux")
      .withBuild("7").withLocale("en").withSource("desktop").withVersion("2.1").build();

  private final RecordingService service = new RecordingService();
  private final CrashReporter reporter = new CrashReporter(META, Environment.PROD, SANITIZER);

  /**
   * Declared only because the RecordingService field initializer throws IOException, and Java then
   * requires every constructor to declare it.
   */
  CrashReporterTest() throws IOException {
  }

  @AfterEach
  void stopService() {
    service.close();
  }

  /**
   * Returns the builder unbuilt, so a test can add thrown or set an attribute a second time.
   */
  private static CrashBuilder crash(String message) {
    return Crash.builder().messageFormat(message).date(TIME).message("worker-3").logLevel(LogLevel.ERROR);
  }

  @Test
  void offerKeepsOneEntryPerMessage() {
    assertTrue(reporter.isEmpty());
    assertTrue(reporter.offer(crash("Timeout").build()));
    // Same message format with a different throwable still counts as a repeat, so the offer gives
    // false.
    assertFalse(reporter.offer(crash("Timeout").thrown(new IllegalStateException()).build()));
    assertTrue(reporter.offer(crash("Disk full").build()));

    assertTrue(reporter.containsCrash(crash("Timeout").build()));
    assertFalse(reporter.containsCrash(crash("Other").build()));
    assertEquals(2, reporter.size());
    assertFalse(reporter.isEmpty());
  }

  @Test
  void sanitizeMasksTypeAndEveryMessageOfTheStackTrace() {
    IllegalStateException thrown = new IllegalStateException("user bob@mail.com", new IOException("disk 12"));
    thrown.addSuppressed(new RuntimeException("id 0xff"));

    // messageFormat stays raw; type is the sanitized format, and the thread name holds the
    // sanitized message followed by the stack trace.
    ReportEntry entry = crash("Order 42 of bob@mail.com").thrown(thrown).build().sanitize(SANITIZER);

    assertEquals("Order <number> of <email>", entry.getType());
    assertEquals("Order 42 of bob@mail.com", entry.getMessageFormat());
    String[] lines = entry.getThreadName().split("\n");
    assertEquals("worker-<number>", lines[0]);
    assertEquals("java.lang.IllegalStateException: user <email>", lines[1]);
    assertTrue(lines[2].startsWith("\tat " + getClass().getName()));
    // 0xff becomes <hex> because the hex rule runs before the number rule, which would otherwise
    // turn the 0 into <number>.
    assertTrue(entry.getThreadName().contains("\n\tSuppressed: java.lang.RuntimeException: id <hex>\n\t\tat "));
    // Frames shared with the enclosing trace are folded into a "... N more" line, as in
    // Throwable's printed stack trace.
    assertTrue(entry.getThreadName().contains("\nCaused by: java.io.IOException: disk <number>\n\t... "));
    assertTrue(entry.getThreadName().endsWith(" more\n"));
  }

  @Test
  void flushSendsAllReportsAsOneGzippedListThenNothing() throws IOException {
    // One OK entry per report sent; the test below shows that a missing upload_url or a status
    // other than OK fails the flush.
    service.answer(200, "[{\"status\":\"OK\",\"id\":\"1\",\"upload_url\":\"u1\"},"
        + "{\"status\":\"OK\",\"id\":\"2\",\"upload_url\":\"u2\"}]");
    reporter.offer(crash("Timeout 1").build());
    reporter.offer(crash("Timeout 1").build());
    reporter.offer(crash("Disk full").build());

    reporter.flush();
    // The second flush must send nothing, since onlyRequest fails on more than one request.
    reporter.flush();

    JsonNode reports = service.onlyRequest("POST /v1/crash");
    assertEquals(2, reports.size());
    // The two reports may arrive in either order, so the Timeout report is picked by its type.
    JsonNode timeout = reports.get(0).get("type").asText().startsWith("Timeout") ? reports.get(0) : reports.get(1);
    assertEquals("Timeout <number>", timeout.get("type").asText());
    assertEquals(2, timeout.get("count").asInt());
    assertEquals("worker-<number>", timeout.get("threadName").asText());
    assertEquals(TIME.toString(), timeout.get("timestamp").asText());
    assertEquals("ERROR", timeout.get("level").asText());
    assertEquals("Shop", timeout.get("appName").asText());
    assertEquals("com.shop", timeout.get("package").asText());
    assertEquals("2.1", timeout.get("fullName").asText());
    assertTrue(reporter.isEmpty());
  }

  @Test
  void failedAnswersEndInExceptions() {
    reporter.offer(crash("Timeout").build());
    // The non-ASCII upload URL checks that the answer's text reaches the exception message intact.
    service.answer(200, "[{\"status\":\"REJECTED\",\"id\":\"1\",\"upload_url\":\"http://up/für\"}]");
    TraceResponseException refused = assertThrows(TraceResponseException.class, reporter::flush);
    assertTrue(refused.getMessage().contains("status=REJECTED"));
    assertTrue(refused.getMessage().contains("uploadUrl=http://up/für"), refused.getMessage());

    reporter.offer(crash("Timeout").build());
    service.answer(200, "[{\"status\":\"OK\",\"id\":\"1\"}]");
    assertThrows(CrashSendException.class, reporter::flush);

    reporter.offer(crash("Timeout").build());
    // An HTTP error status fails with CrashSendException, as the missing upload_url above does.
    service.answer(500, "[]");
    assertThrows(CrashSendException.class, reporter::flush);
  }

  @Test
  void strictBuildersRefuseMissingAndRepeatedAttributes() {
    BuildException missingDate = assertThrows(BuildException.class,
        () -> Crash.builder().messageFormat("m").message("t").logLevel(LogLevel.INFO).build());
    assertTrue(missingDate.getMessage().endsWith("[date]"));
    assertThrows(IllegalStateException.class, () -> crash("a").messageFormat("b"));

    BuildException missingOs = assertThrows(BuildException.class, () -> ReportMeta.builder().withAppName("a")
        .withPackage("p").withBuild("1").withLocale("en").withSource("s").build());
    assertTrue(missingOs.getMessage().endsWith("[os]"));
    assertThrows(IllegalStateException.class, () -> ReportMeta.builder().withUser("a").withUser("b"));
    assertEquals("UNKNOWN", ReportMeta.builder().withAppName("a").withPackage("p").withOs("o").withBuild("1")
        .withLocale("en").withSource("s").build().getFullName());
  }
}
