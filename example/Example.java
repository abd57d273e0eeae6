import rest.NewJerseyClient;
import rest.NewJerseyClientData;

/**
 * Checks the login and password given as arguments, then prints every record.
 */
public class Example {

    public static void main(String[] args) {
        NewJerseyClient client = new NewJerseyClient();
        // Needs login and password as the first two arguments; fewer throws
        // ArrayIndexOutOfBoundsException.
        System.out.println(client.checkLogin(args[0], args[1]));
        client.close();
        NewJerseyClientData data = new NewJerseyClientData();
        System.out.println(data.getAll());
        data.close();
    }
}
