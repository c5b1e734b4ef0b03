/*
 * Common success check for parsed analytics service replies.
 */
package com.ui.analytics.remote.sender.http.response;

public interface Response {
    boolean isSuccess();
}
