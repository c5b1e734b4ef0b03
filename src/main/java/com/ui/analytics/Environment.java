package com.ui.analytics;

/**
 * Each constant pairs the trace endpoint with the crash endpoint, and a sender reads both URLs
 * from the one it is given. The system properties analytics.trace.url and analytics.crash.url,
 * where set, point them elsewhere, such as at a service on this machine.
 */
public enum Environment {
    DEV("https://trace.dev.svc.analytics.example/traces",
            "https://crash-report-service.dev.svc.analytics.example/v1/crash"),

    PROD("https://trace.svc.analytics.example/traces",
            "https://crash-report-service.svc.analytics.example/v1/crash");

    private final String traceUrl;
    private final String crashUrl;

    Environment(String traceUrl, String crashUrl) {
        this.traceUrl = traceUrl;
        this.crashUrl = crashUrl;
    }

    public String getTraceUrl() {
        return System.getProperty("analytics.trace.url", traceUrl);
    }

    public String getCrashUrl() {
        return System.getProperty("analytics.crash.url", crashUrl);
    }
}
