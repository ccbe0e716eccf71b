/*
 * Stand-in for the riding-station company's server, which can't be had here: it answers every
 * RequestPath address that the app posts to, on 127.0.0.1, keeping what the app sends in memory.
 * What riders create in their own app (orders waiting for hand-out, lent-out orders, return orders
 * with their items, swap and user commission records), the known cabinets and the latest app
 * version come from a JSON data file (station-data.json beside this file).
 * Every answer is JSON {"success", "resultCode", "errorMessage", "module"} with HTTP 200.
 */
package stationserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StationServer {

    /**
     * One station per logged-in mobile. state is null until registerSite, then "1" (open) or "3"
     * (resting).
     */
    public static class Station {
        public final String mobile;
        public String state, siteName, siteNo, invitationCode, sitePeople, cardNo;
        public String address, addressInfo, longitude, latitude, imageName;
        public int confirmState;            // 1 verified, 0 not: no verification service here
        public String cabinetBoxNo;         // null while no cabinet is bound
        public final List<Integer> openedCabins = new ArrayList<>();  // openCabin commands, in order
        /** batteryNo, state (0 waiting, 1 lent out, 2 in cabinet, 3 faulty), createTime. */
        public final List<JsonObject> batteries = new ArrayList<>();
        /** baseId, vehicleNo, version, plateNo ("" until bound), state (0 waiting, 1 lent out,
         * 2 faulty), createTime. */
        public final List<JsonObject> vehicles = new ArrayList<>();
        public final List<String> verifyTickets = new ArrayList<>();

        Station(String mobile) {
            this.mobile = mobile;
        }
    }

    // From the data file. Orders: state 0 waiting for hand-out, 1 lent out, 2 returned.
    public final JsonObject appVersion;
    public final List<JsonObject> cabinets, orders, returnOrders, swapRecords, userCommissions;

    public final Map<String, String> smsCodes = new HashMap<>();       // mobile -> code
    public final Map<String, String> tokens = new HashMap<>();         // token -> mobile
    public final Map<String, Station> stations = new LinkedHashMap<>(); // mobile -> station
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();  // stored file name -> bytes
    public final List<JsonObject> returns = new ArrayList<>();         // siteConfirmReturn records, newest first

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 1;
    private HttpServer server;

    public StationServer(File dataFile) {
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + dataFile, e);
        }
        appVersion = data.getAsJsonObject("appVersion");
        cabinets = list(data, "cabinets");
        orders = list(data, "orders");
        returnOrders = list(data, "returnOrders");
        swapRecords = list(data, "swapRecords");
        userCommissions = list(data, "userCommissions");
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/stationserver/station-data.json");
        int bound = new StationServer(dataFile).start(port);
        System.out.println("StationServer listening on http://127.0.0.1:" + bound + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, String> fileNames = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readParams(exchange, p, fileNames, files);
            String path = exchange.getRequestURI().getPath().substring(1);
            answer = answer(path, p, fileNames, files, exchange.getRequestHeaders().getFirst("stoken"));
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("500", "服务器内部错误");
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> p, Map<String, String> fileNames,
                                       Map<String, byte[]> files, String token) {
        switch (path) {
            case "sms/v1/sendSmsCode": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                // No text message goes to the phone here, as it would from a real SMS code
                // service. The code is only printed and returned as the module, so login works
                // without a handset.
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok(code);
            }
            case "user/v1/siteLogin": {
                String mobile = p.get("mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(p.get("smsCode"))) return fail("验证码错误");
                smsCodes.remove(mobile);
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, mobile);
                if (!stations.containsKey(mobile)) stations.put(mobile, new Station(mobile));
                return ok(newToken);
            }
            case "file/fileUpload": {
                String part = files.containsKey("file") ? "file" : "files";
                if (!files.containsKey(part)) return fail("未收到上传的文件");
                String original = fileNames.get(part);
                String ext = original != null && original.contains(".")
                        ? original.substring(original.lastIndexOf('.')) : "";
                String name = UUID.randomUUID().toString().replace("-", "") + ext;
                uploads.put(name, files.get(part));
                return ok(obj("fileName", name, "filePath", "upload/"));
            }
            case "appVersion/v1/lastAppVersion":
                return ok(appVersion);
        }
        if (!path.contains("authSApi")) return fail("404", "接口不存在：" + path);
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null) return fail("8003", "登录已失效，请重新登录");
        Station st = stations.get(mobile);
        switch (path) {
            case "user/v1/authSApi/logout":
                tokens.remove(token);
                return ok("退出成功");
            case "site/info/v1/authSApi/getSitePageInfo":
                if (st.state == null) return ok(null);
                return ok(obj("state", st.state, "siteName", st.siteName, "siteNo", st.siteNo,
                        "invitationCode", st.invitationCode, "boundState", st.cabinetBoxNo == null ? 1 : 0,
                        "confirmState", st.confirmState, "sitePeople", st.sitePeople, "siteMobile", st.mobile));
            case "site/info/v3/authSApi/registerSite": {
                for (String key : Arrays.asList("userName", "cardNo", "siteName", "addressInfo",
                        "longitude", "latitude", "imageName")) {
                    if (empty(p.get(key))) return fail("请填写完整的车点信息");
                }
                if (p.get("cardNo").length() != 18) return fail("身份证号码有误");
                st.sitePeople = p.get("userName");
                st.cardNo = p.get("cardNo");
                st.siteName = p.get("siteName");
                st.address = p.get("address");
                st.addressInfo = p.get("addressInfo");
                st.longitude = p.get("longitude");
                st.latitude = p.get("latitude");
                st.imageName = p.get("imageName");
                if (st.siteNo == null) {
                    st.siteNo = String.format("QD%06d", nextId++);
                    st.invitationCode = String.format("%06d", random.nextInt(1000000));
                }
                st.state = "1";
                return ok("车点注册成功");
            }
            case "site/info/v1/authSApi/changeBusinessState": {
                if (st.state == null) return fail("车点尚未注册");
                String now = p.get("nowState");
                if (!st.state.equals(now)) return fail("车点状态已变化，请刷新");
                if ("1".equals(now)) {
                    st.state = "3";
                    return ok("车点已暂停营业");
                } else if ("3".equals(now)) {
                    st.state = "1";
                    return ok("车点已开始营业");
                }
                return fail("车点当前状态不能切换");
            }
            case "site/info/v1/authSApi/boundCabinet": {
                JsonObject cabinet = find(cabinets, "cabinetBoxNo", p.get("cabinetBoxNo"));
                if (cabinet == null) return fail("机柜编号不存在");
                for (Station other : stations.values()) {
                    if (other != st && p.get("cabinetBoxNo").equals(other.cabinetBoxNo)) {
                        return fail("该机柜已被其他车点绑定");
                    }
                }
                st.cabinetBoxNo = p.get("cabinetBoxNo");
                return ok("绑定成功");
            }
            case "site/info/v1/authSApi/siteCabinet":
                if (st.cabinetBoxNo == null) return fail("车点未绑定机柜");
                return ok(find(cabinets, "cabinetBoxNo", st.cabinetBoxNo));
            case "site/info/v1/authSApi/removeBound":
                if (st.cabinetBoxNo == null) return fail("车点未绑定机柜");
                st.cabinetBoxNo = null;
                return ok("解除绑定成功");
            case "site/info/v1/authSApi/cutScreen":
                if (st.cabinetBoxNo == null) return fail("车点未绑定机柜");
                return ok(str(find(cabinets, "cabinetBoxNo", st.cabinetBoxNo), "cabinCount"));
            case "site/info/v1/authSApi/openCabin": {
                if (st.cabinetBoxNo == null) return fail("车点未绑定机柜");
                int count = find(cabinets, "cabinetBoxNo", st.cabinetBoxNo).get("cabinCount").getAsInt();
                int cabinNo = intParam(p, "cabinNo", 0);
                if (cabinNo < 1 || cabinNo > count) return fail("舱门编号超出范围（1-" + count + "）");
                // The cabin number is only recorded in openedCabins and no cabinet hardware is
                // reached, so this success answer does not mean a door opened.
                st.openedCabins.add(cabinNo);
                return ok("开仓指令已发送");
            }
            case "site/info/v1/authSApi/getVerifyToken": {
                String ticketId = UUID.randomUUID().toString().replace("-", "");
                st.verifyTickets.add(ticketId);
                return ok(obj("token", UUID.randomUUID().toString().replace("-", ""), "ticketId", ticketId));
            }
            case "site/info/v1/authSApi/getVerifyState":
                if (!st.verifyTickets.contains(p.get("ticketId"))) return fail("认证单号无效");
                // Every ticket issued by getVerifyToken gets this failure. Nothing here ever
                // reports a passed check, where a real verification service could.
                return fail("实名认证未通过");
            case "site/battery/v1/authSApi/add": {
                String batteryNo = p.get("batteryNo");
                if (empty(batteryNo)) return fail("请输入电池编号");
                for (Station s : stations.values()) {
                    if (find(s.batteries, "batteryNo", batteryNo) != null) return fail("该电池已添加，请勿重复添加");
                }
                st.batteries.add(obj("batteryNo", batteryNo, "state", 0, "createTime", now("yyyy-MM-dd")));
                return ok("添加成功");
            }
            case "site/battery/v3/authSApi/list":
                return ok(page(filter(st.batteries, "state", p.get("state")), p));
            case "site/battery/v1/authSApi/batteryNum":
                return ok(obj("batteryWaitNum", filter(st.batteries, "state", "0").size(),
                        "batteryRentNum", filter(st.batteries, "state", "1").size(),
                        "cabinetBatteryNum", filter(st.batteries, "state", "2").size(),
                        "batteryTroubleNum", filter(st.batteries, "state", "3").size()));
            case "site/info/v3.3/authSApi/vehicle/add": {
                String vehicleNo = p.get("vehicleNo");
                if (empty(vehicleNo)) return fail("请输入车架号");
                for (Station s : stations.values()) {
                    if (find(s.vehicles, "vehicleNo", vehicleNo) != null) return fail("该车辆已添加，请勿重复添加");
                }
                st.vehicles.add(obj("baseId", nextId++, "vehicleNo", vehicleNo, "version", p.get("version"),
                        "plateNo", "", "state", 0, "createTime", now("yyyy-MM-dd")));
                return ok("添加成功");
            }
            case "site/vehicle/v1/authSApi/list":
                return ok(page(vehicles(st, intParam(p, "state", -1)), p));
            case "site/vehicle/v1/authSApi/update": {
                JsonObject vehicle = find(st.vehicles, "baseId", p.get("baseId"));
                if (vehicle == null) return fail("车辆不存在");
                if (empty(p.get("plateNo"))) return fail("请输入车牌号");
                for (Station s : stations.values()) {
                    JsonObject same = find(s.vehicles, "plateNo", p.get("plateNo"));
                    if (same != null && same != vehicle) return fail("该车牌号已被使用");
                }
                vehicle.addProperty("plateNo", p.get("plateNo"));
                return ok("绑定成功");
            }
            case "site/vehicle/v1/authSApi/vehicleNum":
                return ok(obj("vehicleWaitApplyNum", vehicles(st, -1).size(),
                        "vehicleWaitNum", vehicles(st, 0).size(), "vehicleRentNum", vehicles(st, 1).size(),
                        "vehicleTroubleNum", vehicles(st, 2).size()));
            case "site/battery/v1/authSApi/site/getRentBatteryList": {
                String userMobile = p.get("userMobile");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : filter(orders, "state", p.get("state"))) {
                    if (empty(userMobile) || str(o, "userMobile").contains(userMobile)) rows.add(o);
                }
                return ok(page(rows, p));
            }
            case "site/battery/v1/authSApi/rentOrReturn": {
                JsonObject o = find(orders, "orderId", p.get("orderId"));
                if (o == null) return fail("订单不存在");
                if ("0".equals(str(o, "state"))) {
                    o.addProperty("state", 1);
                    if (empty(str(o, "startDate"))) o.addProperty("startDate", now("yyyy-MM-dd"));
                    if (empty(str(o, "endDate"))) o.addProperty("endDate", monthsLater(intOf(o, "productNum")));
                    o.addProperty("opImgs", p.get("opImgs"));
                    o.addProperty("opNote", p.get("opNote"));
                    setStock(st, o, 1);
                    return ok("发放成功");
                } else if ("1".equals(str(o, "state"))) {
                    o.addProperty("returnImgs", p.get("opImgs"));
                    o.addProperty("returnNote", p.get("opNote"));
                    returnOrder(st, o);
                    return ok("归还成功");
                }
                return fail("订单已完成");
            }
            case "site/battery/v1/authSApi/judgeReturnOrder": {
                JsonObject o = lentOut(p.get("codeNo"), p.get("type"));
                if (o == null) {
                    return fail("1".equals(p.get("type")) ? "未找到该电池的租借订单" : "未找到该车辆的租借订单");
                }
                return ok(obj("userId", o.get("userId"), "codeNo", p.get("codeNo"),
                        "userMobile", str(o, "userMobile")));
            }
            case "site/battery/v1/authSApi/confirmReturn": {
                JsonObject o = lentOut(p.get("codeNo"), p.get("type"));
                if (o == null || !str(o, "userId").equals(p.get("userId"))) {
                    return fail("未找到该用户的租借订单");
                }
                returnOrder(st, o);
                return ok("归还成功");
            }
            case "site/info/v3.3/authSApi/getRentManageList": {
                boolean vehicle = "2".equals(p.get("type"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : filter(orders, "state", "1")) {
                    if (empty(str(o, "vehicleNo")) == vehicle) continue;
                    rows.add(obj("mobile", str(o, "userMobile"),
                            "goodsNo", str(o, vehicle ? "plateNo" : "batteryNo"), "startDate", str(o, "startDate"), "endDate", str(o, "endDate")));
                }
                return ok(page(rows, p));
            }
            case "site/order/v3.3/authSApi/returnOrderInfo": {
                JsonObject r = find(returnOrders, "userProductOrderId", p.get("userProductOrderId"));
                if (r == null || !str(r, "mobile").equals(p.get("mobile"))) return fail("未找到该用户的归还订单");
                if (r.has("returnTime")) return fail("该订单已归还");
                return ok(obj("userName", str(r, "userName"), "orderNo", str(r, "orderNo"),
                        "orderDetails", r.get("orderDetails")));
            }
            case "site/order/v3.3/authSApi/siteConfirmReturn":
                return confirmReturnOrder(st, ids(p.get("usageOrderRecordIds")),
                        ids(p.get("noUsageOrderRecordIds")), p.get("routeKey"), p.get("remark"));
            case "site/order/v3.3/authSApi/getReturnData": {
                String m = p.get("mobile");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : returns) {
                    if (!st.mobile.equals(str(r, "siteMobile"))) continue;
                    if (empty(m) || str(r, "mobile").contains(m)) rows.add(r);
                }
                return ok(page(rows, p));
            }
            case "site/info/v3.3/authSApi/siteCommissionInfo":
                return ok(obj("exChangeCommissionAmount", sum(swapRecords, "exchangeCommission"),
                        "exChangeCount", swapRecords.size(),
                        "userCommissionAmount", sum(userCommissions, "commission"),
                        "exChangeOrderRecordDtos", swapRecords, "userOrderRecordDtos", userCommissions));
        }
        return fail("404", "接口不存在：" + path);
    }

    /** siteConfirmReturn: all ids must be items of one open return order; records the return. */
    private Map<String, Object> confirmReturnOrder(Station st, List<String> returned, List<String> missing,
                                                   String routeKey, String remark) {
        List<String> all = new ArrayList<>(returned);
        all.addAll(missing);
        JsonObject order = null;
        for (JsonObject r : returnOrders) {
            if (!all.isEmpty() && find(list(r, "orderDetails"), "usageOrderRecordId", all.get(0)) != null) {
                order = r;
            }
        }
        if (order == null) return fail("归还物品有误");
        List<JsonObject> items = list(order, "orderDetails");
        for (String id : all) {
            if (find(items, "usageOrderRecordId", id) == null) return fail("归还物品有误");
        }
        if (order.has("returnTime")) return fail("该订单已归还");
        // The app shows returnThing under "未归还" (missing) and counts both lists as expected.
        JsonArray back = new JsonArray(), lost = new JsonArray();
        BigDecimal fine = BigDecimal.ZERO;
        boolean vehicle = false;
        for (JsonObject item : items) {
            String id = str(item, "usageOrderRecordId");
            vehicle |= "2".equals(str(item, "equipSort"));
            JsonObject thing = obj("thingName", str(item, "thingName"), "thingCount", "1");
            if (!returned.contains(id)) {
                lost.add(thing);
                if (!empty(str(item, "fine"))) fine = fine.add(new BigDecimal(str(item, "fine")));
            } else {
                back.add(thing);
            }
        }
        order.addProperty("returnTime", now("yyyy-MM-dd HH:mm:ss"));
        returns.add(0, obj("type", vehicle ? 2 : 1, "name", str(order, "userName"), "mobile", str(order, "mobile"),
                "noReturnThing", back, "returnThing", lost, "totalFine", fine.toPlainString(),
                "remark", remark == null ? "" : remark,
                "routeKey", routeKey, "siteMobile", st.mobile, "returnTime", str(order, "returnTime")));
        return ok("归还成功");
    }

    /** A lent-out order holding that battery (type 1) or vehicle frame number (type 2). */
    private JsonObject lentOut(String codeNo, String type) {
        return find(filter(orders, "state", "1"), "1".equals(type) ? "batteryNo" : "vehicleNo", codeNo);
    }

    private void returnOrder(Station st, JsonObject o) {
        o.addProperty("state", 2);
        o.addProperty("returnDate", now("yyyy-MM-dd"));
        setStock(st, o, 0);
    }

    /** The station's own battery and vehicle of an order follow it: 1 lent out, 0 back in stock. */
    private void setStock(Station st, JsonObject order, int state) {
        JsonObject battery = find(st.batteries, "batteryNo", str(order, "batteryNo"));
        if (battery != null) battery.addProperty("state", state);
        JsonObject vehicle = find(st.vehicles, "vehicleNo", str(order, "vehicleNo"));
        if (vehicle != null) vehicle.addProperty("state", state);
    }

    /** State -1: vehicles without a plate; else vehicles with a plate in that state. */
    private List<JsonObject> vehicles(Station st, int state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : st.vehicles) {
            boolean plated = !empty(str(v, "plateNo"));
            if (state == -1 ? !plated : plated && str(v, "state").equals(String.valueOf(state))) rows.add(v);
        }
        return rows;
    }

    // ---- request reading: query string, url-encoded form or multipart form ----

    private static void readParams(HttpExchange exchange, Map<String, String> p,
                                   Map<String, String> fileNames, Map<String, byte[]> files) throws IOException {
        readForm(exchange.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);  // one char per byte
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = headerAttr(head, "name");
                String fileName = headerAttr(head, "filename");
                if (fileName != null) {
                    fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8));
                    files.put(name, bytes);
                } else {
                    p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void readForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String headerAttr(String head, String attr) {
        Matcher m = Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- answers and small helpers ----

    private static Map<String, Object> ok(Object module) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("resultCode", "200");
        answer.put("errorMessage", "");
        answer.put("module", module);
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        return fail("1001", message);
    }

    private static Map<String, Object> fail(String resultCode, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("resultCode", resultCode);
        answer.put("errorMessage", message);
        return answer;
    }

    /** A JSON object from key, value pairs. */
    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The text of a field, "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        return empty(str(o, key)) ? 0 : Integer.parseInt(str(o, key));
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (value != null && str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows) {
            if (str(o, key).equals(value)) found.add(o);
        }
        return found;
    }

    /** Page numbers start at 1; rows per page default to 20. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int size = Math.max(1, intParam(p, "rows", 20));
        int from = (Math.max(1, intParam(p, "page", 1)) - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            if (!empty(str(o, key))) total = total.add(new BigDecimal(str(o, key)));
        }
        return total.toPlainString();
    }

    private static List<String> ids(String commaList) {
        List<String> ids = new ArrayList<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String monthsLater(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
