// Stand-in for the geocoding server, which can't be had here: it answers with the nearest place of its table.
package geocode;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class GeocodeServer {

    // latitude, longitude and the five address components of each place
    private static final String[][] PLACES = {
            {"48.8584", "2.2945", "Champ de Mars", "Paris", "Ile-de-France", "France", "75007"},
            {"51.5007", "-0.1246", "Westminster", "London", "England", "United Kingdom", "SW1A 2JR"},
    };

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/geocode/xml", exchange -> {
            String[] query = exchange.getRequestURI().getQuery().split("[=,&]");
            double lat = Double.parseDouble(query[1]), lng = Double.parseDouble(query[2]);
            String[] nearest = PLACES[0];
            for (String[] place : PLACES) {
                if (distance(place, lat, lng) < distance(nearest, lat, lng)) nearest = place;
            }
            // Always reports status OK with the nearest of its two places, however far away the
            // coordinates lie, whereas the public Geocoding API returns the real address
            // components for them.
            StringBuilder xml = new StringBuilder("<GeocodeResponse><status>OK</status><result>");
            for (int i = 2; i < 7; i++) {
                xml.append("<address_component><long_name>").append(nearest[i]).append("</long_name></address_component>");
            }
            byte[] body = xml.append("</result></GeocodeResponse>").toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static double distance(String[] place, double lat, double lng) {
        return Math.hypot(Double.parseDouble(place[0]) - lat, Double.parseDouble(place[1]) - lng);
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }
}
