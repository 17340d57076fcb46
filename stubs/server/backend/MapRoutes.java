// Part of the backend stand-in (see Backend): nearby parks, nearest first.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MapRoutes {

    /** A park; distance in metres from the asked point. */
    static final class Park {
        String parkId;
        String parkName;
        String address;
        String type;
        double lat;
        double lng;
        int freeBerth;
        int distance;
    }

    /** Parks further than this are not nearby. */
    private static final int NEAR = 5000;

    MapRoutes(Backend b) {
        List<Park> parks = b.read("parks", new TypeToken<List<Park>>() { }.getType());
        b.route("hpc/park/nearby", params -> {
            double lat = Double.parseDouble(Backend.need(params, "lat"));
            double lng = Double.parseDouble(Backend.need(params, "lng"));
            String type = Backend.need(params, "type");
            List<Park> near = new ArrayList<>();
            for (Park park : parks) {
                park.distance = metres(lat, lng, park.lat, park.lng);
                if (park.distance <= NEAR && ("0".equals(type) || type.equals(park.type))) {
                    near.add(park);
                }
            }
            near.sort(Comparator.comparingInt(park -> park.distance));
            return near;
        });
    }

    /** Great-circle distance. */
    private static int metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
