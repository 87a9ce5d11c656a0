/*
 * Echoes the request body back for any path under six HTTP methods, returning a fixed greeting
 * when the body is null or empty; respond supplies that greeting to every handler.
 */
package org.dramevan.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HEAD;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/")
public class WildcardService {

    /**
     * The pattern {var:.*} also matches the empty path, so the root and every nested path reach
     * these handlers.
     */
    @GET
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    @Path("{var:.*}")
    public String get(String body) {
        // The unannotated String parameter is the raw entity: body "abc" returns "abc", an empty
        // body returns "Hello World".
        return body == null || body.isEmpty() ? respond() : body;
    }

    @POST
    @Path("{var:.*}")
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    public String post(String body) {
        return body == null || body.isEmpty() ? respond() : body;
    }

    @PUT
    @Path("{var:.*}")
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    public String put(String body) {
        return body == null || body.isEmpty() ? respond() : body;
    }

    @DELETE
    @Path("{var:.*}")
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    public String delete(String body) {
        return body == null || body.isEmpty() ? respond() : body;
    }

    /**
     * HEAD responses carry no body under HTTP, so this returned text is not sent.
     */
    @HEAD
    @Path("{var:.*}")
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    public String head(String body) {
        return body == null || body.isEmpty() ? respond() : body;
    }

    @PATCH
    @Path("{var:.*}")
    @Produces({"text/plain", "application/json", "application/xml", "text/xml"})
    @Consumes({"text/plain", "application/json", "application/xml", "text/xml"})
    public String patch(String body) {
        // PATCH follows the same echo-or-greeting rule as the other five handlers.
        return body == null || body.isEmpty() ? respond() : body;
    }

    private String respond() {
        // Returned as-is whichever listed media type was negotiated.
        return "Hello World";
    }
}
