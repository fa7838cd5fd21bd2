/*
 * Stand-in for the app's backend hosts (store and order APIs, search, the Correios-style freight service, the
 * accounts/passport sign-in, the payment API, and the Firestore documents).
 * A small local server on the JDK's HTTP server: the app's `ecommerce.backend` setting sends https://HOST/PATH?Q to
 * <this server>/HOST/PATH?Q, and Firestore documents come as /firestore/<collection>[/<document>].
 * Its data is read from stubs/backend/seed.json (system property `backend.seed` overrides the path) and kept in
 * memory while it runs. Store logic is real; sign-in and payments are plain stand-ins: payments stay pending
 * (unpaid) unless a test changes them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.of("America/Sao_Paulo");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String MANA_CATEGORY = "74";

    /** The hosts the app names for its store, order and search APIs (they share one logic). */
    private static final Set<String> STORE = Set.of("api-beta.shop.example", "ecommerce-api.example",
            "store-beta.example", "store.example", "api-beta.store.example", "api.store.example", "api.shop.example",
            "api.example", "ecommerce-api-beta.example", "shop-api.example", "ecommerce-api-beta.ralrilia.com.br");
    private static final Set<String> ACCOUNTS = Set.of("accounts-beta.shop.example");
    private static final Set<String> PASSPORT = Set.of("passport.example");
    private static final Set<String> SIGNUP = Set.of("passaporte-beta.example");
    private static final Set<String> PAYMENTS = Set.of("payments.example", "paymenthub.example");

    private record Req(String method, String host, String path, String tail, Map<String, String> query,
                       String body, String authorization) {
        JsonObject json() {
            String b = body.trim();
            if (b.startsWith("{")) return JsonParser.parseString(b).getAsJsonObject();
            JsonObject form = new JsonObject();           // application/x-www-form-urlencoded
            if (!b.isEmpty()) parseQuery(b).forEach(form::addProperty);
            return form;
        }
    }

    private record Reply(int status, JsonElement body) {}

    private interface Handler { Reply handle(Req r); }

    private record Route(Set<String> hosts, String path, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>(), addresses = new ArrayList<>(),
            comments = new ArrayList<>(), orders = new ArrayList<>(), warnMe = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<String, JsonObject> carts = new HashMap<>(), payments = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>(), digitalTokens = new HashMap<>();
    private final Map<String, LocalDateTime> postalTokens = new HashMap<>();
    private Clock clock = Clock.systemUTC();
    private int nextOrder = 500001, nextAccount = 1001, nextComment = 1, nextAddress = 1;

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        seed = JsonParser.parseString(Files.readString(Path.of(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : seed.getAsJsonArray("products")) products.put(i(p, "id"), p.getAsJsonObject().deepCopy());
        seed.getAsJsonArray("accounts").forEach(a -> accounts.add(a.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("addresses").forEach(a -> addresses.add(a.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("comments").forEach(c -> comments.add(c.getAsJsonObject().deepCopy()));
        accounts.forEach(a -> nextAccount = Math.max(nextAccount, i(a, "id") + 1));
        addresses.forEach(a -> nextAddress = Math.max(nextAddress, i(a, "id_endereco") + 1));
        comments.forEach(c -> nextComment = Math.max(nextComment, i(c, "id") + 1));
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            fillOrder(o, o.getAsJsonArray("itens"), 0.0, d(o, "frete"));
            orders.add(o);
            nextOrder = Math.max(nextOrder, Integer.parseInt(s(o, "idPedido")) + 1);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test hooks (never reachable over HTTP)

    /** The stand-in's record of a payment (its "status" among its fields), or null; lock the server to change it. */
    public synchronized JsonObject payment(String paymentId) {
        return payments.get(paymentId);
    }

    /** The id of the last payment created, or null. */
    public synchronized String lastPaymentId() {
        return payments.keySet().stream().reduce((a, b) -> b).orElse(null);
    }

    /** Hands an order to the carrier with the given tracking number. False if there is no such order. */
    public synchronized boolean shipOrder(String orderId, String objectNumber) {
        JsonObject order = order(orderId);
        if (order == null) return false;
        order.addProperty("numero_objeto", objectNumber);
        setStatus(order, 6, "Enviado", "Pedido entregue à transportadora");
        return true;
    }

    /** The "warn me when available" requests received so far. */
    public synchronized List<JsonObject> warnMeRequests() {
        return warnMe.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** Sets the clock used for purchase hours, dates and schedules. */
    public synchronized void setClock(Clock clock) { this.clock = clock; }

    /** Replaces a Firestore document (e.g. app_updates/android) with the given JSON object. */
    public synchronized void setDocument(String collection, String id, String json) {
        seed.getAsJsonObject("firestore").getAsJsonObject(collection).add(id, JsonParser.parseString(json));
    }

    // ---------------------------------------------------------------- plumbing

    private void exchange(HttpExchange ex) throws IOException {
        String target = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        if (target.startsWith("/img/")) { image(ex, target); return; }
        Reply reply = handle(ex.getRequestMethod(), target, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                ex.getRequestHeaders().getFirst("Authorization"));
        // The seed names its pictures http://127.0.0.1/img/<name>; they are served by this server, on its own port.
        byte[] out = (reply.body == null ? "" : GSON.toJson(reply.body).replace(IMG, url() + "/img/")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static final String IMG = "http://127.0.0.1/img/";

    /** A placeholder picture for /img/<name>: one solid shape, its colour taken from the name. */
    private static void image(HttpExchange ex, String target) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 160, 160);
        g.setColor(java.awt.Color.getHSBColor(Math.floorMod(target.hashCode(), 360) / 360f, 0.55f, 0.8f));
        if (target.contains("banner")) g.fillRect(0, 20, 160, 120); else g.fillOval(10, 10, 140, 140);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) { png.writeTo(os); }
    }

    private Reply handle(String method, String target, String body, String authorization) {
        try {
            int q = target.indexOf('?');
            String raw = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/");
            String[] seg = raw.replaceFirst("^/", "").split("/", 2);
            String host = decode(seg[0]).trim().toLowerCase(Locale.ROOT);
            String path = seg.length > 1 ? decode(seg[1]).replaceFirst("^v1/", "").replaceFirst("/$", "") : "";
            Req req = new Req(method, host, path, null, q < 0 ? Map.of() : parseQuery(target.substring(q + 1)), body, authorization);
            synchronized (this) { return dispatch(req); }
        } catch (RuntimeException e) {
            return error(400, "Requisição inválida: " + e.getMessage());
        }
    }

    private static String decode(String pathPart) { return URLDecoder.decode(pathPart.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private Reply dispatch(Req r) {
        if (r.host.equals("firestore")) return firestore(r.path);
        for (Route route : routes) {
            if (!route.hosts.contains(r.host)) continue;
            if (route.path.equals(r.path)) return route.handler.handle(r);
            if (route.path.endsWith("/*") && r.path.startsWith(route.path.substring(0, route.path.length() - 1))
                    && r.path.length() > route.path.length() - 1 && !r.path.substring(route.path.length() - 1).contains("/")) {
                Req t = new Req(r.method, r.host, r.path, r.path.substring(route.path.length() - 1), r.query, r.body, r.authorization);
                return route.handler.handle(t);
            }
        }
        return error(404, "Não encontrado: /" + r.host + "/" + r.path);
    }

    private void on(Set<String> hosts, String path, Handler h) { routes.add(new Route(hosts, path, h)); }

    private void routes() {
        // store
        on(STORE, "product/store.json", r -> ok(list(storeProducts())));
        on(STORE, "product/vitrine.json", r -> ok(list(ints(seed.getAsJsonArray("showcase")).stream()
                .map(products::get).filter(p -> p != null && !isGift(p)).toList())));
        on(STORE, "product/products.json", this::productsSearch);
        on(STORE, "product/banners.json", r -> ok(banners()));
        on(STORE, "product/lastPurchasesProducts.json", this::lastPurchases);
        on(STORE, "order/getCupomListV2.json", this::coupons);
        on(STORE, "product/setFavorite.json", this::setFavorite);
        on(STORE, "product/getFavorite.json", r -> ok(list(favoriteProducts(i(r.json(), "id_cliente")))));
        on(STORE, "product/category.json", r -> ok(seed.getAsJsonArray("categories").deepCopy()));
        on(STORE, "product/productsClassificationLoja.json", this::classification);
        on(STORE, "search", r -> ok(list(search(r.query.getOrDefault("query", ""), storeProducts()))));
        on(STORE, "search/ia", r -> ok(list(searchLoose(r.query.getOrDefault("query", "")))));
        // product screen
        on(STORE, "product/warnMe.json", this::warnMe);
        on(STORE, "product/signatureDate.json", r -> ok(subscriptionDates(i(r.json(), "value"))));
        on(STORE, "product/comments.json", r -> productComments(intParam(r, "id_produto")));
        on(STORE, "product/commentsClient.json", this::commentsClient);
        on(STORE, "product/comment.json", this::setComment);
        on(STORE, "product/relations.json", r -> ok(list(relations(i(r.json(), "id_produto")))));
        on(STORE, "product/bestSellers.json", r -> ok(list(storeProducts().stream()
                .sorted(Comparator.comparingInt((JsonObject p) -> i(p, "qtdSales")).reversed())
                .limit(Math.max(1, i(r.json(), "top", 10))).toList())));
        on(STORE, "auth/token.json", this::digitalLogin);
        // cart, freight, orders
        on(STORE, "order/tokenCorreios.json", r -> postalToken());
        on(STORE, "order/dataCorreios.json", this::deliveryTime);
        on(STORE, "order/captureFreight.json", this::freight);
        on(STORE, "order/giftsPerValue.json", this::gifts);
        on(STORE, "order/restrictProducts.json", r -> ok(seed.getAsJsonArray("restricted").deepCopy()));
        on(STORE, "order/shippingWayMana.json", r -> ok(manaWays()));
        on(STORE, "order/shippingValueMana.json", this::manaShippingValue);
        on(STORE, "order/saveCart.json", this::saveCart);
        on(STORE, "order/getCart.json", this::getCart);
        on(STORE, "order/getSunset.json", this::sunset);
        on(STORE, "order/createOrder.json", this::createOrder);
        on(STORE, "order/ordersByEmail.json", this::ordersByEmail);
        on(STORE, "order/getFreightObject.json", this::track);
        // addresses and churches
        on(STORE, "order/addressCustomer.json", r -> ok(list(addresses.stream()
                .filter(a -> s(a, "email").equalsIgnoreCase(s(r.json(), "email").trim())).toList())));
        on(STORE, "order/cityByUf.json", this::cities);
        on(STORE, "order/churches.json", this::churches);
        on(STORE, "order/cep.json", r -> cep(r, false));
        on(STORE, "order/cepBackup.json", r -> cep(r, true));
        // payments
        on(STORE, "order/availablePayments.json", r -> ok(seed.getAsJsonArray("paymentMethods").deepCopy()));
        on(STORE, "order/registerPix.json", this::registerPix);
        on(STORE, "order/registerStatusPix.json", this::registerStatusPix);
        on(STORE, "order/registerStatusCard.json", this::registerStatusCard);
        on(PAYMENTS, "payments", this::createPayment);
        on(PAYMENTS, "payments/*", r -> paymentStatus(r.tail));
        // sign-in
        on(STORE, "order/deleteCustomer.json", this::deleteCustomer);
        on(ACCOUNTS, "v2/signin.json", this::signin);
        on(ACCOUNTS, "v2/recover.json", this::recover);
        on(PASSPORT, "sso/verify.json", this::verify);
        on(SIGNUP, "v2/signup.json", this::signup);
    }

    // ---------------------------------------------------------------- catalogue

    private boolean isGift(JsonObject p) { return i(p, "id_brinde_gsa") != 0; }

    /** The store's own catalogue: no gifts, no Maná kits (those have their own screen). */
    private List<JsonObject> storeProducts() {
        return products.values().stream().filter(p -> !isGift(p) && !s(p, "categoria").equals(MANA_CATEGORY))
                .sorted(Comparator.comparingInt(p -> i(p, "ordem"))).toList();
    }

    private JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(p -> a.add(p.deepCopy()));
        return a;
    }

    private static String norm(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).trim();
    }

    /** Title matches first, then id, then author; accents and case ignored. An empty query gives everything. */
    private List<JsonObject> search(String query, List<JsonObject> in) {
        String q = norm(query);
        if (q.isEmpty()) return in;
        LinkedHashSet<JsonObject> out = new LinkedHashSet<>();
        in.stream().filter(p -> norm(s(p, "title")).contains(q)).forEach(out::add);
        in.stream().filter(p -> s(p, "id").contains(q)).forEach(out::add);
        in.stream().filter(p -> norm(s(p, "author_name")).contains(q)).forEach(out::add);
        return new ArrayList<>(out);
    }

    /** The looser fallback search: any word of the query in title, author, description or detail, best first. */
    private List<JsonObject> searchLoose(String query) {
        List<String> words = List.of(norm(query).split("[^a-z0-9]+")).stream().filter(w -> w.length() > 2).toList();
        Map<JsonObject, Long> score = new LinkedHashMap<>();
        for (JsonObject p : storeProducts()) {
            List<String> text = List.of(norm(s(p, "title") + " " + s(p, "author_name") + " " + s(p, "description") + " "
                    + s(p, "detail")).split("[^a-z0-9]+"));
            long n = words.stream().filter(w -> text.stream().anyMatch(t -> t.startsWith(w))).count();
            if (n > 0) score.put(p, n);
        }
        return score.entrySet().stream().sorted(Map.Entry.<JsonObject, Long>comparingByValue().reversed()
                .thenComparing(e -> -i(e.getKey(), "qtdSales"))).map(Map.Entry::getKey).toList();
    }

    private Reply productsSearch(Req r) {
        JsonObject b = r.json();
        int category = i(b, "id_categoria");
        List<JsonObject> in = storeProducts().stream().filter(p -> category == 0 || i(p, "categoria") == category).toList();
        return ok(list(search(s(b, "id_produto"), in)));
    }

    private Reply classification(Req r) {
        JsonObject b = r.json();
        int category = i(b, "id_categoria"), sub = i(b, "id_subcategoria");
        return ok(list(products.values().stream().filter(p -> !isGift(p) && i(p, "categoria") == category
                && (sub == 0 || i(p, "subcategoria") == sub)).sorted(Comparator.comparingInt(p -> i(p, "ordem"))).toList()));
    }

    private JsonArray banners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonObject p = products.get(i(b, "id_produto"));
            if (p != null) for (String k : List.of("title", "description", "author_name", "price", "promocional_price", "image"))
                if (p.has(k) && !b.has(k)) b.add(k, p.get(k));
            out.add(b);
        }
        return out;
    }

    /** Products bought together with the given one, newest orders first; else the most recently bought. */
    private Reply lastPurchases(Req r) {
        JsonObject b = r.json();
        int id = i(b, "id_product"), top = i(b, "top", 10);
        List<JsonObject> newest = new ArrayList<>(orders);
        java.util.Collections.reverse(newest);
        List<JsonObject> with = newest.stream().filter(o -> itemIds(o).contains(id)).toList();
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        (with.isEmpty() ? newest : with).forEach(o -> ids.addAll(itemIds(o)));
        ids.remove(id);
        return ok(list(ids.stream().map(products::get).filter(p -> p != null && !isGift(p)).limit(top).toList()));
    }

    private List<Integer> itemIds(JsonObject order) {
        List<Integer> ids = new ArrayList<>();
        order.getAsJsonArray("itens").forEach(it -> ids.add(i(it, "id_produto")));
        return ids;
    }

    private List<JsonObject> relations(int id) {
        JsonObject p = products.get(id);
        if (p == null) return List.of();
        List<JsonObject> out = new ArrayList<>();
        storeProducts().stream().filter(o -> i(o, "id") != id && i(o, "subcategoria") == i(p, "subcategoria")).forEach(out::add);
        storeProducts().stream().filter(o -> i(o, "id") != id && i(o, "categoria") == i(p, "categoria") && !out.contains(o)).forEach(out::add);
        return out.stream().limit(10).toList();
    }

    // ---------------------------------------------------------------- coupons, favourites, gifts, subscriptions

    private boolean couponValid(JsonObject c) {
        LocalDate today = LocalDate.now(clock.withZone(ZONE));
        return i(c, "disponivel") == 1 && !today.isBefore(LocalDate.parse(s(c, "data_inicial"), DAY))
                && !today.isAfter(LocalDate.parse(s(c, "data_final"), DAY));
    }

    /** Coupons in force; `identificador` (a code, or a list of codes or coupons) narrows the list. */
    private Reply coupons(Req r) {
        JsonElement id = r.json().get("identificador");
        Set<String> wanted = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (id != null && id.isJsonPrimitive()) wanted.add(id.getAsString().trim());
        if (id != null && id.isJsonArray()) for (JsonElement e : id.getAsJsonArray())
            wanted.add(e.isJsonObject() ? s(e.getAsJsonObject(), "cupom") : e.getAsString());
        wanted.remove("");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!couponValid(c) || (!wanted.isEmpty() && !wanted.contains(s(c, "cupom")))) continue;
            JsonObject o = c.deepCopy();
            o.remove("itens");
            o.addProperty("ativo", "1");
            List<Integer> ids = ints(c.getAsJsonArray("itens"));
            o.addProperty("itensAplicaveis", ids.stream().map(String::valueOf).collect(Collectors.joining(",")));
            JsonArray items = new JsonArray();
            int n = 0;
            for (int pid : ids) {
                JsonObject p = products.get(pid);
                if (p == null) continue;
                JsonObject it = p.deepCopy();
                it.remove("promocional_price");        // couponsItens carry it as promocionalPrice
                it.add("promocionalPrice", p.get("promocional_price"));
                it.add("assinatura", p.get("Assinatura"));
                it.addProperty("id_cupom_item", i(c, "cupomId") * 100 + (++n));
                it.addProperty("id_cupom_config", i(c, "configId"));
                it.addProperty("ordem", n);
                for (String k : List.of("Desconto", "brindeDescricao")) if (!it.has(k)) it.addProperty(k, "");
                if (!it.has("temRelacao")) it.addProperty("temRelacao", 0);
                items.add(it);
            }
            o.add("couponsItens", items);
            out.add(o);
        }
        return ok(out);
    }

    private Reply setFavorite(Req r) {
        JsonObject b = r.json();
        int client = i(b, "id_cliente"), product = i(b, "id_product");
        if (!products.containsKey(product)) return error(404, "Produto não encontrado");
        Set<Integer> set = favorites.computeIfAbsent(client, k -> new LinkedHashSet<>());
        if (b.has("like") && b.get("like").getAsBoolean()) set.add(product); else set.remove(product);
        return ok(list(favoriteProducts(client)));
    }

    private List<JsonObject> favoriteProducts(int client) {
        return favorites.getOrDefault(client, Set.of()).stream().map(products::get).filter(p -> p != null).toList();
    }

    /** Gifts the order value earns (gift products in stock whose minimum value is reached). */
    private Reply gifts(Req r) {
        double value = d(r.json(), "valor");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            JsonObject p = products.get(i(g, "id_produto"));
            if (p != null && i(p, "estoque") > 0 && value >= d(g.getAsJsonObject(), "valor_minimo")) out.add(p);
        }
        return ok(list(out));
    }

    /** Start dates of a subscription product: the first day of each of the next months; id = yyyyMM. */
    private JsonArray subscriptionDates(int productId) {
        JsonArray out = new JsonArray();
        JsonObject p = products.get(productId);
        JsonObject plan = seed.getAsJsonObject("subscriptions").getAsJsonObject(String.valueOf(productId));
        if (p == null || i(p, "Assinatura") != 1 || plan == null) return out;
        LocalDate first = LocalDate.now(clock.withZone(ZONE)).withDayOfMonth(1);
        for (int m = 1; m <= i(plan, "months"); m++) {
            LocalDate d = first.plusMonths(m);
            JsonObject c = new JsonObject();
            c.addProperty("dataInicio", d.format(DAY));
            c.addProperty("id_cronograma", d.getYear() * 100 + d.getMonthValue());
            out.add(c);
        }
        return out;
    }

    private Reply warnMe(Req r) {
        JsonObject b = r.json();
        if (!products.containsKey(i(b, "id_produto"))) return error(404, "Produto não encontrado");
        if (s(b, "email").isBlank()) return error(400, "Informe o e-mail");
        warnMe.add(b);
        return new Reply(200, envelope(200, "Você será avisado quando o produto chegar.", JsonNull.INSTANCE));
    }

    // ---------------------------------------------------------------- comments and the CPB-Digital token

    private Reply productComments(int productId) {
        JsonArray out = new JsonArray();
        comments.stream().filter(c -> i(c, "id_produto") == productId)
                .sorted(Comparator.comparingInt((JsonObject c) -> i(c, "id")).reversed()).forEach(c -> {
                    JsonObject o = new JsonObject();
                    for (String k : List.of("comentario", "nome_cliente", "pontos", "titulo", "data_cadastro")) o.add(k, c.get(k));
                    out.add(o);
                });
        return new Reply(200, out);
    }

    private Integer bearer(Req r) {
        String a = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        return digitalTokens.get(a);
    }

    private Reply digitalLogin(Req r) {
        JsonObject b = r.json();
        String user = b.has("username") ? s(b, "username") : s(b, "email");
        JsonObject account = account(user);
        if (account == null || !s(account, "password").equals(s(b, "password"))) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            e.addProperty("error_description", "Usuário ou senha inválidos.");
            return new Reply(401, e);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        digitalTokens.put(token, i(account, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 86400);
        return new Reply(200, o);
    }

    /** The client's ratings, plus one pending entry (id_produto_avaliacao 0) per bought product not yet rated. */
    private Reply commentsClient(Req r) {
        Integer id = bearer(r);
        int client = intParam(r, "id_cliente");
        if (id == null || id != client) return error(401, "Token inválido");
        JsonObject account = accountById(client);
        JsonArray out = new JsonArray();
        LinkedHashSet<Integer> bought = new LinkedHashSet<>();
        orders.stream().filter(o -> account != null && s(o, "email").equalsIgnoreCase(s(account, "email")))
                .forEach(o -> o.getAsJsonArray("itens").forEach(it -> { if (d(it.getAsJsonObject(), "preco") > 0) bought.add(i(it, "id_produto")); }));
        for (JsonObject c : comments) if (i(c, "id_cliente") == client) { out.add(clientComment(c)); bought.remove(i(c, "id_produto")); }
        for (int pid : bought) {
            JsonObject c = new JsonObject();
            c.addProperty("id_produto", pid);
            c.addProperty("id_cliente", client);
            c.addProperty("nome_cliente", account == null ? "" : s(account, "firstname") + " " + s(account, "lastname"));
            c.addProperty("pontos", 0);
            out.add(clientComment(c));
        }
        return new Reply(200, out);
    }

    private JsonObject clientComment(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject p = products.get(i(c, "id_produto"));
        boolean rated = c.has("id");
        o.remove("id");
        o.addProperty("id_produto_avaliacao", rated ? i(c, "id") : 0);
        o.addProperty("aprovado", rated);
        o.addProperty("ativo", rated);
        o.addProperty("id_loja", 17);
        o.addProperty("osversao", c.has("osversao") ? i(c, "osversao") : 2);
        for (String k : List.of("comentario", "titulo", "data_cadastro")) if (!o.has(k)) o.addProperty(k, "");
        o.addProperty("produto", p == null ? "" : s(p, "title"));
        o.addProperty("image", p == null ? "" : s(p, "image"));
        return o;
    }

    private Reply setComment(Req r) {
        Integer client = bearer(r);
        JsonObject b = r.json();
        if (client == null || client != i(b, "id_cliente")) return error(401, "Token inválido");
        JsonObject p = products.get(i(b, "id_produto"));
        int points = i(b, "pontos");
        if (p == null) return error(404, "Produto não encontrado");
        if (points < 1 || points > 5) return error(400, "A nota deve ir de 1 a 5");
        JsonObject account = accountById(client);
        comments.removeIf(c -> i(c, "id_cliente") == client && i(c, "id_produto") == i(p, "id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", nextComment++);
        c.addProperty("id_produto", i(p, "id"));
        c.addProperty("id_cliente", client);
        c.addProperty("nome_cliente", account == null ? "" : s(account, "firstname") + " " + s(account, "lastname"));
        c.addProperty("titulo", s(b, "titulo"));
        c.addProperty("comentario", s(b, "comentario"));
        c.addProperty("pontos", points);
        c.addProperty("osversao", i(b, "osversao"));
        c.addProperty("data_cadastro", LocalDate.now(clock.withZone(ZONE)).format(DAY));
        comments.add(c);
        p.addProperty("avaliacao", (int) Math.round(comments.stream().filter(x -> i(x, "id_produto") == i(p, "id"))
                .mapToInt(x -> i(x, "pontos")).average().orElse(0)));
        return new Reply(200, clientComment(c));
    }

    // ---------------------------------------------------------------- freight (Correios-style) and purchase hours

    private JsonObject shipping() { return seed.getAsJsonObject("shipping"); }

    private JsonObject way(Predicate<JsonObject> p) {
        for (JsonElement w : shipping().getAsJsonArray("ways")) if (p.test(w.getAsJsonObject())) return w.getAsJsonObject();
        return null;
    }

    /** Price of sending `kg` by `way` to the region of `uf`, or -1 when the state is unknown. */
    private double price(JsonObject way, double kg, String uf) {
        JsonElement region = shipping().getAsJsonObject("ufRegion").get(uf == null ? "" : uf.trim().toUpperCase(Locale.ROOT));
        if (region == null) return -1;
        double factor = d(shipping().getAsJsonObject("regionFactor"), region.getAsString());
        return round2((d(way, "base") + d(way, "perKg") * Math.ceil(Math.max(kg, 0.001))) * factor);
    }

    private Reply freight(Req r) {
        JsonObject b = r.json();
        int wayId = i(b, "formaEnvioId", 2);
        JsonObject way = way(w -> i(w, "id_forma_envio") == wayId);
        if (way == null) return error(404, "Forma de envio desconhecida");
        double value = price(way, d(b, "peso"), s(b, "estado"));
        JsonObject res = new JsonObject();
        res.addProperty("coProduto", i(way, "coProduto"));
        res.addProperty("tipo", s(way, "descricao"));
        res.addProperty("valor", Math.max(value, 0.0));
        res.addProperty("prazo", value < 0 ? 0 : i(way, "days") + i(shipping().getAsJsonObject("regionDays"),
                shipping().getAsJsonObject("ufRegion").get(s(b, "estado").trim().toUpperCase(Locale.ROOT)).getAsString()));
        res.addProperty("erro", value < 0 ? "Estado de destino inválido" : "");
        res.addProperty("msg", value < 0 ? "Não foi possível calcular o frete" : "");
        return ok(res);
    }

    private Reply postalToken() {
        JsonObject sh = shipping().getAsJsonObject("postCard");
        LocalDateTime now = LocalDateTime.now(clock.withZone(ZONE)).withNano(0);
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        postalTokens.put(token, now.plusHours(24));
        JsonObject card = new JsonObject();
        card.add("api", sh.get("api").deepCopy());
        card.add("contrato", sh.get("contrato"));
        card.add("dr", sh.get("dr"));
        card.add("numero", sh.get("numero"));
        JsonObject o = new JsonObject();
        o.add("ambiente", sh.get("ambiente"));
        o.add("cartaoPostagem", card);
        o.add("cnpj", sh.get("cnpj"));
        o.addProperty("emissao", now.toString());
        o.addProperty("expiraEm", now.plusHours(24).toString());
        o.addProperty("id", s(sh, "cnpj"));
        o.addProperty("ip", "127.0.0.1");
        o.add("perfil", sh.get("perfil"));
        o.addProperty("token", token);
        o.addProperty("zoneOffset", "-03:00");
        return new Reply(201, o);
    }

    /** Delivery time per CEP and service code (Correios "prazo" shape); needs a postal token. */
    private Reply deliveryTime(Req r) {
        String token = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        LocalDateTime expiry = postalTokens.get(token);
        LocalDateTime now = LocalDateTime.now(clock.withZone(ZONE));
        if (expiry == null || expiry.isBefore(now)) return error(401, "Token inválido ou expirado");
        JsonObject b = r.json();
        JsonArray params = b.has("parametrosPrazo") ? b.getAsJsonArray("parametrosPrazo") : new JsonArray();
        if (params.isEmpty() && r.query.containsKey("cep")) {
            JsonObject p = new JsonObject();
            p.addProperty("cepDestino", r.query.get("cep"));
            p.addProperty("coProduto", r.query.getOrDefault("coProduto", "3220"));
            params.add(p);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            String code = s(p, "coProduto"), cep = s(p, "cepDestino").replaceAll("\\D", "");
            JsonObject way = way(w -> s(w, "coProduto").equals(code));
            if (way == null || cep.length() != 8) return error(400, "CEP ou código de serviço inválido");
            String region = shipping().getAsJsonObject("cepRegion").get(cep.substring(0, 1)).getAsString();
            int days = i(way, "days") + i(shipping().getAsJsonObject("regionDays"), region);
            JsonObject o = new JsonObject();
            o.addProperty("coProduto", code);
            o.addProperty("nuRequisicao", s(p, "nuRequisicao"));
            o.addProperty("prazoEntrega", days);
            o.addProperty("dataMaxima", now.toLocalDate().plusDays(days).atTime(23, 59, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            o.addProperty("entregaDomiciliar", "S");
            o.addProperty("entregaSabado", i(way, "id_forma_envio") == 2 ? "S" : "N");
            out.add(o);
        }
        return new Reply(200, out);
    }

    private JsonArray manaWays() {
        JsonArray out = new JsonArray();
        for (int id : ints(shipping().getAsJsonArray("manaWays"))) {
            JsonObject w = way(x -> i(x, "id_forma_envio") == id), o = new JsonObject();
            o.add("descricao", w.get("descricao"));
            o.add("id_forma_envio", w.get("id_forma_envio"));
            o.add("peso_maximo", w.get("peso_maximo"));
            out.add(o);
        }
        return out;
    }

    private Reply manaShippingValue(Req r) {
        JsonObject b = r.json();
        int wayId = i(b, "shippingWay");
        double books = 0, subscriptions = 0;
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject p = products.get(i(e, "id"));
            if (p == null) return error(404, "Produto não encontrado: " + s(e.getAsJsonObject(), "id"));
            double kg = d(p, "peso") * i(e, "quantity");
            if (i(p, "Assinatura") == 1) subscriptions += kg; else books += kg;
        }
        JsonObject way = way(w -> i(w, "id_forma_envio") == wayId);
        double value = way == null ? 0.0 : price(way, books + subscriptions, s(b, "federativeUnit"));
        if (value < 0) return error(400, "UF inválida");
        JsonObject o = new JsonObject();
        o.addProperty("id_forma_envio", String.valueOf(wayId));
        o.addProperty("name", way == null ? "Padrão (grátis)" : s(way, "descricao"));
        o.addProperty("pesoLivros", money(books, 3));
        o.addProperty("pesoAssinatura", money(subscriptions, 3));
        o.addProperty("peso_maximo", way == null ? "" : s(way, "peso_maximo"));
        o.addProperty("valor_frete", money(value, 2));
        JsonArray values = new JsonArray();
        values.add(o);
        JsonObject res = new JsonObject();
        res.add("shippingValue", values);
        return ok(res);
    }

    /** Purchases close from Friday's sunset to Saturday's sunset, in the time zone the app sends. */
    private Reply sunset(Req r) {
        JsonObject b = r.json();
        double offset = b.has("gmtOffset") ? d(b, "gmtOffset") : -3;
        LocalDateTime now = LocalDateTime.now(clock.withZone(ZoneOffset.ofTotalSeconds((int) Math.round(offset * 3600))));
        LocalTime sunset = LocalTime.of(i(seed.getAsJsonObject("sunset"), "hour"), i(seed.getAsJsonObject("sunset"), "minute"));
        boolean closed = (now.getDayOfWeek() == DayOfWeek.FRIDAY && !now.toLocalTime().isBefore(sunset))
                || (now.getDayOfWeek() == DayOfWeek.SATURDAY && now.toLocalTime().isBefore(sunset));
        JsonObject res = new JsonObject();
        res.addProperty("canPurchase", !closed);
        res.addProperty("sunset", sunset.toString());
        return ok(res);
    }

    // ---------------------------------------------------------------- abandoned carts

    private Reply saveCart(Req r) {
        JsonObject b = r.json();
        String uuid = s(b, "uuid");
        if (uuid.isBlank()) return error(400, "uuid obrigatório");
        carts.put(uuid, b);
        JsonObject res = new JsonObject();
        res.addProperty("uuid", uuid);
        return new Reply(201, envelope(201, "Carrinho salvo", res));
    }

    private Reply getCart(Req r) {
        String uuid = r.query.getOrDefault("uuid", "");
        JsonObject c = carts.get(uuid);
        if (c == null) return error(404, "Carrinho não encontrado");
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        for (String k : List.of("termFreight", "totalFreight", "totalValueDiscounts", "totalValueItens", "totalValueOrder",
                "totalWeight", "valuePromotionalDiscount")) o.addProperty(k, s(c, k));
        o.addProperty("totalQuantity", i(c, "totalQuantity"));
        JsonObject client = c.has("client") ? c.getAsJsonObject("client").deepCopy() : new JsonObject();
        JsonObject account = account(s(client, "email"));
        client.addProperty("id", account == null ? 0 : i(account, "id"));
        client.addProperty("uuid", uuid);
        JsonObject address = c.has("address") ? c.getAsJsonObject("address").deepCopy() : new JsonObject();
        address.addProperty("id", 1);
        address.addProperty("uuid", uuid);
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("products")) {
            JsonObject it = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                it.add(f.getKey(), f.getValue().isJsonPrimitive() && !f.getKey().equals("id") && !f.getKey().equals("mQtde")
                        ? new JsonPrimitive(f.getValue().getAsString()) : f.getValue());
            it.addProperty("id_aband_prod", ++n);
            it.addProperty("uuid", uuid);
            items.add(it);
        }
        o.add("CarrinhoAppAbandClient", one(client));
        o.add("CarrinhoAppAbandaddress", one(address));
        o.add("CarrinhoAppAbandItens", items);
        return new Reply(200, o);
    }

    // ---------------------------------------------------------------- orders

    private static final Map<Integer, String> SEND_NAMES = Map.of(5, "Normal", 2, "Sedex", 18, "Pac", 12, "Carta Registrada", 40, "Impresso Normal");
    private static final Map<Integer, String> PAY_NAMES = Map.of(1, "Cartão de Credito", 3, "Boleto Bancário", 10, "Pix");

    private JsonObject order(String id) {
        return orders.stream().filter(o -> s(o, "idPedido").equals(id.trim())).findFirst().orElse(null);
    }

    private void setStatus(JsonObject order, int id, String text, String detail) {
        order.addProperty("idPedidoStatus", id);
        order.addProperty("pedidoStatus", text);
        order.addProperty("situacaoDetalhada", detail);
        order.addProperty("data_atualizacao", LocalDate.now(clock.withZone(ZONE)).format(DAY));
    }

    /** Completes the items from the catalogue and works out the totals. */
    private void fillOrder(JsonObject o, JsonArray itens, double discount, double freight) {
        double total = 0;
        for (JsonElement e : itens) {
            JsonObject it = e.getAsJsonObject(), p = products.get(i(it, "id_produto"));
            double unit = it.has("preco") ? d(it, "preco") : d(p, "promocional_price") > 0 ? d(p, "promocional_price") : d(p, "price");
            it.addProperty("id_pedido", s(o, "idPedido"));
            it.addProperty("titulo", s(p, "title"));
            it.addProperty("autor", s(p, "author_name"));
            it.addProperty("image", s(p, "image"));
            it.addProperty("imageName", s(p, "id") + ".png");
            it.addProperty("baseUrl", s(p, "image").replaceFirst("[^/]*$", ""));
            it.addProperty("digital", i(p, "digital"));
            it.addProperty("data_cadastro", s(o, "dataCadastro"));
            it.addProperty("preco", unit);
            it.addProperty("valorTotal", round2(unit * i(it, "qtde")));
            total += unit * i(it, "qtde");
        }
        o.add("itens", itens);
        o.addProperty("valorTotalItens", round2(total));
        o.addProperty("frete", round2(freight));
        o.addProperty("valorTotalPedido", round2(Math.max(total - discount, 0) + freight));
        o.addProperty("desconto", round2(discount));
        JsonObject address = new JsonObject();
        for (String[] k : new String[][]{{"bairro", "bairro"}, {"cep", "cep"}, {"cidade", "cidade"}, {"cliente", "cliente"},
                {"complemento", "complemento"}, {"logradouro", "endereco"}, {"numero", "numero"}, {"id_uf", "uf"}})
            address.addProperty(k[0], s(o, k[1]));
        address.addProperty("id_cliente", i(o, "idCliente"));
        address.addProperty("caixa_postal", "");
        address.addProperty("nome", "Entrega");
        address.addProperty("pais", "Brasil");
        address.addProperty("id_pais", 1);
        address.addProperty("padrao", "0");
        o.add("endereco_cliente", one(address));
    }

    private Reply createOrder(Req r) {
        JsonObject b = r.json();
        JsonObject client = b.getAsJsonObject("client"), addr = b.getAsJsonObject("address");
        JsonObject payment = b.getAsJsonObject("payment"), send = b.getAsJsonObject("sendtype");
        if (client == null || s(client, "email").isBlank() || addr == null || payment == null || send == null)
            return error(400, "Dados do pedido incompletos");
        JsonArray lines = b.has("products") ? b.getAsJsonArray("products") : new JsonArray();
        if (lines.isEmpty()) return error(400, "O pedido não tem produtos");
        JsonArray itens = new JsonArray();
        Map<Integer, Integer> take = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject p = products.get(i(e, "id"));
            int qty = i(e, "quantity");
            if (p == null || isGift(p)) return error(404, "Produto não encontrado: " + s(e.getAsJsonObject(), "id"));
            if (qty <= 0) return error(400, "Quantidade inválida: " + s(p, "title"));
            take.merge(i(p, "id"), qty, Integer::sum);
            JsonObject it = new JsonObject();
            it.addProperty("id_produto", i(p, "id"));
            it.addProperty("qtde", qty);
            if (e.getAsJsonObject().has("id_cronograma")) it.addProperty("id_cronograma", s(e.getAsJsonObject(), "id_cronograma"));
            itens.add(it);
        }
        if (b.has("gifts")) for (JsonElement g : b.getAsJsonArray("gifts")) {
            JsonObject p = products.get(i(g, "id"));
            if (p == null || !isGift(p)) return error(404, "Brinde não encontrado: " + s(g.getAsJsonObject(), "id"));
            take.merge(i(p, "id"), 1, Integer::sum);
            JsonObject it = new JsonObject();
            it.addProperty("id_produto", i(p, "id"));
            it.addProperty("qtde", 1);
            it.addProperty("preco", 0.0);
            it.addProperty("id_brinde_item", s(p, "id_brinde_item"));
            it.addProperty("m_id_brinde", s(p, "id_brinde_gsa"));
            itens.add(it);
        }
        for (Map.Entry<Integer, Integer> t : take.entrySet())
            if (i(products.get(t.getKey()), "estoque") < t.getValue())
                return error(409, "Estoque insuficiente: " + s(products.get(t.getKey()), "title"));
        int form = i(payment, "form"), sendType = i(send, "type");
        if (!PAY_NAMES.containsKey(form)) return error(400, "Forma de pagamento inválida");
        if (!SEND_NAMES.containsKey(sendType)) return error(400, "Forma de envio inválida");

        int id = nextOrder++;
        JsonObject account = account(s(client, "email"));
        LocalDate today = LocalDate.now(clock.withZone(ZONE));
        JsonObject o = new JsonObject();
        o.addProperty("idPedido", String.valueOf(id));
        o.addProperty("email", s(client, "email").trim());
        o.addProperty("idCliente", account == null ? 0 : i(account, "id"));
        o.addProperty("cliente", s(client, "name"));
        o.addProperty("dataCadastro", today.format(DAY));
        o.addProperty("endereco", s(addr, "street"));
        o.addProperty("numero", s(addr, "number"));
        o.addProperty("complemento", s(addr, "complement"));
        o.addProperty("bairro", s(addr, "neighborhood"));
        o.addProperty("cidade", s(addr, "city"));
        o.addProperty("uf", s(addr, "federativeUnit"));
        o.addProperty("cep", s(addr, "zipCode"));
        o.addProperty("idFormaEnvio", sendType);
        o.addProperty("formaEnvio", SEND_NAMES.get(sendType));
        o.addProperty("idFormaPagamento", form);
        o.addProperty("formaPagamento", PAY_NAMES.get(form));
        o.addProperty("numero_objeto", "");
        o.addProperty("url", "");
        o.addProperty("pixQrCode", "");
        o.addProperty("linhaDigitavel", "");
        o.addProperty("boletoUrl", "");
        o.addProperty("boletoVencimento", "");
        o.addProperty("store_id", b.has("store_id") ? i(b, "store_id") : 17);
        for (String k : List.of("church", "church_id", "district", "pastor", "receiver")) if (b.has(k)) o.add(k, b.get(k));
        setStatus(o, 4, "Aguardando pagamento", "Aguardando a confirmação do pagamento");
        double itemsTotal = 0;
        for (JsonElement e : itens) {
            JsonObject p = products.get(i(e, "id_produto"));
            if (!e.getAsJsonObject().has("preco"))
                itemsTotal += (d(p, "promocional_price") > 0 ? d(p, "promocional_price") : d(p, "price")) * i(e, "qtde");
        }
        double discount = couponDiscount(s(b, "cupom"), itens, itemsTotal);
        o.addProperty("cupom", discount > 0 ? s(b, "cupom") : "");
        fillOrder(o, itens, discount, sendType == 5 ? 0.0 : d(send, "value"));
        int installments = 0;
        JsonObject details = new JsonObject(), inner = new JsonObject();
        if (form == 1) {
            JsonObject card = payment.has("details") ? payment.getAsJsonObject("details").getAsJsonObject("card") : new JsonObject();
            installments = Math.max(1, i(card, "installments", 1));
            inner.addProperty("installments", String.valueOf(installments));
            details.add("card", inner);
        } else if (form == 3) {
            String[] slip = bankSlip(id, d(o, "valorTotalPedido"), today.plusDays(3));
            o.addProperty("linhaDigitavel", slip[1]);
            o.addProperty("boletoUrl", "https://www.shop.example/boleto/" + id);
            o.addProperty("boletoVencimento", today.plusDays(3).format(DAY));
            inner.addProperty("bar_code", slip[0]);
            inner.addProperty("digitable_line", slip[1]);
            inner.addProperty("url", s(o, "boletoUrl"));
            details.add("bankSlip", inner);
        } else {
            inner.addProperty("amount", d(o, "valorTotalPedido"));
            details.add("pix", inner);
        }
        o.addProperty("percelamento", installments);
        take.forEach((pid, q) -> {
            JsonObject p = products.get(pid);
            p.addProperty("estoque", i(p, "estoque") - q);
            p.addProperty("qtdSales", i(p, "qtdSales") + q);
        });
        rememberAddress(o, client);
        orders.add(o);

        JsonObject res = new JsonObject(), ord = new JsonObject(), delivery = new JsonObject(), pay = new JsonObject();
        ord.addProperty("id", id);
        ord.addProperty("date", today.toString());
        ord.addProperty("status", 4);
        ord.addProperty("statusText", s(o, "pedidoStatus"));
        ord.addProperty("store", s(o, "store_id"));
        JsonArray prods = new JsonArray();
        lines.forEach(e -> { JsonObject x = new JsonObject(); x.addProperty("id", s(e.getAsJsonObject(), "id"));
            x.addProperty("quantity", s(e.getAsJsonObject(), "quantity")); prods.add(x); });
        ord.add("products", prods);
        JsonObject dAddr = addr.deepCopy(), dClient = new JsonObject();
        dAddr.addProperty("country", 1);
        dClient.addProperty("id", i(o, "idCliente"));
        dClient.addProperty("name", s(client, "name"));
        dClient.addProperty("phone", s(client, "phone"));
        delivery.add("address", dAddr);
        delivery.add("client", dClient);
        delivery.addProperty("freightCosts", d(o, "frete"));
        delivery.addProperty("shippingWay", sendType);
        pay.addProperty("form", form);
        pay.addProperty("tax", 0);
        pay.addProperty("value", d(o, "valorTotalPedido"));
        pay.add("details", details);
        res.add("order", ord);
        res.add("delivery", delivery);
        res.add("payment", pay);
        return ok(res);
    }

    /** The app's coupon rule: within the value range, a percentage of the eligible items, or a fixed amount. */
    private double couponDiscount(String code, JsonArray itens, double itemsTotal) {
        if (code.isBlank()) return 0;
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "cupom").equalsIgnoreCase(code.trim()) || !couponValid(c)) continue;
            if (itemsTotal < d(c, "valor_min") || itemsTotal > d(c, "valor_max")) return 0;
            if (i(c, "valor_tipo") == 2) return d(c, "valor");
            List<Integer> eligible = ints(c.getAsJsonArray("itens"));
            double base = 0;
            for (JsonElement it : itens) {
                JsonObject p = products.get(i(it, "id_produto"));
                if (!it.getAsJsonObject().has("preco") && (eligible.isEmpty() || eligible.contains(i(p, "id"))))
                    base += (d(p, "promocional_price") > 0 ? d(p, "promocional_price") : d(p, "price")) * i(it, "qtde");
            }
            return round2(base * d(c, "valor") / 100);
        }
        return 0;
    }

    private void rememberAddress(JsonObject o, JsonObject client) {
        String email = s(o, "email"), cep = s(o, "cep").replaceAll("\\D", "");
        if (addresses.stream().anyMatch(a -> s(a, "email").equalsIgnoreCase(email)
                && s(a, "cep").replaceAll("\\D", "").equals(cep) && s(a, "numero").equals(s(o, "numero")))) return;
        JsonObject a = new JsonObject();
        a.addProperty("id_endereco", nextAddress++);
        a.addProperty("id_cliente", i(o, "idCliente"));
        a.addProperty("email", email);
        a.addProperty("nome", "Entrega");
        a.addProperty("nome_completo", s(client, "name"));
        a.addProperty("cpf", s(client, "cpf"));
        a.addProperty("telefone", s(client, "phone"));
        for (String[] k : new String[][]{{"logradouro", "endereco"}, {"numero", "numero"}, {"complemento", "complemento"},
                {"bairro", "bairro"}, {"cidade", "cidade"}, {"id_uf", "uf"}, {"cep", "cep"}}) a.addProperty(k[0], s(o, k[1]));
        a.addProperty("caixa_postal", "");
        a.addProperty("id_pais", 1);
        a.addProperty("pais", "Brasil");
        a.addProperty("padrao", "0");
        addresses.add(a);
    }

    private Reply ordersByEmail(Req r) {
        String email = s(r.json(), "email").trim();
        List<JsonObject> mine = new ArrayList<>(orders.stream().filter(o -> !email.isEmpty() && s(o, "email").equalsIgnoreCase(email)).toList());
        java.util.Collections.reverse(mine);
        return ok(list(mine));
    }

    private Reply track(Req r) {
        JsonObject o = order(r.query.getOrDefault("orderId", ""));
        JsonArray out = new JsonArray();
        if (o != null) {
            JsonObject t = new JsonObject();
            t.addProperty("id_pedido", s(o, "idPedido"));
            t.addProperty("status_id", i(o, "idPedidoStatus"));
            t.addProperty("numero_objeto", s(o, "numero_objeto"));
            t.addProperty("url", "http://tracking.example/index.php?parametros=" + s(o, "numero_objeto"));
            t.addProperty("data_cadastro", s(o, "dataCadastro"));
            t.addProperty("data_atualizacao", s(o, "data_atualizacao"));
            out.add(t);
        }
        return ok(out);
    }

    /** A bank slip for the order: the 44-digit bar code and its 47-digit digitable line (FEBRABAN layout). */
    private static String[] bankSlip(int orderId, double amount, LocalDate due) {
        long factor = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), due);
        factor = factor > 9999 ? (factor - 1000) % 9000 + 1000 : factor;
        String value = String.format("%010d", Math.round(amount * 100));
        String free = String.format("%025d", 17L * 1000000000L + orderId);
        String body = "0019" + String.format("%04d", factor) + value + free;      // bank 001, currency 9
        int sum = 0, w = 2;
        for (int k = body.length() - 1; k >= 0; k--) { sum += (body.charAt(k) - '0') * w; w = w == 9 ? 2 : w + 1; }
        int dv = 11 - sum % 11;
        dv = dv == 0 || dv == 10 || dv == 11 ? 1 : dv;
        String bar = body.substring(0, 4) + dv + body.substring(4);
        String f1 = bar.substring(0, 4) + bar.substring(19, 24), f2 = bar.substring(24, 34), f3 = bar.substring(34, 44);
        String line = f1 + mod10(f1) + f2 + mod10(f2) + f3 + mod10(f3) + bar.charAt(4) + bar.substring(5, 19);
        return new String[]{bar, line};
    }

    private static int mod10(String s) {
        int sum = 0;
        for (int k = s.length() - 1, w = 2; k >= 0; k--, w = w == 2 ? 1 : 2) {
            int v = (s.charAt(k) - '0') * w;
            sum += v / 10 + v % 10;
        }
        return (10 - sum % 10) % 10;
    }

    // ---------------------------------------------------------------- addresses, churches, postal codes

    private Reply cities(Req r) {
        String uf = s(r.json(), "estado").trim();
        JsonArray out = new JsonArray();
        new TreeSet<>(churchList().stream().filter(c -> s(c, "uf").equalsIgnoreCase(uf)).map(c -> s(c, "cidade")).toList())
                .forEach(c -> { JsonObject o = new JsonObject(); o.addProperty("city", c); out.add(o); });
        return ok(out);
    }

    private List<JsonObject> churchList() {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray("churches").forEach(c -> l.add(c.getAsJsonObject()));
        return l;
    }

    /** Churches of a city (igrejaPorCidade 1), the districts of a church, or the shepherds of a district. */
    private Reply churches(Req r) {
        JsonObject b = r.json();
        String uf = s(b, "estado"), city = norm(s(b, "cidade")), district = s(b, "distritoId"), church = s(b, "igrejaId");
        List<JsonObject> inCity = churchList().stream().filter(c -> s(c, "uf").equalsIgnoreCase(uf) && norm(s(c, "cidade")).equals(city)).toList();
        List<JsonObject> out = new ArrayList<>();
        if (i(b, "igrejaPorCidade") == 1) out.addAll(inCity);
        else for (JsonObject c : inCity) {
            if (!church.isBlank() && !s(c, "id").equals(church)) continue;
            for (JsonElement dEl : c.getAsJsonArray("distritos")) {
                JsonObject dObj = dEl.getAsJsonObject();
                if (district.isBlank()) out.add(dObj);
                else if (s(dObj, "id").equals(district)) dObj.getAsJsonArray("pastores").forEach(p -> out.add(p.getAsJsonObject()));
            }
        }
        JsonArray res = new JsonArray();
        out.forEach(x -> { JsonObject o = new JsonObject(); o.addProperty("id", s(x, "id")); o.add("descricao", x.get("descricao")); res.add(o); });
        return ok(res);
    }

    private Reply cep(Req r, boolean backup) {
        String cep = r.query.getOrDefault("cep", "").replaceAll("\\D", "");
        for (JsonElement e : seed.getAsJsonArray("postalCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "cep").equals(cep)) continue;
            if (!backup && s(c, "backupOnly").equals("true")) break;     // a newer code only the backup service knows
            if (!backup) return ok(c.deepCopy());
            JsonObject o = new JsonObject();                     // the backup service's flat shape
            for (String k : List.of("id_logradouro", "tipologradouro", "bairro", "logradouro", "localidade", "uf", "cep"))
                o.add(k, c.get(k));
            o.addProperty("Cep", cep);
            o.addProperty("cepGeral", i(c, "tipoCEP") == 1 ? 1 : 0);
            return new Reply(200, o);
        }
        return error(404, "CEP não encontrado");
    }

    // ---------------------------------------------------------------- payments (plain stand-in: pending unless a test changes them)

    private static final String PIX_KEY = "pix-key@store.example";
    private static final int PIX_MINUTES = 30;

    private Reply createPayment(Req r) {
        if (!r.method.equals("POST")) return error(405, "Método não permitido");
        JsonObject b = r.json();
        JsonObject order = order(s(b, "orderId"));
        if (order == null) return error(404, "Pedido não encontrado");
        String type = s(b, "type").toLowerCase(Locale.ROOT);
        if (!type.equals(i(order, "idFormaPagamento") == 10 ? "pix" : i(order, "idFormaPagamento") == 1 ? "card" : "-"))
            return error(400, "Tipo de pagamento inválido para o pedido");
        String id = UUID.randomUUID().toString();
        double amount = b.has("amount") ? d(b, "amount") : d(order, "valorTotalPedido");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", type.equals("pix") ? "PIX" : "CARD");
        p.addProperty("orderId", i(order, "idPedido"));
        p.addProperty("amount", amount);
        p.addProperty("status", "PENDING");
        p.addProperty("created_at", LocalDateTime.now(clock.withZone(ZONE)).withNano(0).toString());
        p.addProperty("transaction", digits(id, 12));
        if (type.equals("pix")) {
            p.addProperty("qrCode", pixCode(amount, s(order, "idPedido")));
            order.addProperty("pixQrCode", s(p, "qrCode"));
        }
        payments.put(id, p);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("acronym", b.get("acronym"));
        o.addProperty("amount", amount);
        o.addProperty("created_at", LocalDateTime.now(clock.withZone(ZONE)).withNano(0).toString());
        o.add("processed_at", JsonNull.INSTANCE);
        o.add("transaction", p.get("transaction"));
        o.addProperty("status", "PENDING");
        o.addProperty("installments", i(b, "installments", 1));
        o.add("mail", b.has("mail") ? b.get("mail") : new JsonObject());
        o.add("orderId", p.get("orderId"));
        o.addProperty("type", type);
        if (p.has("qrCode")) o.add("qrCode", p.get("qrCode"));
        return new Reply(200, o);
    }

    private Reply paymentStatus(String id) {
        JsonObject p = payments.get(id);
        if (p == null) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "ERROR");
            e.addProperty("code", 404);
            e.addProperty("message", "Pagamento não encontrado");
            return new Reply(404, e);
        }
        // An unpaid Pix charge lapses after PIX_MINUTES, as the bank's QR code does.
        if (s(p, "type").equals("PIX") && s(p, "status").equals("PENDING") && LocalDateTime.now(clock.withZone(ZONE))
                .isAfter(LocalDateTime.parse(s(p, "created_at")).plusMinutes(PIX_MINUTES))) p.addProperty("status", "EXPIRED");
        return new Reply(200, p.deepCopy());
    }

    /** A Pix "copia e cola" code (EMV BR Code: static key, amount, transaction id, CRC16). */
    private static String pixCode(double amount, String txid) {
        String account = emv("00", "br.gov.bcb.pix") + emv("01", PIX_KEY);
        String payload = emv("00", "01") + emv("26", account) + emv("52", "0000") + emv("53", "986")
                + emv("54", String.format(Locale.US, "%.2f", amount)) + emv("58", "BR") + emv("59", "LOJA")
                + emv("60", "SAO PAULO") + emv("62", emv("05", "PED" + txid)) + "6304";
        int crc = 0xFFFF;
        for (byte x : payload.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (x & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return payload + String.format("%04X", crc);
    }

    private static String emv(String id, String value) { return id + String.format("%02d", value.length()) + value; }

    private Reply registerPix(Req r) {
        JsonObject b = r.json();
        JsonObject order = order(s(b, "order_id"));
        if (order == null) return error(404, "Pedido não encontrado");
        if (!s(b, "qrCodeStr").isBlank()) order.addProperty("pixQrCode", s(b, "qrCodeStr"));
        return new Reply(200, envelope(200, "Pix registrado", JsonNull.INSTANCE));
    }

    /** Records the status the app reports; the answer is the payment's own status, which the app cannot change. */
    private Reply registerStatusPix(Req r) {
        JsonObject b = r.json();
        JsonObject order = order(s(b, "order_id"));
        if (order == null) return error(404, "Pedido não encontrado");
        String status = payments.values().stream().filter(p -> s(p, "orderId").equals(s(order, "idPedido")))
                .map(p -> s(p, "status")).reduce((x, y) -> y).orElse("PENDING");
        JsonObject res = new JsonObject();
        res.addProperty("order_id", s(order, "idPedido"));
        res.addProperty("status_code", status);
        res.addProperty("reported", s(b, "status_code"));
        return ok(one(res));
    }

    private Reply registerStatusCard(Req r) {
        JsonObject b = r.json();
        if (order(s(b, "orderId")) == null) return error(404, "Pedido não encontrado");
        return new Reply(200, envelope(200, "Status registrado", JsonNull.INSTANCE));
    }

    // ---------------------------------------------------------------- sign-in (plain stand-in)

    private JsonObject account(String email) {
        return accounts.stream().filter(a -> s(a, "email").equalsIgnoreCase(email == null ? "" : email.trim())).findFirst().orElse(null);
    }

    private JsonObject accountById(int id) {
        return accounts.stream().filter(a -> i(a, "id") == id).findFirst().orElse(null);
    }

    private Reply signin(Req r) {
        JsonObject b = r.json(), a = account(s(b, "email")), o = new JsonObject();
        if (a == null || !s(a, "password").equals(s(b, "password"))) {
            o.addProperty("error", 1);
            o.addProperty("message", "E-mail ou senha incorretos.");
            return new Reply(200, o);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, i(a, "id"));
        o.addProperty("error", 0);
        o.addProperty("message", "");
        o.addProperty("token", token);
        o.addProperty("jwt", "");
        o.add("email", a.get("email"));
        o.add("name", a.get("firstname"));
        o.add("lastName", a.get("lastname"));
        return new Reply(200, o);
    }

    private Reply recover(Req r) {
        JsonObject o = new JsonObject();
        boolean known = account(s(r.json(), "email")) != null;
        o.addProperty("message", known ? "Enviamos para o seu e-mail as instruções para criar uma nova senha." : "E-mail não cadastrado.");
        o.addProperty("error", known ? 0 : 1);
        return new Reply(200, o);
    }

    private Reply verify(Req r) {
        String token = r.query.getOrDefault("token", "").trim();
        Integer id = sessions.get(token);
        JsonObject a = id == null ? null : accountById(id), o = new JsonObject();
        if (a == null) {
            o.addProperty("status", 1);
            o.addProperty("message", "Sessão inválida. Entre novamente.");
            o.add("results", JsonNull.INSTANCE);
            return new Reply(200, o);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.add("email", a.get("email"));
        user.add("nome", a.get("firstname"));
        user.add("sobrenome", a.get("lastname"));
        o.addProperty("status", 0);
        o.addProperty("message", "");
        o.add("results", user);
        return new Reply(200, o);
    }

    private Reply signup(Req r) {
        JsonObject b = r.json(), o = new JsonObject();
        String message = "";
        if (s(b, "email").isBlank() || s(b, "password").isBlank() || s(b, "firstname").isBlank()) message = "Preencha todos os campos.";
        else if (account(s(b, "email")) != null) message = "E-mail já cadastrado.";
        if (message.isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextAccount++);
            a.addProperty("email", s(b, "email").trim());
            a.addProperty("password", s(b, "password"));
            a.addProperty("firstname", s(b, "firstname"));
            a.addProperty("lastname", s(b, "lastname"));
            accounts.add(a);
        }
        o.addProperty("error", message.isEmpty() ? 0 : 1);
        o.addProperty("message", message);
        return new Reply(200, o);
    }

    private Reply deleteCustomer(Req r) {
        int id = intParam(r, "clientId");
        JsonObject a = accountById(id);
        if (a == null) return new Reply(200, envelope(404, "Cliente não encontrado", JsonNull.INSTANCE));
        accounts.remove(a);
        favorites.remove(id);
        sessions.values().removeIf(v -> v == id);
        digitalTokens.values().removeIf(v -> v == id);
        return new Reply(200, envelope(200, "Conta excluída", JsonNull.INSTANCE));
    }

    // ---------------------------------------------------------------- Firestore documents

    private Reply firestore(String path) {
        String[] p = path.split("/");
        JsonObject collection = seed.getAsJsonObject("firestore").getAsJsonObject(p[0]);
        if (collection == null) return p.length > 1 ? error(404, "Documento não encontrado") : new Reply(200, new JsonArray());
        if (p.length == 1) {
            JsonArray docs = new JsonArray();
            collection.entrySet().forEach(e -> docs.add(e.getValue().deepCopy()));
            return new Reply(200, docs);
        }
        JsonElement doc = collection.get(p[1]);
        return doc == null ? error(404, "Documento não encontrado") : new Reply(200, doc.deepCopy());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject envelope(int code, String message, JsonElement results) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("results", results);
        return o;
    }

    private static Reply ok(JsonElement results) { return new Reply(200, envelope(200, "OK", results)); }

    private static Reply error(int status, String message) { return new Reply(status, envelope(status, message, JsonNull.INSTANCE)); }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static int intParam(Req r, String key) {
        try { return Integer.parseInt(r.query.getOrDefault(key, "0").trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k).replace(',', '.')); } catch (NumberFormatException e) { return 0.0; }
    }

    private static int i(JsonObject o, String k, int def) {
        String v = s(o, k);
        try { return v.isBlank() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    private static int i(JsonObject o, String k) { return i(o, k, 0); }

    private static int i(JsonElement o, String k) { return i(o.getAsJsonObject(), k, 0); }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static String money(double v, int decimals) { return String.format(Locale.US, "%." + decimals + "f", v); }

    private static String digits(String seed, int n) {
        String v = new BigInteger(1, seed.getBytes(StandardCharsets.UTF_8)).toString();
        return v.substring(Math.max(0, v.length() - n));
    }
}
