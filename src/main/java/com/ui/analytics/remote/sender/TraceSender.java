package com.ui.analytics.remote.sender;

import com.ui.analytics.reporting.batch.Trace;
import com.ui.analytics.reporting.crash.CrashReport;

import java.util.List;

/**
 * Traces go one per call, while crash reports go as one list per call.
 */
public interface TraceSender {
    void sendTrace(Trace traces);

    void sendCrashReports(List<CrashReport> crashReport);
}
