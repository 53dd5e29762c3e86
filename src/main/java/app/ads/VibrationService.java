package app.ads;

/** Click feedback: a short vibration. */
public interface VibrationService {
    /**
     * Called on clicks; each call gives one short pulse.
     */
    void touch();
}
