package com.dorrefen.foreoasianapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import com.dorrefen.foreoasianapp.base.httpreq.OkHttpConfigurer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * OssUploader (no screen calls it) with app.backend.url set: the object goes to the stand-in's bucket and the public URL
 * it gives back, loaded as the app's HTTP clients load it, serves the same bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stop() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void anUploadedImageIsServedAtTheUrlTheUploaderGivesBack() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        byte[] bytes = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(image.toPath(), bytes);
        AtomicReference<String> url = new AtomicReference<>();
        Thread upload = new Thread(() -> url.set(String.valueOf(new OssUploader().uploadImage(image.getPath()))));
        upload.start();
        long end = System.currentTimeMillis() + 15_000;
        while (upload.isAlive() && System.currentTimeMillis() < end) {           // putObject blocks: it runs off the main thread
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(url.get());
        assertTrue(url.get(), url.get().contains("/image/") && url.get().endsWith(".jpg"));
        // the app loads the public URL through its HTTP clients, which move it to app.backend.url
        try (InputStream in = new URL(OkHttpConfigurer.toBackend(url.get())).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
