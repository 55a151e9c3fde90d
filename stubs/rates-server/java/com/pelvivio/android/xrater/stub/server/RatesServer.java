/*
 * Stand-in for the app's rates server, which can't be had here. Answers
 * POST /api/notLogin/process on 127.0.0.1 with {"code","msg","data"}, every answer computed from
 * the data files under /rates-server/ and the request ({"requestBody":{call,timestamp,head,body}}).
 * Also answers GET for the pictures it and the app name: /static/flags/<code>.png,
 * /static/channels/<bank id>.png and /intro/<lang>_0N.png (whatever host the request names, so that
 * the JVM's http proxy setting can send the intro hosts here), each a plain placeholder: one solid
 * shape in a colour of its own, computed from the data.
 */
package com.pelvivio.android.xrater.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * One instance owns the HTTP server and its four worker threads. Requests run concurrently on
 * those threads, so the feedback list and the zone cache are concurrent collections, while the
 * RatesData built at start is only read afterwards.
 */
public final class RatesServer {

    /**
     * The only path that answers POST; any other path gets HTTP 404 and any other method on it
     * gets 405.
     */
    public static final String PATH = "/api/notLogin/process";
    /** Error codes (HTTP 200, data null). */
    public static final String OK = "0000", BAD_REQUEST = "1001", UNKNOWN_CALL = "1002",
            BAD_PARAM = "1003", UNKNOWN_CURRENCY = "1004", UNSUPPORTED = "1005", SERVER_ERROR = "9999";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Where the answers place the flags and the bank channels' icons, and where they are served. */
    private static final String FLAGS = "/static/flags/", CHANNELS = "/static/channels/";
    /**
     * Group 1 captures a flag's currency code, group 2 a bank id and group 3 an intro page number
     * from 1 to 4. matches() must cover the whole path, and both intro languages get the same
     * picture.
     */
    private static final Pattern PICTURE =
            Pattern.compile(FLAGS + "(\\w+)\\.png|" + CHANNELS + "(\\w+)\\.png|/intro/(?:zh-Hans|en)_0([1-4])\\.png");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A feedback entry as received. */
    public static final class Feedback {
        private final String content, contact, deviceSn, timestamp;

        Feedback(String content, String contact, String deviceSn, String timestamp) {
            this.content = content;
            this.contact = contact;
            this.deviceSn = deviceSn;
            this.timestamp = timestamp;
        }

        public String getContent() { return content; }
        public String getContact() { return contact; }
        public String getDeviceSn() { return deviceSn; }
        public String getTimestamp() { return timestamp; }

        /**
         * Gson reads the four fields directly, so a missing contact or device appears as null.
         */
        @Override
        public String toString() { return GSON.toJson(this); }
    }

    /**
     * Thrown anywhere under answer() and turned by serve() into an envelope that carries its code
     * and message.
     */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final RatesData data;
    private final HttpServer http;
    private final ExecutorService executor;
    /**
     * Written by handler threads; feedback() hands out snapshots of it.
     */
    private final List<Feedback> feedback = new CopyOnWriteArrayList<Feedback>();
    /**
     * Keyed by the raw "utc" text from the request. Names that match nothing are cached too, as
     * the server's default zone.
     */
    private final Map<String, ZoneId> zones = new ConcurrentHashMap<String, ZoneId>();

    private RatesServer(int port) throws IOException {
        data = new RatesData(LocalDate.now());
        // Binds to loopback only. A backlog of 0 lets the system pick its default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        // Daemon threads do not keep the JVM alive, which is why main() has to block on its own.
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "rates-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        // A single context for "/" sends every path to serve(), which does its own routing for
        // pictures, the API and 404s.
        http.createContext("/", this::serve);
        // The data is loaded before start(), so the first request already sees it. A missing .tsv
        // fails the constructor before the port is bound.
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static RatesServer start(int port) {
        try {
            return new RatesServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("rates server stand-in did not start", e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/api/"; }

    public void stop() {
        // A delay of 0 closes without waiting for open exchanges, and shutdownNow interrupts the
        // workers.
        http.stop(0);
        executor.shutdownNow();
    }

    /** Today's rate: units of the currency per 1 USD. */
    public double usdRate(String code) { return known(code).rate(); }

    /** Close against USD on a day ("yyyy-MM-dd") of the 366-day window, NaN outside it. */
    public double usdClose(String code, String day) { return data.close(known(code), LocalDate.parse(day, DAY)); }

    /**
     * The codes come in the .tsv order, since byCode is a LinkedHashMap, and the list is a fresh
     * copy.
     */
    public List<String> currencyCodes() { return new ArrayList<String>(data.byCode.keySet()); }

    /**
     * A copy taken now; feedback received later is not reflected in it.
     */
    public List<Feedback> feedback() { return Collections.unmodifiableList(new ArrayList<Feedback>(feedback)); }

    /** Manual runs: starts on the port given (default 0), prints the base URL, runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        RatesServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getBaseUrl());
        // Joining the current thread blocks forever, which keeps the process up while the daemon
        // workers serve.
        Thread.currentThread().join();
    }

    /**
     * Used by the public test accessors, so it throws IllegalArgumentException rather than an
     * ApiError envelope.
     */
    private RatesData.Currency known(String code) {
        RatesData.Currency c = data.get(code);
        if (c == null) {
            throw new IllegalArgumentException("unknown currency: " + code);
        }
        return c;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        // Pictures are tried first for any GET. A GET that is not a known picture falls through
        // and gets 405 on PATH or 404 elsewhere.
        byte[] png = "GET".equals(ex.getRequestMethod()) ? picture(ex.getRequestURI().getPath()) : null;
        if (png != null) {
            reply(ex, 200, "image/png", png);
            return;
        }
        // Only routing failures change the status. Failures inside a call keep HTTP 200 and report
        // through "code".
        int status = 200;
        Map<String, Object> out;
        try {
            if (!PATH.equals(ex.getRequestURI().getPath())) {
                status = 404;
                out = envelope(BAD_REQUEST, "not found: " + ex.getRequestURI().getPath(), null);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                out = envelope(BAD_REQUEST, "POST only", null);
            } else {
                // Icon URLs are built from the server's own address and port, not the request's
                // Host header.
                out = envelope(OK, "success", answer(read(ex.getRequestBody()), "http://127.0.0.1:" + getPort()));
            }
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a malformed field deep in a call, is reported
            // with the exception's text.
            out = envelope(SERVER_ERROR, "server error: " + e, null);
        }
        reply(ex, status, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Sends a fixed length. Neither payload is empty here, and a length of 0 would select
        // chunked encoding instead.
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        // Closing the body stream completes the exchange.
        os.close();
    }

    /** A flag (a disc), a bank channel's icon (a disc) or an intro page (a filled page); null for a name not known. */
    private byte[] picture(String path) {
        Matcher m = PICTURE.matcher(path);
        if (!m.matches()) {
            return null;
        }
        if (m.group(1) != null) {
            // data.get upper-cases the code, so the lower-case name that flag() writes is found
            // again.
            RatesData.Currency c = data.get(m.group(1));
            // Hues a golden-ratio step apart, so that neighbours in the list differ the most.
            return c == null ? null : png(48, 48, true, Color.getHSBColor(data.currencies.indexOf(c) * 0.618f, 0.7f, 0.85f));
        }
        if (m.group(2) != null) {
            for (int i = 0; i < data.banks.size(); i++) {
                if (data.banks.get(i).id.equals(m.group(2))) {
                    // Bank hues are spread evenly from 0.1. With 4 banks, the bank at index 3 gets
                    // hue 0.85.
                    return png(48, 48, true, Color.getHSBColor(0.1f + i / (float) data.banks.size(), 0.6f, 0.75f));
                }
            }
            return null;
        }
        // Page N gets hue N/4, so page 2 is 0.5 and page 4 wraps round to 0.
        return png(90, 160, false, Color.getHSBColor(Integer.parseInt(m.group(3)) / 4f, 0.35f, 0.95f));
    }

    private static byte[] png(int width, int height, boolean disc, Color color) {
        // ARGB leaves the corners outside a disc transparent.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        if (disc) {
            g.fillOval(0, 0, width, height);
        } else {
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read() on a non-empty buffer returns at least one byte or -1 at the end, so the loop
        // stops only at end of stream. The body is decoded as UTF-8 whatever its Content-Type
        // says.
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        // Insertion order fixes the JSON key order as code, msg, data.
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    // ---- calls ----

    private Object answer(String text, String host) {
        // The request and requestBody may each be an object or a string holding one. For example,
        // {"requestBody":"{\"call\":\"api.getCurrencyList\"}"} is accepted.
        JsonObject req = object(parse(text), "request");
        JsonObject requestBody = object(req.get("requestBody"), "requestBody");
        String call = str(requestBody, "call");
        if (call == null || call.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "missing call");
        }
        // A missing head or body becomes an empty object, so every field read from it comes back
        // null.
        JsonObject head = requestBody.has("head") ? object(requestBody.get("head"), "head") : new JsonObject();
        JsonObject body = requestBody.has("body") ? object(requestBody.get("body"), "body") : new JsonObject();
        String lang = str(head, "language");
        // Any language starting with "zh", in any case, selects the Chinese texts; a missing or
        // other language selects English.
        boolean zh = lang != null && lang.toLowerCase(Locale.ROOT).startsWith("zh");
        if ("api.getCurrencyList".equals(call)) {
            return currencyList(str(body, "keyword"), zh, host);
        } else if ("api.getRealTimeRate".equals(call)) {
            return realTimeRates(body, zh, host);
        } else if ("api.getRealTimeRateRanking".equals(call)) {
            return ranking(body, zh, host);
        } else if ("api.getHistoryRate".equals(call)) {
            return history(body);
        } else if ("api.getRateQuotedPrice".equals(call)) {
            return quotedPrices(body, zh, host);
        } else if ("api.getBaseCurrencyCodeByGps".equals(call)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            // The coordinates are read from head, not body. Unparseable or missing values give
            // USD.
            m.put("baseCurrencyCode", data.codeAt(str(head, "latitude"), str(head, "longitude")));
            return m;
        } else if ("api.feedback".equals(call)) {
            String content = str(body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(BAD_PARAM, "content is empty");
            }
            // Only content must have non-blank text; contact, device and timestamp may be null.
            // The timestamp comes from requestBody, not head.
            feedback.add(new Feedback(content, str(body, "contact"), str(head, "deviceSn"), str(requestBody, "timestamp")));
            return "feedback received";
        }
        throw new ApiError(UNKNOWN_CALL, "unknown call: " + call);
    }

    private List<Object> currencyList(String keyword, boolean zh, String host) {
        // An empty or missing keyword lists every currency. Otherwise a lower-cased substring
        // match runs over the '#'-joined fields, so "usd" matches the currency whose code is USD.
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        RatesData.Currency usd = data.get("USD");
        List<Object> out = new ArrayList<Object>();
        for (RatesData.Currency c : data.currencies) {
            String hay = (c.code + "#" + c.zhName + "#" + c.enName + "#" + c.zhNation + "#" + c.enNation + "#"
                    + c.pinyin + "#" + c.alphabet(false)).toLowerCase(Locale.ROOT);
            if (k.isEmpty() || hay.contains(k)) {
                // Every currency is priced against USD, USD included, which gets a price of 1.
                out.add(pairModel(usd, c, zh, host));
            }
        }
        return out;
    }

    private List<Object> realTimeRates(JsonObject body, boolean zh, String host) {
        JsonElement codes = body.get("currencyCodes");
        if (codes == null || !codes.isJsonArray()) {
            throw new ApiError(BAD_PARAM, "currencyCodes must be an array");
        }
        List<Object> out = new ArrayList<Object>();
        // Item order is kept, and a single bad item fails the whole call with no partial result.
        for (JsonElement e : (JsonArray) codes) {
            JsonObject pair = object(e, "currencyCodes item");
            out.add(pairModel(need(str(pair, "baseCurrencyCode")), need(str(pair, "targetCurrencyCode")), zh, host));
        }
        return out;
    }

    /** CurrencyModel fields: the target currency, priced against base. */
    private Map<String, Object> pairModel(RatesData.Currency base, RatesData.Currency c, boolean zh, String host) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("currencyId", c.id);
        m.put("code", c.code);
        m.put("name", c.name(zh));
        m.put("alphabet", c.alphabet(zh));
        // In English the alphabet holds letters only, so this is the name's first letter,
        // upper-cased.
        m.put("firstAlphabet", c.alphabet(zh).substring(0, 1).toUpperCase(Locale.ROOT));
        m.put("symbol", c.symbol);
        m.put("nationalFlagIcon", flag(host, c));
        m.put("type", c.type);
        m.put("nationName", c.nation(zh));
        m.put("baseCurrencyCode", base.code);
        m.put("baseCurrencyName", base.name(zh));
        m.put("baseNationalFlagIcon", flag(host, base));
        putPrice(m, base, c);
        return m;
    }

    private void putPrice(Map<String, Object> m, RatesData.Currency base, RatesData.Currency c) {
        // Closes are units per USD, so dividing them gives target units per base unit. For
        // example, base 7.0 and target 140 give 20. A previous cross of 19.8 gives a change of
        // about 1.0101%.
        double now = c.rate() / base.rate(), before = c.previous() / base.previous();
        double change = (now / before - 1) * 100;
        m.put("realTimePrice", price(now));
        m.put("rateUnit", "1");
        // The exact binary value is rounded HALF_UP to two places, so 1.0101 becomes "1.01%".
        m.put("upDown", new BigDecimal(Math.abs(change)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
        // A fall under 0.005% rounds to 0.00, so it is shown as "+" rather than "-0.00%".
        m.put("direction", change < 0 && Math.abs(change) >= 0.005 ? "-" : "+");
    }

    private List<Object> ranking(JsonObject body, boolean zh, String host) {
        RatesData.Currency base = need(str(body, "baseCurrencyCode"));
        // One stamp, in the client's zone, is shared by all rows.
        String updated = ZonedDateTime.now(zone(str(body, "utc"))).format(STAMP);
        List<Object> out = new ArrayList<Object>();
        for (RatesData.Currency c : data.currencies) {
            // This identity test works because need() returns the very object held in the data, so
            // the result has one row fewer than there are currencies.
            if (c == base) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            // Holds the base's id in every row, not the target's.
            m.put("currencyId", base.id);
            m.put("baseCurrencyCode", base.code);
            m.put("baseCurrencyName", base.name(zh));
            m.put("baseCurrencySymbol", base.symbol);
            m.put("baseCurrencyType", base.type);
            m.put("baseNationalFlagIcon", flag(host, base));
            m.put("targetCurrencyCode", c.code);
            m.put("targetCurrencyName", c.name(zh));
            m.put("targetCurrencySymbol", c.symbol);
            m.put("targetCurrencyType", c.type);
            m.put("targetNationalFlagIcon", flag(host, c));
            putPrice(m, base, c);
            m.put("dataUpdateTime", updated);
            m.put("isCollection", false);
            out.add(m);
        }
        return out;
    }

    private List<Object> history(JsonObject body) {
        RatesData.Currency base = need(str(body, "baseCurrencyCode"));
        RatesData.Currency target = need(str(body, "targetCurrencyCode"));
        // A missing start or end date defaults to the edge of the window.
        LocalDate from = day(str(body, "startDate"), data.firstDay());
        LocalDate to = day(str(body, "endDate"), data.today);
        // The order check runs before clamping. A range lying wholly outside the window therefore
        // ends up with from after to and returns an empty list rather than an error.
        if (from.isAfter(to)) {
            throw new ApiError(BAD_PARAM, "startDate is after endDate");
        }
        if (from.isBefore(data.firstDay())) {
            from = data.firstDay();
        }
        if (to.isAfter(data.today)) {
            to = data.today;
        }
        List<Object> out = new ArrayList<Object>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("date", d.format(DAY));
            // Once clamped, every day lies in the window, so neither close is NaN.
            m.put("closePrice", price(data.close(target, d) / data.close(base, d)));
            out.add(m);
        }
        return out;
    }

    /** Chinese-bank style: CNY per 100 units of the target, around the mid rate. */
    private List<Object> quotedPrices(JsonObject body, boolean zh, String host) {
        RatesData.Currency base = need(str(body, "baseCurrencyCode"));
        RatesData.Currency target = need(str(body, "targetCurrencyCode"));
        if (!"CNY".equals(base.code)) {
            throw new ApiError(UNSUPPORTED, "quoted prices are only available with base CNY");
        }
        if (target == base) {
            throw new ApiError(UNSUPPORTED, "no quoted prices for CNY against itself");
        }
        // The base's CNY per USD divided by the target's units per USD gives CNY per target unit,
        // scaled to 100. For example, 7.0 and 140 give 5.0.
        double mid = 100 * base.rate() / target.rate();
        // The bank spreads are fractions of the mid rate, and they are doubled for currencies
        // whose type is not "1". A spread of 0.002 gives a buy of mid × 0.998 for a major currency
        // and mid × 0.996 otherwise.
        double wide = target.major() ? 1 : 2;
        List<Object> out = new ArrayList<Object>();
        for (RatesData.Bank b : data.banks) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("channelName", zh ? b.zhName : b.enName);
            m.put("channelIntro", zh ? b.zhIntro : b.enIntro);
            // This URL matches group 2 of PICTURE only while the bank id is made of word
            // characters.
            m.put("channelIcon", host + CHANNELS + b.id + ".png");
            m.put("rateUnit", "100");
            m.put("seBuyPrice", bankPrice(mid * (1 - wide * b.seBuy)));
            m.put("seSellPrice", bankPrice(mid * (1 + wide * b.seSell)));
            m.put("cnBuyPrice", bankPrice(mid * (1 - wide * b.cnBuy)));
            m.put("cnSellPrice", bankPrice(mid * (1 + wide * b.cnSell)));
            m.put("middlePrice", bankPrice(mid));
            out.add(m);
        }
        return out;
    }

    // ---- helpers ----

    private RatesData.Currency need(String code) {
        // A blank code gives BAD_PARAM and an unknown code gives UNKNOWN_CURRENCY. data.get trims
        // and upper-cases the code before the lookup.
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError(BAD_PARAM, "missing currency code");
        }
        RatesData.Currency c = data.get(code);
        if (c == null) {
            throw new ApiError(UNKNOWN_CURRENCY, "unknown currency: " + code);
        }
        return c;
    }

    private static String flag(String host, RatesData.Currency c) {
        return host + FLAGS + c.code.toLowerCase(Locale.ROOT) + ".png";
    }

    /** About six significant digits, at least four decimals. */
    static String price(double v) {
        // The scale is 5 minus the decimal exponent, but never below 4. For example, 20 gives
        // "20.0000" and 0.0123 gives scale 7, "0.0123000".
        return decimals(v, Math.max(4, 5 - (int) Math.floor(Math.log10(v))));
    }

    /** Two decimals from 10 up, else about five significant digits. */
    static String bankPrice(double v) {
        // For example, 5.0 gives scale 4, "5.0000", and 0.05 has exponent −2, giving scale 6,
        // "0.050000".
        return decimals(v, v >= 10 ? 2 : 4 - (int) Math.floor(Math.log10(v)));
    }

    private static String decimals(double v, int scale) {
        return new BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** "yyyy-MM-dd" (or a longer stamp starting so), "yyyyMMdd", or epoch seconds/millis. */
    private LocalDate day(String s, LocalDate dflt) {
        if (s == null || s.trim().isEmpty()) {
            return dflt;
        }
        s = s.trim();
        try {
            // Eight digits are read as year, month and day without separators. This test runs
            // first, so an eight-digit value is never taken as epoch seconds.
            if (s.matches("\\d{8}")) {
                return LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE);
            }
            // Twelve or thirteen digits are taken as milliseconds and nine to eleven as seconds.
            // The day is then taken in the server's default zone.
            if (s.matches("\\d{9,13}")) {
                long n = Long.parseLong(s);
                Instant i = s.length() > 11 ? Instant.ofEpochMilli(n) : Instant.ofEpochSecond(n);
                return i.atZone(ZoneId.systemDefault()).toLocalDate();
            }
            // Longer text keeps only its first ten characters, so a "yyyy-MM-dd HH:mm:ss" stamp
            // gives its day.
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s, DAY);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "bad date (want yyyy-MM-dd): " + s);
        }
    }

    /** The app sends TimeZone display names; accept an id too, else the server's zone. */
    private ZoneId zone(String utc) {
        // An empty value falls back to the default zone without being cached.
        if (utc == null || utc.isEmpty()) {
            return ZoneId.systemDefault();
        }
        ZoneId z = zones.get(utc);
        if (z == null) {
            z = ZoneId.systemDefault();
            try {
                // A zone id or offset form is tried first. Failing that, the first available zone
                // whose long English or Simplified Chinese display name equals the text wins.
                z = ZoneId.of(utc);
            } catch (RuntimeException notAnId) {
                for (String id : TimeZone.getAvailableIDs()) {
                    TimeZone tz = TimeZone.getTimeZone(id);
                    if (utc.equals(tz.getDisplayName(Locale.ENGLISH)) || utc.equals(tz.getDisplayName(Locale.SIMPLIFIED_CHINESE))) {
                        z = tz.toZoneId();
                        break;
                    }
                }
            }
            // Two threads may compute the same entry at once; both store the same result.
            zones.put(utc, z);
        }
        return z;
    }

    private static JsonElement parse(String text) {
        try {
            // Whatever parses here is still checked by object(), which rejects anything that is
            // not an object.
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "body is not JSON");
        }
    }

    /** A JSON object, or a string holding one. */
    private static JsonObject object(JsonElement e, String what) {
        // Only one level of string wrapping is undone; a string that parses to another string is
        // rejected.
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = parse(e.getAsString());
        }
        if (e == null || !e.isJsonObject()) {
            throw new ApiError(BAD_REQUEST, what + " is not a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Primitives come back as their text, so a number 12.5 gives "12.5". Arrays and objects
        // come back as their JSON, and a missing key or JSON null gives null.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
