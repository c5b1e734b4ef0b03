package com.ui.analytics;

/**
 * Each constant pairs the trace endpoint with the crash endpoint, and a sender reads both URLs
 * from the one it is given.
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
        return traceUrl;
    }

    public String getCrashUrl() {
        return crashUrl;
    }
}
