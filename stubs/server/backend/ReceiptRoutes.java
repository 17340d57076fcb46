// Part of the backend stand-in (see Backend): invoices. Paid parking bills, invoice titles and
// invoices; applying for bills marks them invoiced, so they leave the bill list.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ReceiptRoutes {

    /** A paid parking bill, amount in cents. */
    static final class Bill {
        String id;
        String parkName;
        String plateNo;
        String time;
        int amount;
        boolean invoiced;
    }

    /** An invoice title; the app reads back only these of the fields it sends. */
    static final class Title {
        String id;
        String name;
        String taxNumber;
    }

    /** invoiceState 1 issuing, 2 issued, 3 failed; amount in cents. */
    static final class Invoice {
        String groupId;
        String invoiceId;
        String invoiceState;
        int invoiceAmount;
        String invoiceContent;
        String invoiceTitle;
        String taxpayerId;
        String requestTime;
        String completeTime;
    }

    static final class Seed {
        List<Bill> bills;
        List<Title> titles;
        List<Invoice> invoices;
    }

    ReceiptRoutes(Backend b) {
        Seed s = b.read("receipt", Seed.class);
        b.route("hpc/invoice/parking", params -> {
            List<Bill> open = new ArrayList<>();
            for (Bill bill : s.bills) {
                if (!bill.invoiced) {
                    open.add(bill);
                }
            }
            return Backend.page(open, Backend.need(params, "pageNo"), Backend.need(params, "pageSize"));
        });
        b.route("hpc/invoice/title/list", params -> s.titles);
        b.route("hpc/invoice/title/add", params -> {
            Title title = new Title();
            title.id = String.valueOf(System.nanoTime());
            title.name = Backend.need(params, "name");
            title.taxNumber = Backend.need(params, "taxNumber");
            s.titles.add(title);
            return s.titles;
        });
        b.route("hpc/invoice/delete", params -> {
            if (!s.titles.removeIf(t -> t.id.equals(params.get("id")))) {
                throw new Backend.Refused("抬头不存在");
            }
            return true;
        });
        b.route("hpc/invoice/apply", params -> {
            Invoice invoice = new Invoice();
            for (Title t : s.titles) {
                if (t.id.equals(params.get("titleId"))) {
                    invoice.invoiceTitle = t.name;
                    invoice.taxpayerId = t.taxNumber;
                }
            }
            if (invoice.invoiceTitle == null) {
                throw new Backend.Refused("请选择发票抬头");
            }
            List<String> ids = Arrays.asList(Backend.need(params, "billIds").split(","));
            List<Bill> bills = new ArrayList<>();
            for (Bill bill : s.bills) {
                if (ids.contains(bill.id) && !bill.invoiced) {
                    bills.add(bill);
                }
            }
            if (bills.size() != ids.size()) {
                throw new Backend.Refused("订单不存在或已开票");
            }
            for (Bill bill : bills) {
                bill.invoiced = true;
                invoice.invoiceAmount += bill.amount;
            }
            invoice.groupId = "G" + System.nanoTime();
            invoice.invoiceId = "I" + System.nanoTime();
            // An applied invoice stays at state 1 with an empty completeTime here, since nothing
            // in this stub moves it to issued or failed; only seeded invoices can show those
            // states.
            invoice.invoiceState = "1";
            invoice.invoiceContent = "停车费";
            invoice.requestTime = Backend.now();
            invoice.completeTime = "";
            s.invoices.add(0, invoice);
            return invoice.invoiceId;
        });
        b.route("hpc/invoice/records", params -> s.invoices);
        b.route("hpc/invoice/detail", params -> {
            for (Invoice i : s.invoices) {
                if (i.groupId.equals(params.get("groupId")) && i.invoiceId.equals(params.get("invoiceId"))) {
                    return i;
                }
            }
            throw new Backend.Refused("发票不存在");
        });
        b.page("h5/receiptDescription", "<html><body><h3>开票须知</h3><p>停车缴费订单支付完成后可申请电子发票，"
                + "开具后发送至你的手机和邮箱。</p></body></html>");
    }
}
