/*
 * Signals that the analytics service answered but reported a failure, with or without a cause.
 */
package com.ui.analytics.remote.sender;

import com.ui.analytics.reporting.ReportingException;

public class TraceResponseException extends ReportingException {
    public TraceResponseException(String message, Throwable e) {
        super(message, e);
    }

    public TraceResponseException(String message) {
        super(message);
    }
}
