// Stand-in for the app's REST server: its in-memory data, loaded from seed.json (lock this object to read it).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public String userId, phone, password, passwordMd5, realName, dealerName, icon;
        public JsonObject device; // what the last login told about the phone
    }

    public static class Task {
        public String taskId, taskCode, taskType, taskStatus, userId, consumerTelephone, orderId;
        public String serviceProvince, serviceCity, serviceCounty, serviceAddress, taskDetails, cost;
        public List<String> devices = new ArrayList<>(); // SNs of the devices the task services
        public Double createHours, planStartHours, planEndHours, completeHours; // seed only: hours from start
        public long taskCreateTime, planStart, planEnd, completeTime;
        public JsonObject register, settle; // last work record; last cost report
        public List<JsonObject> logs = new ArrayList<>();
    }

    public static class Device {
        public String sn, productId, productModel, appTelephone, orderId, userId;
        public String nickname, roomname, guarantee, traceableCode, activeResult;
        public List<String> installPictures = new ArrayList<>();
        public boolean active, study;
        public Integer hardness;
        public Double activeHours; // seed only
        public long activeTime;
    }

    public static class Sms {
        public String code, number;
        public long expires;
        public boolean verified;
    }

    public static class Token {
        public String secret, token;
        public long expires;
    }

    private static class Seed {
        List<User> users;
        List<Task> tasks;
        List<Device> devices;
        List<JsonObject> consumers, orders;
        JsonArray products, provinces, salesmen, services;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Task> tasks = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, JsonObject> consumers = new LinkedHashMap<>(); // by telephone
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();    // by orderId
    public JsonArray products, provinces, salesmen, services;
    public final Map<String, Sms> sms = new HashMap<>();                  // by telephone
    public final Map<String, Token> tokens = new HashMap<>();             // by AccessKeyId
    public final Map<String, byte[]> objects = new HashMap<>();           // uploaded objects by key
    public final Map<String, String> objectTypes = new HashMap<>();
    public final long started = System.currentTimeMillis();
    long seq = 9000;

    static State load() {
        Seed seed;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubs/server/seed.json", e);
        }
        State s = new State();
        s.products = seed.products;
        s.provinces = seed.provinces;
        s.salesmen = seed.salesmen;
        s.services = seed.services;
        for (User u : seed.users) {
            u.passwordMd5 = md5(u.password.getBytes(StandardCharsets.UTF_8));
            s.users.put(u.userId, u);
        }
        for (JsonObject c : seed.consumers) {
            s.consumers.put(c.get("consumerTelephone").getAsString(), c);
        }
        for (JsonObject o : seed.orders) {
            s.fillOrder(o);
            s.orders.put(o.get("orderId").getAsString(), o);
        }
        for (Device d : seed.devices) {
            d.productModel = Api.str(s.product(d.productId), "productModel");
            d.activeTime = s.at(d.activeHours);
            s.devices.put(d.sn, d);
        }
        for (Task t : seed.tasks) {
            JsonObject c = s.consumers.get(t.consumerTelephone);
            if (t.serviceAddress == null) {
                t.serviceProvince = Api.str(c, "consumerProvince");
                t.serviceCity = Api.str(c, "consumerCity");
                t.serviceCounty = Api.str(c, "county");
                t.serviceAddress = Api.str(c, "consumerAddress");
            }
            if (t.taskCode == null) t.taskCode = "RW" + t.taskId;
            t.taskCreateTime = s.at(t.createHours);
            t.planStart = s.at(t.planStartHours);
            t.planEnd = s.at(t.planEndHours);
            t.completeTime = s.at(t.completeHours);
            s.tasks.put(t.taskId, t);
        }
        return s;
    }

    /** Seed time in hours from the server's start, as epoch ms; 0 when absent. */
    long at(Double hours) {
        return hours == null ? 0 : started + (long) (hours * 3600_000L);
    }

    /** Fills a seed order's derived fields from the consumer and the product list. */
    private void fillOrder(JsonObject o) {
        JsonObject c = consumers.get(o.get("consumerTelephone").getAsString());
        String[][] copy = {{"consumerName", "consumerName"}, {"connectName", "consumerName"}, {"connectPhone", "consumerTelephone"},
                {"serviceProvince", "consumerProvince"}, {"serviceCity", "consumerCity"}, {"serviceCounty", "county"},
                {"serviceAddress", "consumerAddress"}};
        for (String[] k : copy) {
            if (!o.has(k[0])) o.addProperty(k[0], Api.str(c, k[1]));
        }
        double total = 0;
        for (JsonElement e : o.getAsJsonArray("orderData")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = product(item.get("productId").getAsString());
            for (String k : new String[]{"classification", "productTypeId", "productTypeName", "productModel", "productModelStr"}) {
                item.addProperty(k, Api.str(p, k));
            }
            if (!item.has("productCost")) item.addProperty("productCost", Api.str(p, "perCost"));
            item.addProperty("boolActive", p.has("boolActive") && p.get("boolActive").getAsBoolean());
            total += Double.parseDouble(item.get("productCost").getAsString()) * item.get("productCount").getAsInt();
        }
        o.addProperty("orderCost", String.format(java.util.Locale.ROOT, "%.2f", total));
        if (!o.has("orderCode")) o.addProperty("orderCode", "DD" + o.get("orderId").getAsString());
        o.addProperty("orderCreateTime", at(o.has("createHours") ? o.get("createHours").getAsDouble() : null));
        o.remove("createHours");
    }

    /** A copy of the catalogue product with its type id and name, or null. */
    JsonObject product(String productId) {
        for (JsonElement type : products) {
            for (JsonElement p : type.getAsJsonObject().getAsJsonArray("productList")) {
                if (p.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                    JsonObject copy = p.getAsJsonObject().deepCopy();
                    copy.add("productTypeId", type.getAsJsonObject().get("productTypeId"));
                    copy.add("productTypeName", type.getAsJsonObject().get("productTypeName"));
                    return copy;
                }
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    Task taskOfOrder(String orderId) {
        for (Task t : tasks.values()) {
            if (orderId != null && orderId.equals(t.orderId)) return t;
        }
        return null;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** Lowercase 32-hex MD5, the form the app's EncryptUtils.MD5 sends. */
    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
