/*
 * Signals that crash reports could not be sent or their response parsed.
 */
package com.ui.analytics.remote.sender;

import com.ui.analytics.reporting.ReportingException;

public class CrashSendException extends ReportingException {
    public CrashSendException(String message, Throwable e) {
        super(message, e);
    }
}
