// Part of the backend stand-in (see Backend): the user and adding a car.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {

    UserRoutes(Backend b) {
        b.route("ugc/user/get", params -> {
            Map<String, String> user = new LinkedHashMap<>();
            user.put("phone", b.phone);
            user.put("carNum", String.valueOf(b.cars.size()));
            return user;
        });
        b.route("ugc/car/add", params -> {
            String plate = Backend.need(params, "plateNo");
            for (Backend.Car car : b.cars) {
                if (car.plate.equals(plate)) {
                    throw new Backend.Refused("该车辆已绑定");
                }
            }
            Backend.Car car = new Backend.Car();
            car.id = String.valueOf(System.nanoTime());
            car.plate = plate;
            car.defaultCar = b.cars.isEmpty() ? "1" : "0";
            car.isCa = "0";
            b.cars.add(car);
            return true;
        });
    }
}
