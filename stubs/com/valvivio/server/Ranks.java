/*
 * Part of the server stand-in: contributions (coins a user gave to another) and the rankings
 * computed from them. A period's income ranking sums what each user received in it, its consume
 * ranking what each user gave; an anchor's contributor ranking sums what each user gave that
 * anchor and marks the one above the viewer. Surpassing a contributor adds, from the viewer to
 * the anchor, what it takes to pass them.
 */
package com.valvivio.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class Ranks {

    /** Lotus error code of a surpass that is not needed or not possible. */
    public static final int E_SURPASS = 19501;

    /** Coins that one user gave another at a time (epoch milliseconds). */
    public static class Contribution {
        final String from, to;
        final long amount, time;

        Contribution(String from, String to, long amount, long time) {
            this.from = from;
            this.to = to;
            this.amount = amount;
            this.time = time;
        }
    }

    private final StubServer mServer;
    private final List<Contribution> mContributions = new ArrayList<>();
    /** How many entries each contributor ranking type lists: 0 all-time (the header), 1 day, 2 week, 3 year. */
    private final Map<Integer, Integer> mListSizes = new LinkedHashMap<>();

    Ranks(StubServer server) {
        mServer = server;
        mListSizes.put(0, 3);
        mListSizes.put(1, 50);
        mListSizes.put(2, 50);
        mListSizes.put(3, 50);

        // One period's rankings: type weekall, monthall, yearall or all.
        server.on("lotus/rank/list", call -> {
            Predicate<Contribution> period = period(call.param("type"));
            if (period == null) {
                return StubServer.lotusError(19502, "Unknown ranking type");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("income", rankList(sum(period, c -> c.to), "riceroll"));
            data.put("consume", rankList(sum(period, c -> c.from), "ecoin"));
            return StubServer.lotus(data);
        });

        server.on("contributor/setting", call -> {
            List<Map<String, Object>> rankNum = new ArrayList<>();
            mListSizes.forEach((type, count) -> rankNum.add(entry("type", type, "count", count)));
            return StubServer.lotus(entry("rankNum", rankNum));
        });

        // The contributors to "name" in "type" (ALL, DAY, WEEK, YEAR), with the viewer's place.
        server.on("contributor/list", call -> {
            Predicate<Contribution> period = period(call.param("type"));
            String anchor = call.param("name");
            if (period == null || anchor == null) {
                return StubServer.lotusError(19502, "Unknown ranking");
            }
            List<Map.Entry<String, Long>> ranking = contributors(anchor, period);
            String viewer = call.user == null ? null : call.user.name;
            int place = placeOf(ranking, viewer);
            long viewerScore = place > 0 ? ranking.get(place - 1).getValue() : 0;
            // With displaySurpass 1 the one just above the viewer (the last one, for a viewer not
            // on the ranking) is marked as the one to surpass.
            int above = viewer == null || call.intParam("displaySurpass", 0) != 1 ? -1
                    : place > 0 ? place - 2 : ranking.size() - 1;
            int start = Math.max(0, call.intParam("start", 0));
            int end = Math.min(ranking.size(), start + Math.max(0, call.intParam("count", 20)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = start; i < end; i++) {
                Map.Entry<String, Long> e = ranking.get(i);
                list.add(entry("user", user(e.getKey()), "riceroll", e.getValue(), "surpass", i == above));
            }
            Map<String, Object> data = entry("users", entry("list", list), "rank", place,
                    "rankDesc", place > 0 ? "No. " + place : "", "rankScore", viewerScore);
            return StubServer.lotus(data);
        });

        // What it takes the viewer to pass "rankName" on the ranking of "anchorName" for "type".
        server.on("contributor/surpassinfo", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            if (period(call.param("type")) == null || call.param("anchorName") == null) {
                return StubServer.lotusError(19502, "Unknown ranking");
            }
            long[] need = need(call);
            if (need == null) {
                return StubServer.lotusError(E_SURPASS, "You are already ahead of this contributor");
            }
            Users.Account anchor = mServer.users.get(call.param("anchorName"));
            return StubServer.lotus(entry("anchorName", anchor == null ? call.param("anchorName") : anchor.nickname,
                    "needEcoin", need[0], "currentEcoin", need[1]));
        });

        // The viewer gives the anchor what it takes to pass "rankName".
        server.on("contributor/surpass", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            if (period(call.param("type")) == null || call.param("anchorName") == null) {
                return StubServer.lotusError(19502, "Unknown ranking");
            }
            long[] need = need(call);
            if (need == null) {
                return StubServer.lotusError(E_SURPASS, "You are already ahead of this contributor");
            }
            contribute(call.user.name, call.param("anchorName"), need[0]);
            return StubServer.lotus(entry("ecoin", need[0]));
        });
    }

    public void contribute(String from, String to, long amount) {
        contribute(from, to, amount, System.currentTimeMillis());
    }

    public void contribute(String from, String to, long amount, long time) {
        mContributions.add(new Contribution(from, to, amount, time));
    }

    /** {coins needed, coins the viewer gave so far}, or null when the viewer is already ahead. */
    private long[] need(StubServer.Call call) {
        Map<String, Long> given = new HashMap<>();
        for (Map.Entry<String, Long> e : contributors(call.param("anchorName"), period(call.param("type")))) {
            given.put(e.getKey(), e.getValue());
        }
        long mine = given.getOrDefault(call.user.name, 0L);
        long theirs = given.getOrDefault(call.param("rankName"), 0L);
        if (call.user.name.equals(call.param("rankName")) || theirs < mine) {
            return null;
        }
        return new long[]{theirs - mine + 1, mine};
    }

    private List<Map.Entry<String, Long>> contributors(String anchor, Predicate<Contribution> period) {
        return sum(period.and(c -> c.to.equals(anchor)), c -> c.from);
    }

    /** Sums the amounts of the period's contributions by user, highest first (ties by name). */
    private List<Map.Entry<String, Long>> sum(Predicate<Contribution> period, Function<Contribution, String> user) {
        Map<String, Long> sums = new HashMap<>();
        for (Contribution c : mContributions) {
            if (period.test(c)) {
                sums.merge(user.apply(c), c.amount, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> ranking = new ArrayList<>(sums.entrySet());
        ranking.sort((a, b) -> a.getValue().equals(b.getValue())
                ? a.getKey().compareTo(b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        return ranking;
    }

    private static int placeOf(List<Map.Entry<String, Long>> ranking, String name) {
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getKey().equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    private Map<String, Object> rankList(List<Map.Entry<String, Long>> ranking, String amountKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : ranking) {
            Users.Account account = mServer.users.get(e.getKey());
            list.add(entry("name", e.getKey(), "nickname", account == null ? e.getKey() : account.nickname,
                    "logourl", account == null ? null : account.logourl, amountKey, e.getValue()));
        }
        return entry("list", list);
    }

    private Map<String, Object> user(String name) {
        Users.Account account = mServer.users.get(name);
        return entry("name", name, "nickname", account == null ? name : account.nickname,
                "logoUrl", account == null ? null : account.logourl, "stealth", false);
    }

    /** Contributions since the start of the period's day, week, month or year (local time). */
    private static Predicate<Contribution> period(String type) {
        if (type == null) {
            return null;
        }
        LocalDate today = LocalDate.now();
        LocalDate since;
        switch (type) {
            case "DAY":
                since = today;
                break;
            case "WEEK":
            case "weekall":
                since = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                break;
            case "monthall":
                since = today.withDayOfMonth(1);
                break;
            case "YEAR":
            case "yearall":
                since = today.withDayOfYear(1);
                break;
            case "ALL":
            case "all":
                return c -> true;
            default:
                return null;
        }
        long from = since.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return c -> c.time >= from;
    }

    private static Map<String, Object> entry(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
