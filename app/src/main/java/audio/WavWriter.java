/*
 * Turns a recorded file into a WAV file. finishRecording stops the recorder and flushes and closes
 * the output stream, then writeHeader reopens the file and overwrites its first 44 bytes with a
 * RIFF header. The header sizes come from the file length after closing, so all data must be
 * written before the header runs. Rate, channel count and sample width come from the session's
 * format. I/O errors during finishing are rethrown as RuntimeException.
 */
package audio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavWriter extends BaseWriter {

    public final void finishRecording() {
        try {
            recorder.stop();
            stream.flush();
            stream.close();
            // Runs after close, so the file length includes every byte the stream wrote.
            writeHeader();
        } catch (IOException e) {
            throw new RuntimeException("Error in applying wav header", e);
        }
    }

    public final void writeHeader() throws IOException {
        final File originalFile = this.file;
        RandomAccessFile wavFile = null;
        try {
            wavFile = new RandomAccessFile(originalFile, "rw");
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
            wavFile.seek(0); // to the beginning
            final RecordingControl session = recorder.getSession();
            // The first 44 bytes are treated as the header and everything after them as audio
            // data; the RIFF size is that data size plus the 36 header bytes that follow the size
            // field.
            final long dataSize = originalFile.length() - 44;
            long totalSize = dataSize + 36;
            final long bitRate = session.getFormat().sampleRate();
            // Any channel mask other than mono is written as 2 channels.
            final int channels = session.getFormat().channelConfig() == android.media.AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
            // Example for the default format: 16 × 22050 × 1 / 8 = 44100 bytes per second.
            final long byteRate = session.getFormat().bitsPerSample() * bitRate * channels / 8;

            final byte[] header = new byte[44];

            header[0] = 'R'; // RIFF
            header[1] = 'I';
            header[2] = 'F';
            header[3] = 'F';
            // Multi-byte fields are written little-endian, lowest byte first, as the WAV format
            // requires.
            header[4] = (byte) (totalSize & 0xff); // file size - 8 bytes
            header[5] = (byte) ((totalSize >> 8) & 0xff);
            header[6] = (byte) ((totalSize >> 16) & 0xff);
            header[7] = (byte) ((totalSize >> 24) & 0xff);
            header[8] = 'W'; // WAVE
            header[9] = 'A';
            header[10] = 'V';
            header[11] = 'E';
            header[12] = 'f'; // 'fmt ' chunk
            header[13] = 'm';
            header[14] = 't';
            header[15] = ' ';
            header[16] = 16; // 4 bytes: size of 'fmt ' chunk
            header[17] = 0;
            header[18] = 0;
            header[19] = 0;
            header[20] = 1; // format = 1
            header[21] = 0;
            header[22] = (byte) channels; // number of channels
            header[23] = 0;
            header[24] = (byte) (bitRate & 0xff); // sample rate
            header[25] = (byte) ((bitRate >> 8) & 0xff);
            header[26] = (byte) ((bitRate >> 16) & 0xff);
            header[27] = (byte) ((bitRate >> 24) & 0xff);
            header[28] = (byte) (byteRate & 0xff); // byte rate
            header[29] = (byte) ((byteRate >> 8) & 0xff);
            header[30] = (byte) ((byteRate >> 16) & 0xff);
            header[31] = (byte) ((byteRate >> 24) & 0xff);
            // Bytes per sample frame, for example 16 / 8 × 1 = 2 for the default format.
            header[32] = (byte) (session.getFormat().bitsPerSample() / 8 * channels); // block align
            header[33] = 0;
            header[34] = session.getFormat().bitsPerSample(); // bits per sample
            header[35] = 0;
            header[36] = 'd'; // "data" chunk
            header[37] = 'a';
            header[38] = 't';
            header[39] = 'a';
            header[40] = (byte) (dataSize & 0xff); // size of 'data' chunk
            header[41] = (byte) ((dataSize >> 8) & 0xff);
            header[42] = (byte) ((dataSize >> 16) & 0xff);
            header[43] = (byte) ((dataSize >> 24) & 0xff);

            wavFile.write(header);
            wavFile.close();
    }

    public WavWriter(Recorder.FileRecorder recorder, File file) {
        super(recorder, file);
    }

}
