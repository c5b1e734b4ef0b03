/*
 * Starts an HTTP server on a free loopback port when constructed and sets the two URL system
 * properties; close stops it and clears them, so each test creates and closes one. The handler
 * runs on the server's threads, which is why requests is a concurrent list and status and answer
 * are volatile.
 */
package com.ui.analytics;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * An analytics service for tests on localhost: the Environment's endpoints point at it while it
 * runs; it records each request, un-gzipped, and answers with the status and body the test gives it.
 */
public final class RecordingService implements AutoCloseable {
  /**
   * Each entry is the method, path and body joined by spaces, for example POST /v1/crash followed
   * by the JSON.
   */
  public final List<String> requests = new CopyOnWriteArrayList<>();
  private final HttpServer server;
  private volatile int status = 200;
  private volatile String answer = "";

  public RecordingService() throws IOException {
    // Port 0 lets the system choose a free port, which is read back below through getAddress.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // A body that is not gzipped fails here, and the sender gets no answer.
      try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + read(body));
      }
      byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
      // An empty answer gives length 0, which HttpServer takes as a chunked body of any length;
      // closing the stream below ends it.
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    String base = "http://localhost:" + server.getAddress().getPort();
    System.setProperty("analytics.trace.url", base + "/traces");
    System.setProperty("analytics.crash.url", base + "/v1/crash");
  }

  public RecordingService answer(int status, String answer) {
    this.status = status;
    this.answer = answer;
    return this;
  }

  /** The JSON body of the only request received, after checking its method and path. */
  public JsonNode onlyRequest(String methodAndPath) throws IOException {
    // Requires exactly one request, so a second flush that sent anything fails this check; the
    // body is what follows the method, the path and the space.
    if (requests.size() != 1 || !requests.get(0).startsWith(methodAndPath + " ")) {
      throw new AssertionError("expected one " + methodAndPath + ", got " + requests);
    }
    return new ObjectMapper().readTree(requests.get(0).substring(methodAndPath.length() + 1));
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  @Override
  public void close() {
    server.stop(0);
    System.clearProperty("analytics.trace.url");
    System.clearProperty("analytics.crash.url");
  }
}
