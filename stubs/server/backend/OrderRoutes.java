// Part of the backend stand-in (see Backend): parking orders, filtered and paged, their details,
// and paying them by wallet, WeChat or Alipay.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderRoutes {

    /** A parking order; state is its status text, amount the fee in cents. */
    static final class Order {
        String id;
        String parkId;
        String parkName;
        String plateNo;
        String inTime;
        String outTime;
        int amount;
        String state;
        String payTime;
    }

    /** State codes of the list filter: 0 is all. */
    private static final String[] STATES = {"全部", "停车中", "待缴费", "已完成"};

    private final List<Order> orders;

    OrderRoutes(Backend b) {
        orders = b.read("orders", new TypeToken<List<Order>>() { }.getType());
        b.route("hpc/parking/order/list", params -> {
            int state = Integer.parseInt(Backend.need(params, "state"));
            List<Order> found = new ArrayList<>();
            for (Order order : orders) {
                if (state == 0 || STATES[state].equals(order.state)) {
                    found.add(order);
                }
            }
            return Backend.page(found, Backend.need(params, "pageNum"), Backend.need(params, "pageSize"));
        });
        b.route("hpc/parking/order/detail", params -> find(Backend.need(params, "orderId")));
        b.route("hpc/parking/order/bulk/wallet", params -> {
            List<Order> unpaid = unpaid(params);
            b.pay(total(unpaid), "停车缴费");
            for (Order order : unpaid) {
                order.state = STATES[3];
                order.payTime = Backend.now();
            }
            return bill(null);
        });
        b.route("hpc/parking/order/bulk/wx", params -> {
            unpaid(params);
            Map<String, String> req = new LinkedHashMap<>();
            req.put("appid", "YOUR_WX_APP_ID");
            req.put("partnerid", "carservice");
            req.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            req.put("noncestr", UUID.randomUUID().toString().substring(0, 8));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex hash code of the map's text, with a fixed appid and no
            // merchant key, so WeChat Pay would not accept this request.
            req.put("sign", Integer.toHexString(req.toString().hashCode()));
            return bill(b.gson.toJson(req));
        });
        b.route("hpc/parking/order/bulk/zfb", params -> {
            int total = total(unpaid(params));
            // The answer holds only biz_content with subject and total_amount, without app_id or
            // sign, which an order string for the Alipay SDK must carry.
            return bill("biz_content={\"subject\":\"停车缴费\",\"total_amount\":\""
                    + String.format("%d.%02d", total / 100, total % 100) + "\"}");
        });
    }

    private Order find(String id) throws Backend.Refused {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new Backend.Refused("订单不存在");
    }

    /** The orders named by arrearsIds (comma separated), none of them paid yet. */
    private List<Order> unpaid(Map<String, String> params) throws Backend.Refused {
        List<Order> found = new ArrayList<>();
        for (String id : Backend.need(params, "arrearsIds").split(",")) {
            Order order = find(id);
            if (STATES[3].equals(order.state)) {
                throw new Backend.Refused("订单已支付");
            }
            found.add(order);
        }
        return found;
    }

    private static int total(List<Order> unpaid) {
        int total = 0;
        for (Order order : unpaid) {
            total += order.amount;
        }
        return total;
    }

    private static Map<String, String> bill(String prepay) {
        Map<String, String> bill = new LinkedHashMap<>();
        bill.put("billNo", "P" + System.nanoTime());
        bill.put("prepay", prepay);
        return bill;
    }
}
