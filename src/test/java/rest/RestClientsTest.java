/*
 * Starts the stub server once for the whole class on a free port and stores its address in the
 * rest.server system property. Each test then builds a client, compares its string answers with
 * JSON that the stub builds from stubs/users.txt and stubs/data.txt, and closes the client.
 */
package rest;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.WrkServer;

/**
 * Runs both clients against the stand-in server of stubs/ and its data files.
 */
public class RestClientsTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so the next line reads the bound port back
        // from the server address.
        server = WrkServer.start(0);
        System.setProperty("rest.server", "http://localhost:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void checkLoginAnswersTheServerBodyForRightAndWrongPasswords() {
        NewJerseyClient client = new NewJerseyClient();
        assertEquals("{\"login\":\"alice\"}", client.checkLogin("alice", "secret"));
        // The stub answers a wrong password with status 401, and the test requires checkLogin to
        // return that body as a string rather than fail.
        assertEquals("{\"error\":\"unauthorized\"}", client.checkLogin("alice", "wrong"));
        client.close();
    }

    @Test
    public void listsAnswerTheRecordsOfTheirKind() {
        String iron = "{\"kind\":\"Primary\",\"name\":\"Iron\"}";
        String steel = "{\"kind\":\"Secondary\",\"name\":\"Steel\"}";
        String quartz = "{\"kind\":\"Mineraux\",\"name\":\"Quartz\"}";
        String wood = "{\"kind\":\"Primary\",\"name\":\"Wood\"}";
        String plank = "{\"kind\":\"Secondary\",\"name\":\"Plank\"}";
        String coal = "{\"kind\":\"Mineraux\",\"name\":\"Coal\"}";
        NewJerseyClientData client = new NewJerseyClientData();
        // The expected order follows the lines of stubs/data.txt, because the stub lists records
        // in file order, and each filtered list below keeps that order.
        assertEquals("[" + String.join(",", iron, steel, quartz, wood, plank, coal) + "]", client.getAll());
        assertEquals("[" + iron + "," + wood + "]", client.getPrimary());
        assertEquals("[" + quartz + "," + coal + "]", client.getMineraux());
        assertEquals("[" + steel + "," + plank + "]", client.getSecondary());
        client.close();
    }
}
