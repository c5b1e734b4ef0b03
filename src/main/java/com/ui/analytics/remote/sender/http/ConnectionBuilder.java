/*
 * Creates and configures an HTTP connection without connecting it; the caller writes the body and
 * reads the answer.
 */
package com.ui.analytics.remote.sender.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connection that HttpClient writes a gzipped JSON body to.
 */
class ConnectionBuilder {
    HttpURLConnection openConnection(String endpoint, String method, int connectTimeoutMillis, int readTimeoutMillis)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        // Needed before getOutputStream can be used for the request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // This only sets a header: the connection does not compress, so the caller must write
        // gzipped bytes.
        connection.setRequestProperty("Content-Encoding", "gzip");
        return connection;
    }
}
