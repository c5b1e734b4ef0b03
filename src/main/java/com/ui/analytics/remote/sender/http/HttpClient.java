/*
 * Sends a text body, gzipped as UTF-8, to an endpoint over HTTP and returns the response text.
 * send opens a connection through the ConnectionBuilder with the timeouts fixed at construction,
 * writes the body, then reads the reply, and disconnects in every case once a connection exists. A
 * bad URL or HTTP method becomes a ReportingException, and other I/O failures propagate as
 * IOException.
 */
package com.ui.analytics.remote.sender.http;

import com.ui.analytics.reporting.ReportingException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

class HttpClient {
    private final ConnectionBuilder connectionBuilder;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;

    HttpClient(ConnectionBuilder connectionBuilder, int connectTimeoutMillis, int readTimeoutMillis) {
        this.connectionBuilder = connectionBuilder;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    /**
     * Sends the body gzipped to the analytics service via HTTP and returns the response text.
     *
     * @param body the request, gzipped before sending.
     */
    public String send(String endpoint, String body, String method) throws IOException {
        // Declared outside the try so finally can disconnect it; it stays null if opening fails,
        // and then nothing is disconnected.
        HttpURLConnection connection = null;

        try {
            connection = connectionBuilder.openConnection(endpoint, method, connectTimeoutMillis, readTimeoutMillis);
            writeBody(body, connection);
            return readResponse(connection);
        } catch (ProtocolException | MalformedURLException e) {
            throw new ReportingException("Invalid analytics URL or HTTP method", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void writeBody(String body, HttpURLConnection connection) throws IOException {
        // Closing the stream here writes the gzip trailer before the response is read; an unclosed
        // stream would leave the body incomplete.
        try (DataOutputStream output = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()))) {
            output.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String readResponse(HttpURLConnection connection) throws IOException {
        // The response is decoded as UTF-8, as the request body is written.
        try (BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops each line terminator and the loop appends '\r' in its place, so a
            // reply "a\nb" comes back as "a\rb\r".
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }
            return response.toString();
        }
    }
}
