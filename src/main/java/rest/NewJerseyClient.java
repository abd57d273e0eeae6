/*
 * Posts login credentials as a form to the checkLogin path under the Wrk resource and returns the
 * reply body as text. Build the client once, call checkLogin as often as needed, then close it to
 * release the client.
 */
package rest;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Jersey REST client for the REST resource [Wrk]<br>
 * USAGE:
 * <pre>
 *        NewJerseyClient client = new NewJerseyClient();
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */
public class NewJerseyClient {

    private WebTarget webTarget;
    private Client client;
    /**
     * The host comes from the rest.server system property, read once at class load, with the
     * application path appended.
     */
    private static final String BASE_URI = System.getProperty("rest.server", "https://rest-host.example") + "/javaEx11REST/webresources";

    public NewJerseyClient() {
        client = javax.ws.rs.client.ClientBuilder.newClient();
        webTarget = client.target(BASE_URI).path("Wrk");
    }

    public String checkLogin(String login, String password) throws ClientErrorException {
        WebTarget resource = webTarget;
        // path returns a new target, so the shared base target stays at Wrk for later calls.
        resource = resource.path("checkLogin");
        Form form = new Form();
        // The login is sent under the form field named content.
        form.param("content", login);
        form.param("password", password);
        javax.ws.rs.client.Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        // Asking for Response means an error status is not thrown; its body is read and returned
        // as text just like a success.
        Response response = request.post(javax.ws.rs.client.Entity.form(form), Response.class);
        if (response != null)
        {
            return response.readEntity(String.class);
        }
        else return "ERROR";
    }

    public void close() {
        client.close();
    }
    
}
