package testsupport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.rules.TemporaryFolder;

import upload.UploadConfig;

/** The upload side of the photo tests: the app's image uploads sent to a FormServer, and the photo file to send. */
public final class UploadHost {
    private UploadHost() {
    }

    /** Points UploadConfig's host at server: images go to its upload/image; voice and video have no upload url. */
    public static void sendImagesTo(FormServer server) {
        uploadUrls("http://127.0.0.1:" + server.port() + "/upload/image", null, null);
    }

    /** UploadConfig's host with these upload urls (null: none for that kind). */
    public static void uploadUrls(String imageUrl, String voiceUrl, String videoUrl) {
        UploadConfig.Companion.setHost(new UploadConfig() {
            @Override
            public String imageUploadUrl() {
                return imageUrl;
            }

            @Override
            public String voiceUploadUrl() {
                return voiceUrl;
            }

            @Override
            public String videoUploadUrl() {
                return videoUrl;
            }
        });
    }

    /** A photo file as the camera or gallery hands one back: name in temp, holding content (ASCII). */
    public static File photoFile(TemporaryFolder temp, String name, String content) throws IOException {
        File photo = temp.newFile(name);
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        return photo;
    }
}
