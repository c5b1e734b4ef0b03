/*
 * Implements TraceSender by serializing batches to JSON with Jackson and handing them to
 * HttpClient, with the endpoint taken from the Environment. Traces go by PUT and come back as one
 * TraceResponseData; crash reports go by POST and come back as a sequence of CrashResponseData
 * items. Each parsed reply passes through checkResponse, which throws TraceResponseException on
 * failure, while I/O and JSON errors are wrapped in TraceSendException or CrashSendException.
 */
package com.ui.analytics.remote.sender.http;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.ui.analytics.remote.sender.CrashSendException;
import com.ui.analytics.remote.sender.TraceResponseException;
import com.ui.analytics.remote.sender.TraceSendException;
import com.ui.analytics.remote.sender.TraceSender;
import com.ui.analytics.remote.sender.http.response.CrashResponseData;
import com.ui.analytics.remote.sender.http.response.Response;
import com.ui.analytics.remote.sender.http.response.TraceResponseData;
import com.ui.analytics.Environment;
import com.ui.analytics.new_.crash.CrashReport;
import com.ui.analytics.reporting.batch.MultiTrace;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpTraceSender implements TraceSender {
    /**
     * Defaults of 5000 ms to connect and 20000 ms to read, used by the one-argument constructor.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);
    private static final int READ_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(20);

    private final Environment environment;
    private final HttpClient httpClient;
    private final ObjectMapper mapper;

    public HttpTraceSender(Environment environment) {
        this(environment, CONNECT_TIMEOUT_MILLIS, READ_TIMEOUT_MILLIS);
    }

    public HttpTraceSender(Environment environment, int connectTimeoutMillis, int readTimeoutMillis) {
        this.environment = environment;
        this.httpClient = new HttpClient(new ConnectionBuilder(), connectTimeoutMillis, readTimeoutMillis);
        // Jdk8Module lets the mapper handle Java 8 types such as Optional.
        this.mapper = new ObjectMapper().registerModule(new Jdk8Module());
    }

    @Override
    public void sendTrace(MultiTrace traces) {
        try {
            String request = mapper.writeValueAsString(traces);
            // The URL is read from the Environment on each send, so a system property set later
            // still takes effect.
            String jsonResponse = httpClient.send(environment.getTraceUrl(), request, "PUT");
            TraceResponseData response = mapper.readValue(jsonResponse, TraceResponseData.class);
            // The TraceResponseException thrown here is not an IOException, so it escapes the
            // catch below unwrapped.
            checkResponse(response);
        } catch (IOException e) {
            throw new TraceSendException("Failed to send traces or parse response", e);
        }
    }

    @Override
    public void sendCrashReports(List<CrashReport> crashReports) {
        try {
            String request = mapper.writeValueAsString(crashReports);
            String jsonResponse = httpClient.send(environment.getCrashUrl(), request, "POST");

            // The crash response is read as a list and every item is checked
            mapper.readerFor(CrashResponseData.class).<CrashResponseData>readValues(jsonResponse).readAll()
                    .forEach(this::checkResponse);
        } catch (IOException e) {
            throw new CrashSendException("Failed to send crash reports or parse response", e);
        }
    }

    /**
     * For crash replies, the first failing item throws and later items go unchecked; an empty
     * reply list passes.
     */
    private void checkResponse(Response response) {
        if (!response.isSuccess()) {
            throw new TraceResponseException("Encountered errors while sending traces: " + response);
        }
    }
}
