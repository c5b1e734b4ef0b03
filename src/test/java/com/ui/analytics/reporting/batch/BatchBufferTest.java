/*
 * Tests BatchBuffer against a RecordingService: the size limit, the single PUT a flush sends, and
 * the exceptions for error answers. Each test gets a fresh buffer of capacity 2 and a fresh
 * service, closed after the test.
 */
package com.ui.analytics.reporting.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ui.analytics.Environment;
import com.ui.analytics.RecordingService;
import com.ui.analytics.new_.crash.ReportMeta;
import com.ui.analytics.remote.sender.TraceResponseException;
import com.ui.analytics.remote.sender.TraceSendException;

import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BatchBufferTest {
  /**
   * user is set but version is not, so the sent meta should carry user u1 and fullName UNKNOWN.
   */
  private static final ReportMeta META = ReportMeta.builder().withAppName("Shop").withPackage("com.shop")
      .withOs("Linux").withBuild("7").withLocale("en").withSource("desktop").withUser("u1").build();

  private final RecordingService service = new RecordingService();
  private final BatchBuffer buffer = new BatchBuffer(Environment.DEV, META, 2);
  private final Trace start = () -> "app.start";
  private final Trace stop = () -> "app.stop";

  BatchBufferTest() throws IOException {
  }

  @AfterEach
  void stopService() {
    service.close();
  }

  @Test
  void offerRefusesTracesBeyondTheSize() {
    assertTrue(buffer.offer(start));
    assertTrue(buffer.offer(stop));
    Trace third = () -> "app.third";
    // The buffer already holds 2 traces, its capacity, so the third is refused and not kept.
    assertFalse(buffer.offer(third));

    assertEquals(2, buffer.size());
    assertTrue(buffer.containsCrash(start));
    assertFalse(buffer.containsCrash(third));
  }

  @Test
  void flushSendsOneGzippedMultiTraceThenNothing() throws IOException {
    service.answer(200, "{\"errors\":[]}");
    buffer.offer(start);
    buffer.offer(stop);

    buffer.flush();
    // The second flush must send nothing, since onlyRequest requires exactly one request.
    buffer.flush();

    JsonNode multiTrace = service.onlyRequest("PUT /traces");
    assertEquals("Shop", multiTrace.get("meta").get("appName").asText());
    assertEquals("u1", multiTrace.get("meta").get("user").asText());
    assertEquals("UNKNOWN", multiTrace.get("meta").get("fullName").asText());
    // Traces go out in the order they were offered.
    assertEquals("app.start", multiTrace.get("traces").get(0).get("namespace").asText());
    assertEquals("app.stop", multiTrace.get("traces").get(1).get("namespace").asText());
    assertEquals(0, buffer.size());
  }

  @Test
  void failedAnswersEndInExceptions() {
    buffer.offer(start);
    // A 200 answer with a non-empty errors list still fails, with TraceResponseException; an HTTP
    // error status gives TraceSendException.
    service.answer(200, "{\"errors\":[3]}");
    assertThrows(TraceResponseException.class, buffer::flush);

    buffer.offer(start);
    service.answer(503, "{\"errors\":[]}");
    assertThrows(TraceSendException.class, buffer::flush);
  }
}
