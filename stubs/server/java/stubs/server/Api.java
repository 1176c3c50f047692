// Stand-in for the app's REST server: the endpoints of AccountApi, TaskApi, OrderApi and CommonApi.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class Api {
    static final int NULL_FIELD = 202, NO_CONSUMER = 301, WRONG_PASSWORD = 302, WRONG_CODE = 304, TASK_GONE = 305,
            TASK_FAILED = 307, TASK_TRANSFERRED = 308, TASK_FINISHED = 309, NO_PHONE = 310, CODE_EXPIRED = 311,
            NO_SN = 312, NO_TICKET = 313, WRONG_OLD_PASSWORD = 315, NO_SESSION = 400, GENERAL = 666;
    static final String NEW = "待接单", ACCEPTED = "已接单", SETTLED = "已结算", DONE = "已完成", TRANSFERRED = "已转移";
    static final String USER_PAYS = "用户", PENDING_REVIEW = "待审核";

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: values from the path, the JSON body, the session's user id, the Host header; login sets setCookie. */
    static class Call {
        Map<String, String> p;
        JsonObject body;
        String userId, host, setCookie;
    }

    private final State s;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    Api(State s) {
        this.s = s;
    }

    /** The JSON text of endpoint name's answer, or null when there is no such endpoint. */
    String handle(String name, Call c) {
        synchronized (s) {
            try {
                JsonObject answer = route(name, c);
                return answer == null ? null : gson.toJson(answer);
            } catch (Fail f) {
                return gson.toJson(obj("statusCode", f.code, "msg", f.getMessage()));
            }
        }
    }

    private JsonObject route(String name, Call c) {
        switch (name) {
            case "login.js.html": return login(c);
            case "push_identify_code.js.html": return sendCode(c.p.get("telephone"));
            case "verify_identify_code.js.html": return verifyCode(c.p);
            case "change_password.js.html": return resetPassword(c.p);
            default: break;
        }
        State.User u = c.userId == null ? null : s.users.get(c.userId);
        if (u == null) throw new Fail(NO_SESSION, "not logged in");
        JsonObject b = c.body;
        switch (name) {
            case "get_current_user_realName.js.html":
                return ok("realName", u.realName, "dealerName", u.dealerName, "icon", nz(u.icon));
            case "change_old_password.js.html": return changePassword(u, c.p);
            case "changeUserIcon.html": return changeIcon(u, b);
            case "get_token.js.html": return ossToken(c.host);
            case "my_workorder_list.js.html": return taskLists(u);
            case "get_task_details.js.html": return detail(u, task(u, c.p.get("taskId"), false));
            case "add_product.js.html": return ok("data", s.products.deepCopy());
            case "report_service_cost.js.html": return settle(u, b);
            case "complete_task.js.html": return record(u, b, true);
            case "handle_register.js.html": return record(u, b, false);
            case "remote_complete_task.js.html": return close(u, b, DONE, "远程完成");
            case "transfer_task.js.html": return close(u, b, TRANSFERRED, "转单");
            case "new_active_list.js.html": return activeList(c.p.get("orderId"));
            case "get_active_detail.js.html": return activeDetail(device(c.p.get("sn")));
            case "active_device.js.html": return activate(u, c.p, b);
            case "add_active_pic.js.html": return activePictures(u, b);
            case "new_task_list.js.html": return newTasks(u);
            case "receive_all_new_task_list.js.html": return receiveAll(u);
            case "get_maintain_detail.js.html": return maintainDetail(task(u, c.p.get("taskId"), false));
            case "get_money_info.js.html": return moneyInfo(device(c.p.get("deviceSN")));
            case "get_register_info.js.html": return ok("data", register(task(u, str(b, "taskId"), false)));
            case "add_consumer.js.html": return addConsumer(b);
            case "get_consumer_info.js.html": return consumerInfo(c.p.get("consumerTelephone"));
            case "get_province_city.js.html": return ok("data", s.provinces.deepCopy());
            case "get_salesman_list.js.html": return ok("data", s.salesmen.deepCopy());
            case "create_order.js.html": return createOrder(u, b);
            default: return null;
        }
    }

    // ---- account

    private JsonObject login(Call c) {
        State.User u = s.userByPhone(c.p.get("telephone"));
        if (u == null) throw new Fail(NO_PHONE, "phone number not registered");
        if (!u.passwordMd5.equalsIgnoreCase(nz(c.p.get("password")))) throw new Fail(WRONG_PASSWORD, "wrong password");
        u.device = c.body;
        c.setCookie = "user_userId=" + u.userId + "; Path=/";
        return taskLists(u);
    }

    private JsonObject sendCode(String phone) {
        if (s.userByPhone(phone) == null) throw new Fail(NO_PHONE, "phone number not registered");
        State.Sms m = new State.Sms();
        m.code = String.format("%06d", random.nextInt(1000000));
        m.number = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        m.expires = now() + 5 * 60_000L;
        s.sms.put(phone, m);
        // The code only goes to standard error here and nothing is sent to the phone, whereas the
        // real endpoint texts it to the user; a tester reads it from the server log before calling
        // verify_identify_code.js.html with the returned identifyNumber.
        System.err.println("[SMS to " + phone + "] verification code " + m.code);
        return ok("identifyNumber", m.number);
    }

    private JsonObject verifyCode(Map<String, String> p) {
        String phone = p.get("telephone");
        if (s.userByPhone(phone) == null) throw new Fail(NO_PHONE, "phone number not registered");
        State.Sms m = s.sms.get(phone);
        if (m == null || !m.number.equals(p.get("identifyNumber")) || now() > m.expires) {
            throw new Fail(CODE_EXPIRED, "verification code expired, please get a new one");
        }
        if (!m.code.equals(p.get("identifyCode"))) throw new Fail(WRONG_CODE, "wrong verification code");
        m.verified = true;
        m.expires = now() + 10 * 60_000L;
        return ok();
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String phone = p.get("telephone");
        State.User u = s.userByPhone(phone);
        if (u == null) throw new Fail(NO_PHONE, "phone number not registered");
        State.Sms m = s.sms.get(phone);
        if (m == null || !m.verified || now() > m.expires) throw new Fail(CODE_EXPIRED, "verify the SMS code first");
        setPassword(u, p.get("newPassword"));
        s.sms.remove(phone);
        return ok();
    }

    private JsonObject changePassword(State.User u, Map<String, String> p) {
        if (!u.passwordMd5.equalsIgnoreCase(nz(p.get("oldPassword")))) throw new Fail(WRONG_OLD_PASSWORD, "old password is wrong");
        setPassword(u, p.get("newPassword"));
        return ok();
    }

    private void setPassword(State.User u, String md5) {
        if (md5 == null || !md5.matches("[0-9a-fA-F]{32}")) throw new Fail(NULL_FIELD, "new password missing");
        u.passwordMd5 = md5.toLowerCase(Locale.ROOT);
        u.password = null;
    }

    private JsonObject changeIcon(State.User u, JsonObject b) {
        String id = str(b, "userId");
        if (id != null && !id.equals(u.userId)) throw new Fail(NO_CONSUMER, "user " + id + " not found");
        u.icon = required(b, "iconUrl");
        return ok();
    }

    // ---- object storage token

    /**
     * Token for OssService, fields: AccessKeyId, AccessKeySecret, SecurityToken (STS-style temporary credentials),
     * Expiration (ISO-8601 UTC, one hour ahead), endpoint (this server as the app reached it, e.g. "http://127.0.0.1:8080")
     * and bucket. Uploads must carry these credentials. OSS SDK 2.9.5 sends PUT /key for a name host such as localhost;
     * for an IP host it sends PUT //key with Host taken from ClientConfiguration.setIpWithHeader, which must then be set
     * (e.g. to the endpoint's host:port), or OkHttp rejects the null Host header.
     */
    private JsonObject ossToken(String host) {
        State.Token t = new State.Token();
        String id = "STS." + hex(8);
        t.secret = hex(16);
        t.token = hex(24);
        t.expires = now() + 3600_000L;
        s.tokens.put(id, t);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return ok("AccessKeyId", id, "AccessKeySecret", t.secret, "SecurityToken", t.token,
                "Expiration", iso.format(new Date(t.expires)), "endpoint", "http://" + host, "bucket", StubServer.BUCKET);
    }

    /** True when an upload's "Authorization: OSS id:signature" and x-oss-security-token match a live token. */
    boolean ossAllowed(String authorization, String securityToken) {
        synchronized (s) {
            if (authorization == null || !authorization.startsWith("OSS ") || !authorization.contains(":")) return false;
            State.Token t = s.tokens.get(authorization.substring(4, authorization.indexOf(':')));
            return t != null && t.token.equals(securityToken) && now() < t.expires;
        }
    }

    // ---- tasks

    private JsonObject taskLists(State.User u) {
        long today = startOfToday();
        JsonArray pending = new JsonArray(), complete = new JsonArray(), active = new JsonArray();
        int fresh = 0;
        for (State.Task t : s.tasks.values()) {
            if (!u.userId.equals(t.userId)) continue;
            if (NEW.equals(t.taskStatus)) fresh++;
            if (ACCEPTED.equals(t.taskStatus) || SETTLED.equals(t.taskStatus)) pending.add(summary(t));
            if (DONE.equals(t.taskStatus) && t.completeTime >= today) {
                JsonObject o = summary(t);
                o.addProperty("taskCompleteTime", String.valueOf(t.completeTime));
                complete.add(o);
            }
        }
        for (State.Device d : s.devices.values()) {
            if (d.active && u.userId.equals(d.userId) && d.activeTime >= today) {
                State.Task t = s.taskOfOrder(d.orderId);
                JsonObject o = t == null ? obj("maintenanceProduct", new JsonArray(), "orderData", new JsonArray()) : summary(t);
                put(o, "taskActiveTime", String.valueOf(d.activeTime), "activeResult", d.activeResult, "SN", d.sn);
                active.add(o);
            }
        }
        return ok("pendingCount", pending.size(), "todayCompleteCount", complete.size(), "todayActivateCount", active.size(),
                "freshTaskCount", fresh, "taskList", pending, "todayCompleteTask", complete, "todayActiveList", active);
    }

    /** A task as the list beans read it (Task, TaskComplete, TaskActive, TaskListBean). */
    private JsonObject summary(State.Task t) {
        JsonObject c = s.consumers.get(t.consumerTelephone);
        return obj("taskId", t.taskId, "taskCode", t.taskCode, "taskType", t.taskType, "taskStatus", t.taskStatus,
                "taskCreateTime", t.taskCreateTime, "planServiceTimeStart", time(t.planStart), "planServiceTimeEnd", time(t.planEnd),
                "serviceProvince", nz(t.serviceProvince), "serviceCity", nz(t.serviceCity), "serviceCounty", nz(t.serviceCounty),
                "serviceAddress", nz(t.serviceAddress), "consumerName", nz(str(c, "consumerName")),
                "consumerTelephone", nz(t.consumerTelephone), "taskDetails", nz(t.taskDetails), "memoInformation", nz(t.taskDetails),
                "maintenanceProduct", products(t), "orderData", orderData(t));
    }

    /** The task's devices grouped by product, each with productCount. */
    private JsonArray products(State.Task t) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (String sn : t.devices) {
            State.Device d = s.devices.get(sn);
            if (d == null) continue;
            JsonObject p = byId.get(d.productId);
            if (p == null) {
                p = s.product(d.productId);
                p.addProperty("productCount", 0);
                byId.put(d.productId, p);
            }
            p.addProperty("productCount", p.get("productCount").getAsInt() + 1);
        }
        JsonArray a = new JsonArray();
        for (JsonObject p : byId.values()) a.add(p);
        return a;
    }

    private JsonArray orderData(State.Task t) {
        JsonObject o = t.orderId == null ? null : s.orders.get(t.orderId);
        return o == null ? new JsonArray() : o.getAsJsonArray("orderData").deepCopy();
    }

    private JsonObject detail(State.User u, State.Task t) {
        JsonObject c = s.consumers.get(t.consumerTelephone);
        JsonObject order = t.orderId == null ? null : s.orders.get(t.orderId);
        JsonArray devices = new JsonArray(), records = new JsonArray();
        for (String sn : t.devices) devices.add(deviceRow(s.devices.get(sn)));
        for (int i = t.logs.size() - 1; i >= 0; i--) {
            JsonObject l = t.logs.get(i);
            if ("处理登记".equals(str(l, "dealType"))) {
                records.add(obj("dealTime", l.get("dealTime"), "dealerName", l.get("dealerName"), "userName", l.get("userName"),
                        "dealDetails", l.get("dealDetails")));
            }
        }
        JsonObject d = ok("taskId", t.taskId, "taskCode", t.taskCode, "taskType", t.taskType, "taskStatus", t.taskStatus,
                "taskCreateTime", t.taskCreateTime, "serviceProvince", nz(t.serviceProvince), "serviceCity", nz(t.serviceCity),
                "serviceCounty", nz(t.serviceCounty), "serviceAddress", nz(t.serviceAddress), "taskDetails", t.taskDetails,
                "maintenanceProduct", devices, "planServiceTime", time(t.planStart), "planServiceTimeEnd", time(t.planEnd),
                "handleRegister", records, "cost", nz(t.cost), "consumerInfo", c == null ? null : c.deepCopy(), "dealerName", u.dealerName,
                "latestLog", t.logs.isEmpty() ? null : t.logs.get(t.logs.size() - 1));
        d.addProperty("contactName", nz(order != null ? str(order, "connectName") : str(c, "consumerName")));
        d.addProperty("contactPhone", nz(order != null ? str(order, "connectPhone") : t.consumerTelephone));
        if (order != null) {
            int total = 0, active = 0;
            for (JsonElement e : order.getAsJsonArray("orderData")) total += e.getAsJsonObject().get("productCount").getAsInt();
            for (State.Device x : s.devices.values()) if (x.active && t.orderId.equals(x.orderId)) active++;
            JsonObject salesman = salesman(str(order, "salesmanId"));
            put(d, "activeCount", active, "totalCount", total, "billerName", nz(str(salesman, "salesmanName")),
                    "billerTel", nz(str(salesman, "salesmanTelephone")),
                    "orderContent", obj("orderId", t.orderId, "orderCreateTime", order.get("orderCreateTime"), "ok", order.get("ok"),
                            "surveyResult", order.get("surveyResult"), "orderData", orderData(t)));
        }
        return d;
    }

    private JsonObject deviceRow(State.Device d) {
        JsonObject p = s.product(d.productId);
        return obj("productId", d.productId, "productTypeModel", str(p, "productModel"), "productTypeName", str(p, "productTypeName"),
                "sn", d.sn, "nickname", nz(d.nickname), "roomname", nz(d.roomname), "traceableCode", nz(d.traceableCode));
    }

    private JsonObject maintainDetail(State.Task t) {
        JsonArray a = new JsonArray();
        for (String sn : t.devices) a.add(deviceRow(s.devices.get(sn)));
        return ok("data", a);
    }

    private JsonObject newTasks(State.User u) {
        JsonArray a = new JsonArray();
        for (State.Task t : s.tasks.values()) {
            if (u.userId.equals(t.userId) && NEW.equals(t.taskStatus)) a.add(summary(t));
        }
        return ok("taskList", a);
    }

    private JsonObject receiveAll(State.User u) {
        int n = 0;
        for (State.Task t : s.tasks.values()) {
            if (u.userId.equals(t.userId) && NEW.equals(t.taskStatus)) {
                t.taskStatus = ACCEPTED;
                log(t, u, "接单", "", null);
                n++;
            }
        }
        JsonObject o = ok();
        o.addProperty("msg", n + " new tasks received");
        return o;
    }

    /** The user's task, checked: 305 unknown or another's, 308 transferred; open also wants it received and not finished. */
    private State.Task task(State.User u, String id, boolean open) {
        State.Task t = id == null ? null : s.tasks.get(id);
        if (t == null || !u.userId.equals(t.userId)) throw new Fail(TASK_GONE, "task " + id + " does not exist or was returned");
        if (TRANSFERRED.equals(t.taskStatus)) throw new Fail(TASK_TRANSFERRED, "task has been transferred");
        if (open && DONE.equals(t.taskStatus)) throw new Fail(TASK_FINISHED, "task is already finished");
        if (open && NEW.equals(t.taskStatus)) throw new Fail(TASK_FAILED, "task has not been received yet");
        return t;
    }

    private JsonObject close(State.User u, JsonObject b, String status, String dealType) {
        State.Task t = task(u, str(b, "taskId"), true);
        String details = str(b, "dealDetails");
        if (TRANSFERRED.equals(status) && details == null) throw new Fail(NULL_FIELD, "reason missing");
        t.taskStatus = status;
        if (DONE.equals(status)) t.completeTime = now();
        log(t, u, dealType, nz(details), null);
        return ok();
    }

    /** complete_task (finish = true) and handle_register: keep the work record; completing closes the task. */
    private JsonObject record(State.User u, JsonObject b, boolean finish) {
        State.Task t = task(u, str(b, "taskId"), true);
        boolean maintenance = t.taskType.equals("维修") || t.taskType.equals("保养");
        if (finish && maintenance && !SETTLED.equals(t.taskStatus)) throw new Fail(TASK_FAILED, "settle the task first");
        JsonObject info = b.has("info") && b.get("info").isJsonObject() ? b.getAsJsonObject("info").deepCopy() : new JsonObject();
        for (String k : new String[]{"canInstall", "installMethod", "glassType", "glassWidth", "glassHeight", "boreDiameter",
                "boreMaiginLeft", "boreMaiginTop", "community", "houseType", "houseArea", "adultNum", "kidNum", "pipe",
                "windOutlet", "draughtDistributingBox", "sign", "noise", "onlineControl"}) {
            info.addProperty(k, nz(str(info, k)));
        }
        for (String k : new String[]{"dealPanoramicPictures", "recommendProducts", "windOutletData"}) info.add(k, arr(info, k));
        for (JsonElement e : info.getAsJsonArray("recommendProducts")) {
            JsonObject r = e.getAsJsonObject(), p = s.product(str(r, "productId"));
            if (p == null) continue;
            put(r, "productTypeId", p.get("productTypeId"), "productTypeName", p.get("productTypeName"));
            if (!r.has("perCost")) put(r, "perCost", p.get("perCost"), "relCost", p.get("perCost"));
        }
        for (JsonElement e : info.getAsJsonArray("windOutletData")) {
            if (!e.getAsJsonObject().has("name")) e.getAsJsonObject().addProperty("name", "");
        }
        put(info, "surveyId", Long.parseLong(s.nextId()), "taskId", number(t.taskId), "orderId", number(t.orderId));
        JsonArray pictures = arr(b, "dealPictures");
        t.register = obj("taskId", t.taskId, "dealDetails", nz(str(b, "dealDetails")), "dealPictures", pictures, "info", info);
        log(t, u, finish ? "完成工单" : "处理登记", nz(str(b, "dealDetails")), pictures);
        if (finish) {
            t.taskStatus = DONE;
            t.completeTime = now();
            JsonObject order = t.orderId == null ? null : s.orders.get(t.orderId);
            if (order != null && t.taskType.contains("勘察")) {
                order.addProperty("ok", str(info, "canInstall"));
                order.add("surveyResult", obj("installType", info.get("installMethod"), "glassType", info.get("glassType"),
                        "glassWidth", info.get("glassWidth"), "glassHeight", info.get("glassHeight"), "holeR", info.get("boreDiameter"),
                        "holeX", info.get("boreMaiginLeft"), "holeY", info.get("boreMaiginTop")));
            }
        }
        return ok();
    }

    private JsonObject register(State.Task t) {
        if (t.register != null) return t.register.deepCopy();
        return obj("taskId", t.taskId, "dealDetails", "", "dealPictures", new JsonArray());
    }

    private JsonObject settle(State.User u, JsonObject b) {
        State.Task t = task(u, str(b, "taskId"), true);
        if (SETTLED.equals(t.taskStatus)) throw new Fail(TASK_FINISHED, "task is already settled");
        JsonArray records = arr(b, "costRecord");
        if (records.size() == 0) throw new Fail(NULL_FIELD, "no device registered");
        double sum = 0;
        List<String> sns = new ArrayList<>();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            State.Device d = device(str(r, "deviceSN"));
            boolean ticket = "washTicket".equals(str(r, "deductionTicket")), used = false;
            for (JsonElement name : arr(r, "serviceItems")) {
                JsonObject type = service(d, name.getAsString());
                if (type == null) throw new Fail(GENERAL, "no service " + name.getAsString() + " for device " + d.sn);
                if (ticket && arr(type, "tickets").size() > 0) {
                    used = true;
                } else if (USER_PAYS.equals(str(type, "payer"))) {
                    sum += money(str(type, "cost"));
                }
            }
            if (ticket && !used) throw new Fail(NO_TICKET, "no wash ticket applies to device " + d.sn);
            sns.add(d.sn);
        }
        String input = str(b, "cost");
        double paid = input != null && input.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(input) : sum;
        for (String sn : sns) if (!t.devices.contains(sn)) t.devices.add(sn);
        t.cost = String.format(Locale.ROOT, "%.2f", paid);
        t.settle = b;
        t.taskStatus = SETTLED;
        log(t, u, "结算", "services " + String.format(Locale.ROOT, "%.2f", sum) + ", paid " + t.cost, null);
        return ok("cost", t.cost);
    }

    private JsonObject moneyInfo(State.Device d) {
        String typeId = str(s.product(d.productId), "productTypeId");
        JsonArray types = new JsonArray();
        double userPays = 0;
        for (JsonElement e : s.services) {
            JsonObject sv = e.getAsJsonObject();
            if (!arr(sv, "productTypeIds").contains(new JsonPrimitive(typeId))) continue;
            JsonObject type = sv.deepCopy();
            type.remove("productTypeIds");
            type.addProperty("guarantee", nz(d.guarantee));
            types.add(type);
            if (USER_PAYS.equals(str(sv, "payer"))) userPays += money(str(sv, "cost"));
        }
        return ok("sn", d.sn, "guarantee", nz(d.guarantee), "nickname", nz(d.nickname), "activeTime", d.activeTime / 1000,
                "userPayer", userPays, "types", types);
    }

    private JsonObject service(State.Device d, String name) {
        for (JsonElement e : moneyInfo(d).getAsJsonArray("types")) {
            if (name.equals(str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- activation

    private State.Device device(String sn) {
        State.Device d = sn == null ? null : s.devices.get(sn);
        if (d == null) throw new Fail(NO_SN, "device " + sn + " is not registered");
        return d;
    }

    private JsonObject activeList(String orderId) {
        JsonArray a = new JsonArray();
        for (State.Device d : s.devices.values()) {
            if (d.active && d.orderId != null && d.orderId.equals(orderId)) {
                a.add(obj("sn", d.sn, "productModel", d.productModel, "traceableCode", nz(d.traceableCode),
                        "installPictures", strings(d.installPictures)));
            }
        }
        return ok("data", a);
    }

    private JsonObject activeDetail(State.Device d) {
        return ok("sn", d.sn, "productId", d.productId, "productModel", d.productModel, "orderId", d.orderId, "active", d.active,
                "traceableCode", nz(d.traceableCode), "activeTime", d.activeTime, "activeResult", nz(d.activeResult),
                "installPictures", strings(d.installPictures));
    }

    private JsonObject activate(State.User u, Map<String, String> p, JsonObject b) {
        State.Device d = device(p.get("deviceSN"));
        String orderId = p.get("orderId"), model = p.get("productModel"), code = p.get("traceableCode");
        JsonObject order = orderId == null ? null : s.orders.get(orderId);
        if (order == null) throw new Fail(TASK_GONE, "order " + orderId + " does not exist");
        State.Task t = s.taskOfOrder(orderId);
        task(u, t == null ? null : t.taskId, true);
        if (d.active) throw new Fail(GENERAL, "device " + d.sn + " is already activated");
        if (!d.productId.equals(p.get("productId")) || !d.appTelephone.equals(p.get("appTelephone"))) {
            throw new Fail(GENERAL, "the scanned code does not match device " + d.sn);
        }
        if (!d.productModel.equals(model)) throw new Fail(GENERAL, "device " + d.sn + " is not a " + model);
        if (code == null || code.isEmpty() || code.equals("null")) throw new Fail(NULL_FIELD, "trace code missing");
        int ordered = 0, done = 0;
        for (JsonElement e : order.getAsJsonArray("orderData")) {
            if (model.equals(str(e.getAsJsonObject(), "productModel"))) ordered += e.getAsJsonObject().get("productCount").getAsInt();
        }
        for (State.Device x : s.devices.values()) if (x.active && orderId.equals(x.orderId) && model.equals(x.productModel)) done++;
        if (done >= ordered) throw new Fail(GENERAL, "every " + model + " of this order is already activated");
        d.active = true;
        d.orderId = orderId;
        d.traceableCode = code;
        d.installPictures = list(arr(b, "installPictures"));
        d.hardness = b.has("hardness") ? b.get("hardness").getAsInt() : null;
        d.study = "1".equals(str(b, "study"));
        d.activeTime = now();
        d.userId = u.userId;
        d.activeResult = PENDING_REVIEW;
        log(t, u, "激活", "SN " + d.sn + ", trace code " + code, null);
        return ok();
    }

    private JsonObject activePictures(State.User u, JsonObject b) {
        State.Device d = device(str(b, "sn"));
        if (!d.active || !u.userId.equals(d.userId)) throw new Fail(NO_SN, "device " + d.sn + " was not activated by you");
        d.installPictures = list(arr(b, "installPictures"));
        return ok();
    }

    // ---- orders

    private JsonObject consumerInfo(String phone) {
        JsonObject c = phone == null ? null : s.consumers.get(phone);
        if (c == null) throw new Fail(NO_CONSUMER, "consumer " + phone + " does not exist");
        return okWith(c);
    }

    private JsonObject addConsumer(JsonObject b) {
        String phone = required(b, "consumerTelephone");
        required(b, "consumerName");
        s.consumers.put(phone, b.deepCopy());
        return ok();
    }

    private JsonObject salesman(String id) {
        for (JsonElement e : s.salesmen) {
            if (e.getAsJsonObject().get("salesmanId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject createOrder(State.User u, JsonObject b) {
        for (String k : new String[]{"consumerName", "connectName", "connectPhone", "serviceAddress", "salesmanId"}) required(b, k);
        String phone = required(b, "consumerTelephone");
        if (!s.consumers.containsKey(phone)) throw new Fail(NO_CONSUMER, "consumer " + phone + " does not exist");
        if (salesman(str(b, "salesmanId")) == null) throw new Fail(NULL_FIELD, "salesman missing");
        JsonArray items = arr(b, "orderData");
        if (items.size() == 0) throw new Fail(NULL_FIELD, "no products");
        double total = 0;
        boolean install = false;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = s.product(str(item, "productId"));
            if (p == null) throw new Fail(GENERAL, "unknown product " + str(item, "productId"));
            total += money(str(item, "productCost")) * item.get("productCount").getAsInt();
            install |= "1".equals(str(p, "productTypeId")) || "2".equals(str(p, "productTypeId"));
        }
        State.Task t = new State.Task();
        t.taskId = s.nextId();
        t.taskCode = "RW" + t.taskId;
        t.taskType = install ? "带货安装" : "上门送货";
        t.taskStatus = NEW;
        t.userId = u.userId;
        t.consumerTelephone = phone;
        t.serviceProvince = str(b, "serviceProvince");
        t.serviceCity = str(b, "serviceCity");
        t.serviceCounty = str(b, "serviceCounty");
        t.serviceAddress = str(b, "serviceAddress");
        t.taskDetails = str(b, "orderRemark");
        t.taskCreateTime = now();
        t.planStart = planTime(str(b, "planInstallTime"));
        t.planEnd = planTime(str(b, "planInstallTimeEnd"));
        t.orderId = s.nextId();
        JsonObject o = b.deepCopy();
        put(o, "orderId", t.orderId, "orderCode", "DD" + t.orderId, "orderCreateTime", now(), "userId", u.userId, "taskId", t.taskId,
                "orderCost", String.format(Locale.ROOT, "%.2f", total));
        s.orders.put(t.orderId, o);
        s.tasks.put(t.taskId, t);
        JsonObject r = okWith(o);
        put(r, "deliveryProvince", nz(t.serviceProvince), "deliveryCity", nz(t.serviceCity), "deliveryCounty", nz(t.serviceCounty),
                "deliveryAddress", t.serviceAddress, "deliveryMethod", install ? "送货并安装" : "送货上门", "taskStatus", t.taskStatus,
                "orderRemark", nz(t.taskDetails));
        return r;
    }

    // ---- helpers

    private void log(State.Task t, State.User u, String type, String details, JsonArray pictures) {
        StringBuilder pics = new StringBuilder();
        for (String p : list(pictures)) pics.append(pics.length() > 0 ? "," : "").append(p);
        t.logs.add(obj("taskLogId", s.nextId(), "taskId", t.taskId, "dealType", type, "dealTime", String.valueOf(now()),
                "dealerId", "", "userId", u.userId, "dealDetails", details, "dealDuration", "", "dealPictures", pics.toString(),
                "overtime", "0", "extInfo", "", "dealerName", u.dealerName, "userName", u.realName));
    }

    private static long planTime(String text) {
        try {
            return text == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail(602, "plan time must be yyyy-MM-dd HH:mm");
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String time(long ms) {
        return ms > 0 ? String.valueOf(ms) : "";
    }

    private static double money(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static long number(String id) {
        return id != null && id.matches("\\d{1,18}") ? Long.parseLong(id) : 0;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw new Fail(NULL_FIELD, key + " is required");
        return v;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> list(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        for (String v : l) a.add(v);
        return a;
    }

    static JsonObject ok(Object... kv) {
        return put(obj("statusCode", 200, "msg", "success"), kv);
    }

    /** ok() with a copy of every field of data at the top level. */
    static JsonObject okWith(JsonObject data) {
        JsonObject r = ok();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        return r;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds key/value pairs; null values are left out. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }
}
