package org.dramevan.rest;

import java.net.URI;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Serves {@link WildcardService} on the JDK's own HTTP server, so the service needs no servlet
 * container; the port comes from the first argument, 8080 without one.
 */
public class Main {

    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : "8080";
        JdkHttpServerFactory.createHttpServer(
                URI.create("http://localhost:" + port + "/"), new ResourceConfig(WildcardService.class));
    }
}
