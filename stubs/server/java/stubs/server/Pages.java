// Stand-in for the app's REST server: the H5_V2 web pages, plain HTML built from the server's data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Pages {
    private final State s;

    Pages(State s) {
        this.s = s;
    }

    /** The page H5_V2/name/key/value, or null when there is no such page or record. */
    String page(String name, Map<String, String> p) {
        synchronized (s) {
            switch (name) {
                case "history_task_list_detail.html": return taskPage(s.tasks.get(p.get("taskId")));
                case "history_task_list.html": return historyPage(s.users.get(p.get("userId")));
                case "order_my.html": return ordersPage(s.users.get(p.get("userId")));
                case "examine_my.html": return reviewPage(s.users.get(p.get("userId")));
                default: return null;
            }
        }
    }

    private String taskPage(State.Task t) {
        if (t == null) return null;
        JsonObject c = s.consumers.get(t.consumerTelephone);
        StringBuilder b = head("工单 " + t.taskCode);
        table(b, "工单编号", t.taskCode, "类型", t.taskType, "状态", t.taskStatus,
                "客户", Api.nz(Api.str(c, "consumerName")) + " " + Api.nz(t.consumerTelephone),
                "地址", Api.nz(t.serviceProvince) + Api.nz(t.serviceCity) + Api.nz(t.serviceCounty) + Api.nz(t.serviceAddress),
                "创建时间", time(t.taskCreateTime), "计划时间", time(t.planStart) + " - " + time(t.planEnd),
                "完成时间", time(t.completeTime), "备注", t.taskDetails, "费用", t.cost);
        b.append("<h2>产品</h2><ul>");
        for (String sn : t.devices) {
            State.Device d = s.devices.get(sn);
            if (d == null) continue;
            b.append("<li>").append(esc(d.productModel)).append(" SN ").append(esc(sn)).append("</li>");
        }
        JsonObject order = t.orderId == null ? null : s.orders.get(t.orderId);
        if (order != null) {
            for (JsonElement e : order.getAsJsonArray("orderData")) {
                JsonObject item = e.getAsJsonObject();
                b.append("<li>").append(esc(Api.str(item, "productModelStr"))).append(" x").append(esc(Api.str(item, "productCount"))).append("</li>");
            }
        }
        b.append("</ul><h2>处理记录</h2>");
        for (int i = t.logs.size() - 1; i >= 0; i--) {
            JsonObject l = t.logs.get(i);
            b.append("<p>").append(time(Long.parseLong(Api.str(l, "dealTime")))).append(" ").append(esc(Api.str(l, "dealType")))
                    .append(" ").append(esc(Api.str(l, "userName"))).append(": ").append(esc(Api.str(l, "dealDetails")));
            for (String pic : Api.str(l, "dealPictures").split(",")) {
                if (!pic.isEmpty()) b.append(" <a href=\"/").append(StubServer.BUCKET).append('/').append(esc(pic)).append("\">图片</a>");
            }
            b.append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private String historyPage(State.User u) {
        if (u == null) return null;
        StringBuilder b = head("历史工单");
        b.append("<table><tr><th>工单编号</th><th>类型</th><th>状态</th><th>完成时间</th></tr>");
        List<State.Task> done = new ArrayList<>();
        for (State.Task t : s.tasks.values()) {
            if (u.userId.equals(t.userId) && (Api.DONE.equals(t.taskStatus) || Api.TRANSFERRED.equals(t.taskStatus))) done.add(t);
        }
        Collections.reverse(done);
        for (State.Task t : done) {
            b.append("<tr><td><a href=\"/H5_V2/history_task_list_detail.html/taskId/").append(esc(t.taskId)).append("\">")
                    .append(esc(t.taskCode)).append("</a></td>");
            cells(b, t.taskType, t.taskStatus, time(t.completeTime));
        }
        return b.append("</table></body></html>").toString();
    }

    private String ordersPage(State.User u) {
        if (u == null) return null;
        StringBuilder b = head("我的订单");
        b.append("<table><tr><th>订单编号</th><th>下单时间</th><th>客户</th><th>产品</th><th>金额</th><th>工单</th></tr>");
        for (JsonObject o : s.orders.values()) {
            if (!u.userId.equals(Api.str(o, "userId"))) continue;
            StringBuilder items = new StringBuilder();
            for (JsonElement e : o.getAsJsonArray("orderData")) {
                items.append(Api.str(e.getAsJsonObject(), "productModelStr")).append(" x").append(Api.str(e.getAsJsonObject(), "productCount")).append("; ");
            }
            State.Task t = s.taskOfOrder(Api.str(o, "orderId"));
            b.append("<tr>");
            cells(b, Api.str(o, "orderCode"), time(o.get("orderCreateTime").getAsLong()),
                    Api.str(o, "consumerName") + " " + Api.str(o, "consumerTelephone"), items.toString(), Api.str(o, "orderCost"),
                    t == null ? "" : t.taskCode);
        }
        return b.append("</table></body></html>").toString();
    }

    private String reviewPage(State.User u) {
        if (u == null) return null;
        StringBuilder b = head("安装审核");
        b.append("<table><tr><th>SN</th><th>型号</th><th>追溯码</th><th>激活时间</th><th>审核结果</th><th>照片</th></tr>");
        for (State.Device d : s.devices.values()) {
            if (!d.active || !u.userId.equals(d.userId)) continue;
            b.append("<tr>");
            cells(b, d.sn, d.productModel, d.traceableCode, time(d.activeTime), d.activeResult, String.valueOf(d.installPictures.size()));
        }
        return b.append("</table></body></html>").toString();
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h1>").append(esc(title)).append("</h1>");
    }

    private static void table(StringBuilder b, String... kv) {
        b.append("<table>");
        for (int i = 0; i < kv.length; i += 2) {
            b.append("<tr><th>").append(esc(kv[i])).append("</th><td>").append(esc(kv[i + 1])).append("</td></tr>");
        }
        b.append("</table>");
    }

    private static void cells(StringBuilder b, String... values) {
        for (String v : values) b.append("<td>").append(esc(v)).append("</td>");
        b.append("</tr>");
    }

    private static String time(long ms) {
        return ms > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)) : "";
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
