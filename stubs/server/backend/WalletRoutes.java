// Part of the backend stand-in (see Backend): the wallet's account details.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {

    /** One month of movements. */
    static final class Month {
        String time;
        List<Backend.Movement> list = new ArrayList<>();
    }

    WalletRoutes(Backend b) {
        b.route("ugc/wallet/details", params -> {
            Map<String, Month> months = new LinkedHashMap<>();
            for (Backend.Movement movement : b.movements) {
                months.computeIfAbsent(movement.time.substring(0, 7), time -> {
                    Month month = new Month();
                    month.time = time;
                    return month;
                }).list.add(movement);
            }
            return new ArrayList<>(months.values());
        });
    }
}
