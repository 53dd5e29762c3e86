package app.ads;

/** Click feedback: a short vibration. */
public interface PrefsStore {
    void touch();
}
