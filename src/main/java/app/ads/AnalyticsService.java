/*
 * Contract for logging events, optionally with one key and value, and flushing them.
 */
package app.ads;

public interface AnalyticsService {
    void logEvent(String event);

    void logEventWithParam(String event, String key, String value);

    void flush();
}
