// Part of the backend stand-in (see Backend): the month cards of the user's cars, their renewal
// packages, paying a renewal (wallet, WeChat, Alipay), the order state and cancelling a card.
package backend;

import com.google.gson.JsonArray;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MonthCardRoutes {

    /** A month card; dates as yyyy-MM-dd. */
    static final class Card {
        String certCode;
        JsonArray parkInfos;
        JsonArray plateInfos;
        String startTime;
        String endTime;
        String validTime;
    }

    /** A renewal package: months, price in cents. */
    static final class Rule {
        String ruleId;
        int duration;
        int price;
    }

    static final class Seed {
        List<Card> cards;
        List<Rule> rules;
    }

    /** A renewal; only the wallet pays here, WeChat and Alipay orders stay unpaid. */
    static final class Order {
        Card card;
        int price;
        String endTime;
        boolean paid;
    }

    private final Backend b;
    private final Seed seed;
    private final Map<String, Order> orders = new HashMap<>();

    MonthCardRoutes(Backend b) {
        this.b = b;
        seed = b.read("monthCards", Seed.class);
        b.route("hpc/bag/record", params -> {
            List<Card> mine = new ArrayList<>();
            for (Card card : seed.cards) {
                if (owned(card)) {
                    card.validTime = card.startTime + "至" + card.endTime;
                    mine.add(card);
                }
            }
            return mine;
        });
        b.route("hpc/bag/rule", params -> {
            LocalDate from = renewedFrom(card(params));
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Rule rule : seed.rules) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ruleId", rule.ruleId);
                item.put("duration", rule.duration);
                item.put("price", rule.price);
                item.put("maxStartTime", from.plusDays(1).toString());
                item.put("endTime", from.plusMonths(rule.duration).toString());
                packages.add(item);
            }
            return packages;
        });
        b.route("hpc/bag/pay/wallet", params -> {
            String billNo = order(params);
            Order order = orders.get(billNo);
            b.pay(order.price, "月卡续费");
            order.paid = true;
            order.card.endTime = order.endTime;
            return bill(billNo, null);
        });
        b.route("hpc/bag/pay/wx", params -> {
            String billNo = order(params);
            Map<String, String> req = new LinkedHashMap<>();
            req.put("appid", "YOUR_WECHAT_APP_ID");
            req.put("partnerid", "1900000109");
            req.put("prepayid", "wx" + billNo);
            req.put("noncestr", Long.toHexString(System.nanoTime()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the upper-case hex hash code of the map's text, with a fixed appid
            // and no merchant key, so WeChat Pay, which checks a real signature, would turn this
            // request down.
            req.put("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase());
            return bill(billNo, b.gson.toJson(req));
        });
        b.route("hpc/bag/pay/zfb", params -> {
            String billNo = order(params);
            // Only out_trade_no, total_amount and subject go in, with no app_id or sign, while the
            // Alipay SDK's pay call takes a signed order string.
            return bill(billNo, "out_trade_no=" + billNo + "&total_amount=" + orders.get(billNo).price / 100.0
                    + "&subject=月卡续费");
        });
        b.route("hpc/bag/orderState", params -> {
            Order order = orders.get(Backend.need(params, "orderNo"));
            if (order == null) {
                throw new Backend.Refused("订单不存在");
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("state", order.paid ? 1 : 0);
            state.put("endTime", order.endTime);
            return state;
        });
        b.route("hpc/bag/previewCancel", params -> {
            Card card = card(params);
            LocalDate today = LocalDate.now();
            long days = ChronoUnit.DAYS.between(LocalDate.parse(card.startTime), today);
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("cancelTime", Integer.parseInt(today.toString().replace("-", "")));
            preview.put("cancelable", expired(card) ? 0 : 1);
            preview.put("explain", String.valueOf(days));
            // the days used at the 1-month package's daily price, in yuan
            preview.put("refundMoney", days * seed.rules.get(0).price / 3000);
            return preview;
        });
        b.route("hpc/bag/cancel", params -> {
            Card card = card(params);
            return !expired(card) && seed.cards.remove(card);
        });
        b.page("h5/monthlyCard", "<html><body><h3>月卡办理须知</h3><p>月卡按车牌办理，有效期内在适用停车场免费停车；"
                + "可续费，取消后剩余金额原路返回。</p></body></html>");
    }

    private static boolean expired(Card card) {
        return LocalDate.now().isAfter(LocalDate.parse(card.endTime));
    }

    /** The day before a renewal starts: the card's end date, or yesterday once it has lapsed (it starts today). */
    private static LocalDate renewedFrom(Card card) {
        LocalDate end = LocalDate.parse(card.endTime);
        LocalDate today = LocalDate.now();
        return end.isBefore(today) ? today.minusDays(1) : end;
    }

    private boolean owned(Card card) {
        String plate = card.plateInfos.get(0).getAsJsonObject().get("plateNo").getAsString();
        return b.cars.stream().anyMatch(car -> car.plate.equals(plate));
    }

    private Card card(Map<String, String> params) throws Backend.Refused {
        String certCode = Backend.need(params, "certCode");
        for (Card card : seed.cards) {
            if (card.certCode.equals(certCode) && owned(card)) {
                return card;
            }
        }
        throw new Backend.Refused("月卡不存在");
    }

    /** Files a new unpaid order for the card and package asked for; answers its bill number. */
    private String order(Map<String, String> params) throws Backend.Refused {
        Order order = new Order();
        order.card = card(params);
        for (Rule rule : seed.rules) {
            if (rule.ruleId.equals(params.get("ruleId"))) {
                order.price = rule.price;
                order.endTime = renewedFrom(order.card).plusMonths(rule.duration).toString();
                String billNo = "BAG" + (10001 + orders.size());
                orders.put(billNo, order);
                return billNo;
            }
        }
        throw new Backend.Refused("请选择套餐");
    }

    private static Map<String, String> bill(String billNo, String prepay) {
        Map<String, String> bill = new LinkedHashMap<>();
        bill.put("billNo", billNo);
        bill.put("prepay", prepay);
        return bill;
    }
}
