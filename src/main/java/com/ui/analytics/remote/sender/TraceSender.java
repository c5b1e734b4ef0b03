/*
 * Delivers a batch of traces, or a list of crash reports, to a remote service.
 */
package com.ui.analytics.remote.sender;

import com.ui.analytics.new_.crash.CrashReport;
import com.ui.analytics.reporting.batch.MultiTrace;

import java.util.List;

public interface TraceSender {
    void sendTrace(MultiTrace traces);

    void sendCrashReports(List<CrashReport> crashReport);
}
