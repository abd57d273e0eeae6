/*
 * Fetches four JSON listings from the Wrk resource of a separate data service and returns each
 * body as a raw string. Each getter appends its own segment to the shared base target and issues a
 * GET, and one client stays open until close is called, after which the getters can no longer be
 * used.
 */
package rest;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

/**
 * Jersey REST client for the REST resource [Wrk]<br>
 * USAGE:
 * <pre>
 *        NewJerseyClientData client = new NewJerseyClientData();
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */
public class NewJerseyClientData {

    private WebTarget webTarget;
    private Client client;
    /**
     * Same rest.server property as the login client but a different application path, so both can
     * reach one host.
     */
    private static final String BASE_URI = System.getProperty("rest.server", "https://rest-host.example") + "/javaEx11RESTData/webresources";

    public NewJerseyClientData() {
        client = javax.ws.rs.client.ClientBuilder.newClient();
        webTarget = client.target(BASE_URI).path("Wrk");
    }

    public String getAll() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getAll");
        // Unlike checkLogin, reading straight into String makes an error status throw instead of
        // returning its body.
        return resource.request(MediaType.APPLICATION_JSON).get(String.class);
    }

    public String getPrimary() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getPrimary");
        return resource.request(MediaType.APPLICATION_JSON).get(String.class);
    }

    public String getMineraux() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getMineraux");
        return resource.request(MediaType.APPLICATION_JSON).get(String.class);
    }

    public String getSecondary() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getSecondary");
        return resource.request(MediaType.APPLICATION_JSON).get(String.class);
    }
    public void close() {
        client.close();
    }
    
}
