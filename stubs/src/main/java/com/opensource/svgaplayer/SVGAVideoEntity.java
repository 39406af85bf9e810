// Stand-in for SVGAPlayer's SVGAVideoEntity (JitPack only, not served here). Holds what the
// stand-in player needs from a parsed .svga file: the view box, frame rate and frame count, read
// from the file's MovieParams (SVGA 2.x: zlib-deflated protobuf; SVGA 1.x: a zip with movie.spec).
package com.opensource.svgaplayer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAVideoEntity {
    private double videoWidth;
    private double videoHeight;
    private int FPS = 15;
    private int frames = 0;

    /**
     * Keeps only the view box, frame rate and frame count from the file, whereas the real
     * SVGAVideoEntity also loads the movie's sprites, images and audio.
     */
    SVGAVideoEntity(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            readSpec(data);
        } else {
            readMovieEntity(inflate(data));
        }
    }

    public double getVideoWidth() {
        return videoWidth;
    }

    public double getVideoHeight() {
        return videoHeight;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException("not an svga file", e);
        } finally {
            inflater.end();
        }
        if (out.size() == 0) {
            throw new IOException("not an svga file");
        }
        return out.toByteArray();
    }

    // MovieEntity { string version = 1; MovieParams params = 2; ... }
    // MovieParams { float viewBoxWidth = 1; float viewBoxHeight = 2; int32 fps = 3; int32 frames = 4; }
    private void readMovieEntity(byte[] movie) throws IOException {
        ProtoReader entity = new ProtoReader(movie, 0, movie.length);
        while (entity.hasMore()) {
            int tag = entity.readVarint32();
            if ((tag >>> 3) == 2 && (tag & 7) == 2) {
                int len = entity.readVarint32();
                ProtoReader params = new ProtoReader(movie, entity.pos, entity.pos + len);
                entity.pos += len;
                while (params.hasMore()) {
                    int ptag = params.readVarint32();
                    int field = ptag >>> 3;
                    if (field == 1 && (ptag & 7) == 5) {
                        videoWidth = Float.intBitsToFloat(params.readFixed32());
                    } else if (field == 2 && (ptag & 7) == 5) {
                        videoHeight = Float.intBitsToFloat(params.readFixed32());
                    } else if (field == 3 && (ptag & 7) == 0) {
                        FPS = params.readVarint32();
                    } else if (field == 4 && (ptag & 7) == 0) {
                        frames = params.readVarint32();
                    } else {
                        params.skip(ptag & 7);
                    }
                }
                return;
            }
            entity.skip(tag & 7);
        }
        throw new IOException("svga file without movie params");
    }

    private void readSpec(byte[] zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.getName().equals("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(in), "UTF-8")).getJSONObject("movie");
                    JSONObject viewBox = movie.optJSONObject("viewBox");
                    if (viewBox != null) {
                        videoWidth = viewBox.optDouble("width", 0.0);
                        videoHeight = viewBox.optDouble("height", 0.0);
                    }
                    FPS = movie.optInt("fps", 20);
                    frames = movie.optInt("frames", 0);
                    return;
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
        throw new IOException("svga file without movie.spec");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        final byte[] b;
        int pos;
        final int end;

        ProtoReader(byte[] b, int pos, int end) {
            this.b = b;
            this.pos = pos;
            this.end = Math.min(end, b.length);
        }

        boolean hasMore() {
            return pos < end;
        }

        int readVarint32() throws IOException {
            long v = readVarint64();
            return (int) v;
        }

        long readVarint64() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated svga file");
                }
                byte x = b[pos++];
                result |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint in svga file");
        }

        int readFixed32() throws IOException {
            if (pos + 4 > end) {
                throw new IOException("truncated svga file");
            }
            int v = (b[pos] & 0xff) | (b[pos + 1] & 0xff) << 8 | (b[pos + 2] & 0xff) << 16 | (b[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: readVarint64(); break;
                case 1: pos += 8; break;
                case 2: { int len = readVarint32(); pos += len; break; }
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type in svga file");
            }
        }
    }
}
