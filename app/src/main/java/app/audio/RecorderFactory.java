package app.audio;

import app.record.WavRecorders;
import audio.WavWriter;

/**
 * Builds the WAV recorder for a voice clip at the given path (the voice-message writer, {@link WavRecorders}).
 */
public final class RecorderFactory {

    private RecorderFactory() {
    }

    public static WavWriter create(String path) {
        return WavRecorders.create(path);
    }
}
