/*
 * Starts the service once on a free port before any test, storing its address in base, which every
 * request built by send depends on, so start must run first. Each test sends real requests through
 * send and checks only the response body or status code.
 */
package org.dramevan.rest;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the service through {@link Main}, as the README does, and sends it real requests;
 * HttpClient, because HttpURLConnection cannot send PATCH.
 */
public class WildcardServiceTest {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed so the server can bind
        // that port next.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Main.main(new String[] {String.valueOf(port)});
        base = "http://localhost:" + port;
    }

    /**
     * Each request carries exactly one header; a null body sends no body at all.
     */
    private static HttpResponse<String> send(String method, String path, String header,
            String value, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path)).header(header, value)
                .method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body))
                .build();
        return CLIENT.send(request, BodyHandlers.ofString());
    }

    @Test
    public void echoesTheBodyForEveryMethodAtANestedPath() throws Exception {
        for (String method : new String[] {"GET", "POST", "PUT", "DELETE", "PATCH"}) {
            // The method is the assertion message, so a failure names the method that broke.
            assertEquals(method, "{\"k\":1}",
                    send(method, "/a/b", "Content-Type", "application/json", "{\"k\":1}").body());
        }
    }

    @Test
    public void greetsAMissingOrEmptyBody() throws Exception {
        assertEquals("Hello World", send("GET", "/", "Accept", "text/plain", null).body());
        assertEquals("Hello World", send("POST", "/x/y", "Content-Type", "text/plain", "").body());
    }

    @Test
    public void headAnswersOkWithNoBody() throws Exception {
        HttpResponse<String> response = send("HEAD", "/any/path", "Accept", "text/plain", null);
        assertEquals(200, response.statusCode());
        assertEquals("", response.body());
    }

    @Test
    public void refusesMediaTypesOutsideTheFour() throws Exception {
        // 415 rejects the request's Content-Type, while 406 rejects what its Accept header asks
        // for.
        assertEquals(415, send("POST", "/p", "Content-Type", "image/png", "data").statusCode());
        assertEquals(406, send("GET", "/p", "Accept", "image/png", null).statusCode());
    }
}
