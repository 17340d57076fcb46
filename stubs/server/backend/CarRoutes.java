// Part of the backend stand-in (see Backend): the user's cars: list, default car, unbind, balance deduction.
package backend;

final class CarRoutes {

    CarRoutes(Backend b) {
        b.route("ugc/car/list", params -> b.cars);
        b.route("ugc/car/default", params -> {
            Backend.Car chosen = find(b, Backend.need(params, "id"), null);
            for (Backend.Car car : b.cars) {
                car.defaultCar = car == chosen ? "1" : "0";
            }
            return true;
        });
        b.route("ugc/car/delete", params -> b.cars.remove(find(b, Backend.need(params, "id"), null)));
        b.route("ugc/car/shut", params -> {
            Backend.Car car = find(b, null, Backend.need(params, "plateNo"));
            car.balanceDeductionState = Integer.parseInt(Backend.need(params, "balanceDeductionState"));
            return true;
        });
    }

    /** The car with this id or plate. */
    private static Backend.Car find(Backend b, String id, String plate) throws Backend.Refused {
        for (Backend.Car car : b.cars) {
            if (car.id.equals(id) || car.plate.equals(plate)) {
                return car;
            }
        }
        throw new Backend.Refused("车辆不存在");
    }
}
