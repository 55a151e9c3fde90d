/*
 * Stand-in for the app's rates server, which can't be had here: the data side. Loads the invented
 * currencies, bank spreads and GPS boxes from /rates-server/*.tsv and generates, deterministically
 * from a per-currency seed, 366 daily USD closes ending today (the last close is today's rate).
 */
package com.pelvivio.android.xrater.stub.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class RatesData {

    static final int DAYS = 366;

    static final class Currency {
        long id;
        String code, symbol, type, pinyin, zhName, enName, zhNation, enNation;
        double[] closes = new double[DAYS];

        String name(boolean zh) { return zh ? zhName : enName; }
        String nation(boolean zh) { return zh ? zhNation : enNation; }
        /** Pinyin of the Chinese name for zh, else the English name's letters; lower case. */
        String alphabet(boolean zh) {
            return zh ? pinyin : enName.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        }
        double rate() { return closes[DAYS - 1]; }
        double previous() { return closes[DAYS - 2]; }
        boolean major() { return "1".equals(type); }
    }

    static final class Bank {
        String id, zhName, enName, zhIntro, enIntro;
        double seBuy, seSell, cnBuy, cnSell; // fractions of the mid rate
    }

    final LocalDate today;
    final List<Currency> currencies = new ArrayList<Currency>();
    final Map<String, Currency> byCode = new LinkedHashMap<String, Currency>();
    final List<Bank> banks = new ArrayList<Bank>();
    private final List<String[]> boxes;

    RatesData(LocalDate today) throws IOException {
        this.today = today;
        for (String[] r : rows("currencies.tsv")) {
            Currency c = new Currency();
            c.id = currencies.size() + 1;
            c.code = r[0];
            c.symbol = r[1];
            c.type = r[2];
            c.pinyin = r[6];
            c.zhName = r[7];
            c.enName = r[8];
            c.zhNation = r[9];
            c.enNation = r[10];
            walk(c.closes, Double.parseDouble(r[3]), Double.parseDouble(r[4]) / 100, Long.parseLong(r[5]));
            currencies.add(c);
            byCode.put(c.code, c);
        }
        for (String[] r : rows("banks.tsv")) {
            Bank b = new Bank();
            b.id = r[0];
            b.zhName = r[1];
            b.enName = r[2];
            b.zhIntro = r[3];
            b.enIntro = r[4];
            b.seBuy = Double.parseDouble(r[5]) / 10000;
            b.seSell = Double.parseDouble(r[6]) / 10000;
            b.cnBuy = Double.parseDouble(r[7]) / 10000;
            b.cnSell = Double.parseDouble(r[8]) / 10000;
            banks.add(b);
        }
        boxes = rows("gps-boxes.tsv");
    }

    /** Mean-reverting random walk in log space, going back in time from today's rate. */
    private static void walk(double[] out, double rate, double vol, long seed) {
        Random rnd = new Random(seed);
        double base = Math.log(rate), logRate = base;
        out[DAYS - 1] = rate;
        for (int i = DAYS - 2; i >= 0; i--) {
            logRate += vol * rnd.nextGaussian() + 0.02 * (base - logRate);
            out[i] = Math.exp(logRate);
        }
    }

    private static List<String[]> rows(String file) throws IOException {
        InputStream in = RatesData.class.getResourceAsStream("/rates-server/" + file);
        if (in == null) {
            throw new IOException("missing resource /rates-server/" + file);
        }
        List<String[]> out = new ArrayList<String[]>();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    out.add(line.split("\t"));
                }
            }
        } finally {
            r.close();
        }
        return Collections.unmodifiableList(out);
    }

    Currency get(String code) {
        return code == null ? null : byCode.get(code.trim().toUpperCase(Locale.ROOT));
    }

    /** USD close of a day in the window, or NaN outside it. */
    double close(Currency c, LocalDate day) {
        long back = ChronoUnit.DAYS.between(day, today);
        return back < 0 || back >= DAYS ? Double.NaN : c.closes[(int) (DAYS - 1 - back)];
    }

    LocalDate firstDay() {
        return today.minusDays(DAYS - 1);
    }

    /** Currency code of the first box holding the point; USD for no box or no usable location. */
    String codeAt(String lat, String lon) {
        double la, lo;
        try {
            la = Double.parseDouble(lat.trim());
            lo = Double.parseDouble(lon.trim());
        } catch (RuntimeException e) { // null, empty or not a number
            return "USD";
        }
        for (String[] b : boxes) {
            if (la >= Double.parseDouble(b[1]) && la <= Double.parseDouble(b[2])
                    && lo >= Double.parseDouble(b[3]) && lo <= Double.parseDouble(b[4])) {
                return b[0];
            }
        }
        return "USD";
    }
}
