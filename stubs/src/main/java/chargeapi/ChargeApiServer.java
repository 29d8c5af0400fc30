/*
 * Stands in for the charge API server that the charge library (com.solsario.charge.library) calls.
 * POST <base>/purchase takes the order as a JSON body and answers as ApiClient reads it; the bank
 * gateway address of a new order is a page on this server. A billing stand-in: no bank is involved
 * and every order stays unpaid.
 */
package chargeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeApiServer {

    // the library's error codes (ApiClient)
    static final int ERROR_UNSOFFICIENT_INFO = -3;
    static final int ERROR_MLT_INVALID_PRICE = -50;
    static final int ERROR_INVALID_PHONE_NUMBER = -51;

    private final HttpServer server;
    /** token -> user id of every caller that has had a token */
    private final Map<String, String> users = new HashMap<>();
    /** orders by number - 1: the order's page text */
    private final List<String> orders = new ArrayList<>();

    private ChargeApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one). */
    public static ChargeApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ChargeApiServer charge = new ChargeApiServer(http);
        http.createContext("/api/purchase", exchange -> charge.purchase(exchange));
        http.createContext("/pay/", exchange -> charge.gateway(exchange));
        http.start();
        return charge;
    }

    /** The address to put in the system property charge.api.base. */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts the server on the port given as the first argument (a free one when none). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && args[0] != null ? Integer.parseInt(args[0]) : 0;
        System.out.println("charge API stand-in: " + start(port).baseAddress());
    }

    private synchronized void purchase(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain", "POST only");
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            JSONObject order = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String phone = order.optString("phone");
            int amount = order.optInt("amount", -1);
            if (!order.has("appid") || !order.has("type") || !order.has("operator")) {
                answer.put("error", true).put("msg", ERROR_UNSOFFICIENT_INFO);
            } else if (!phone.matches("09[0-9]{9}")) {
                answer.put("error", true).put("msg", ERROR_INVALID_PHONE_NUMBER);
            } else if (amount < 10000 || amount > 2500000) {
                answer.put("error", true).put("msg", ERROR_MLT_INVALID_PRICE);
            } else {
                JSONObject data = new JSONObject();
                String token = exchange.getRequestHeaders().getFirst("token");
                String userId = token == null ? null : users.get(token);
                if (userId == null || !userId.equals(exchange.getRequestHeaders().getFirst("usrid"))) {
                    // a first request: the caller gets its token and user id
                    token = UUID.randomUUID().toString();
                    userId = String.valueOf(users.size() + 1);
                    users.put(token, userId);
                    data.put("token", token).put("usrid", userId);
                }
                int number = orders.size() + 1;
                orders.add("سفارش شماره " + number + ": شارژ " + amount + " ریال برای " + phone
                        + " (اپراتور " + order.getInt("operator") + "، کاربر " + userId + ")");
                data.put("order", number);
                data.put("gateway", "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/" + number);
                answer.put("error", false).put("data", data);
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", "body is not a JSON object");
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }

    /** The bank gateway page of an order: it only says that the order is unpaid. */
    private synchronized void gateway(HttpExchange exchange) throws IOException {
        int number;
        try {
            number = Integer.parseInt(exchange.getRequestURI().getPath().substring("/pay/".length()));
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number < 1 || number > orders.size()) {
            send(exchange, 404, "text/plain", "no such order");
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<html dir=\"rtl\"><body><p>"
                + orders.get(number - 1)
                + "</p><p>پرداخت نشده است: این درگاه جایگزین آزمایشی است و پرداختی انجام نمی‌شود.</p></body></html>");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
