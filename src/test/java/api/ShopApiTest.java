/*
 * Drives ShopApi.uploadImage against a JDK HttpServer that the upload URL is pointed at. The
 * handler stores the method and URI, the Authorization and klang headers, and the body in sent,
 * then answers with whatever reply holds. Each test sets reply, starts the upload, waits until its
 * callback has filled a reference, then checks that reference and the recorded request.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.UploadBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import app.ShopTestCase;
import app.common.ApiUrls;
import app.common.AppState;

/** ShopApi's request chain against a plain loopback server that records what it was sent. */
public class ShopApiTest extends ShopTestCase {

    private HttpServer http;
    /**
     * Written on the server's thread and read on the test thread.
     */
    private final AtomicReference<String> sent = new AtomicReference<>();
    /**
     * Must be set before each request; the handler reads it on its own thread.
     */
    private volatile String reply;

    @Before
    public void recordingServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the upload URL is set.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // ISO-8859-1 maps each byte to one char, so the multipart body's bytes survive as text
            // for the contains checks.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // Four lines: the request line, Authorization, klang and the body. The test splits
            // with a limit of 4, so newlines inside the body stay in the last piece.
            sent.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Authorization") + "\n"
                    + exchange.getRequestHeaders().getFirst("klang") + "\n" + body);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        // Ends in a slash, so the request line reads "POST /upload/".
        ApiUrls.uploadUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/upload/";
    }

    @After
    public void stopRecordingServer() {
        http.stop(0);
    }

    @Test
    public void uploadSendsTheFileFolderAndTokenAndHandsTheReplyToTheCallback() throws IOException {
        // HttpClient's interceptor adds this as Authorization because the request sets none.
        AppState.accessToken = "Bearer t0k3n";
        reply = "{\"code\":10200,\"msg\":\"success\",\"data\":{\"id\":\"77\"}}";
        AtomicReference<UploadBean> received = new AtomicReference<>();

        ShopApi.getInstance().uploadImage(startMain(), photo(), "avatar",
                new ApiCallback<DataB<UploadBean>>() {
                    @Override
                    protected void onSuccess(DataB<UploadBean> data) {
                        received.set(data.getData());
                    }
                });
        waitFor("the upload's reply", () -> received.get() != null);

        String[] request = sent.get().split("\n", 4);
        assertEquals("POST /upload/", request[0]);
        assertEquals("Bearer t0k3n", request[1]);
        assertEquals("en", request[2]);
        // The temp file is named photo…jpg, so this part name comes from the upload call, not from
        // the File.
        assertTrue(request[3].contains("filename=\"images_01.jpg\""));
        assertTrue(request[3].contains("name=\"fileFolder\"") && request[3].contains("avatar"));
        assertTrue(request[3].contains("JPEGDATA"));
        assertEquals("77", received.get().getId());
    }

    @Test
    public void anErrorEnvelopeTakesTheFailurePathWithTheServersMessage() throws IOException {
        // The HTTP status is still 200. Only the envelope's code, 10400 instead of 10200, sends
        // this down the failure path.
        reply = "{\"code\":10400,\"msg\":\"The file is too large\",\"data\":null}";
        AtomicReference<String> outcome = new AtomicReference<>();

        ShopApi.getInstance().uploadImage(startMain(), photo(), "avatar",
                new ApiCallback<DataB<UploadBean>>() {
                    @Override
                    protected void onSuccess(DataB<UploadBean> data) {
                        outcome.set("success");
                    }

                    @Override
                    protected void onFailure() {
                        outcome.set("failure");
                    }
                });
        waitFor("the failure", () -> outcome.get() != null);

        assertEquals("failure", outcome.get());
        // The envelope's msg reaches the user as a toast.
        assertEquals("The file is too large", latestToast());
    }

    private static File photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        // Fixed ASCII content, so the body check can find it.
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }
}
