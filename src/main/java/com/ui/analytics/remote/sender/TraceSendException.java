/*
 * Signals that traces could not be sent or their response parsed.
 */
package com.ui.analytics.remote.sender;

import com.ui.analytics.reporting.ReportingException;

public class TraceSendException extends ReportingException {
    public TraceSendException(String message, Throwable e) {
        super(message, e);
    }
}
