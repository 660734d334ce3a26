/*
 * Part of the server stand-in: earnings and cash-outs. Each user has a wallet: the cash earned and
 * a daily cash-out limit (both in hundredths), what was cashed out today, the real name the user
 * certified, a bound bank card and the cash-out records, newest first. Binding a card and cashing
 * out both check an SMS code sent to the user's bound phone; a cash-out also checks the card, the
 * balance and what is left of today's limit, then lowers the balance and adds a record. Banks are
 * found from a card number's first digits in a small directory of made-up banks and branches.
 */
package com.valvivio.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CashOut {

    /** Lotus error codes: not certified; wrong SMS code; card refused; amount refused; no record. */
    public static final int E_NOT_CERTIFIED = 19501;
    public static final int E_SMS_CODE = 19502;
    public static final int E_CARD = 19503;
    public static final int E_AMOUNT = 19504;
    public static final int E_NO_RECORD = 19505;

    /** The least amount a cash-out may take, in hundredths. */
    static final long MIN_AMOUNT = 200;

    /** Card prefix, bank name, then pairs of branch number and branch name. */
    private static final String[][] BANKS = {
            {"6222", "First City Bank", "102100000011", "First City Bank Central Branch",
                    "102100000022", "First City Bank Harbour Road Branch"},
            {"6228", "Riverside Savings Bank", "103100000011", "Riverside Savings Bank Main Branch",
                    "103100000022", "Riverside Savings Bank East Gate Branch"},
    };

    /** A user's earnings, limit, card and records. */
    public static class Wallet {
        public long cash;
        public int limit = 50000;
        public long barley;
        /** The certified real name; null until the user is certified. */
        public String realName;
        Card card;
        long cashedToday;
        String day;
        final List<Record> records = new ArrayList<>();

        /** What today's limit still allows. */
        long leftToday() {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            if (!today.equals(day)) {
                day = today;
                cashedToday = 0;
            }
            return Math.max(0, limit - cashedToday);
        }
    }

    /** A bound card, sent as the app's BindBankInfoEntity. */
    static class Card {
        int id;
        String accountName;
        String accountNo;
        String displayBankNo;
        String openBankName;
        String openBankNo;
    }

    /** A cash-out, sent as the app's PayRecordDetailEntity. */
    static class Record {
        int id;
        String orderId;
        String platformText;
        long riceroll;
        long rmb;
        String statusText;
        String commitTime;
        String completeTime;
    }

    private final StubServer mServer;
    private final Map<String, Wallet> mWallets = new HashMap<>();
    private int mNextId = 1;

    CashOut(StubServer server) {
        mServer = server;
        server.on("user/asset", call -> {
            if (call.user == null) {
                return StubServer.retError("E_AUTH", "Please sign in");
            }
            Wallet wallet = wallet(call.user.name);
            Map<String, Object> asset = new LinkedHashMap<>();
            asset.put("ecoin", server.payments.coins(call.user.name));
            asset.put("barley", wallet.barley);
            asset.put("cash", wallet.cash);
            asset.put("limitcash", wallet.leftToday());
            asset.put("cashstatus", wallet.cash > 0 ? 1 : 0);
            return StubServer.retInfo(asset);
        });
        // Alipay is a payment service this stand-in doesn't hold: no user has an account ready.
        server.on("pay/alipay/prepare", call -> StubServer.retError("E_ALIPAY_UNBOUND", ""));
        server.on("lotus/cash/info", call -> call.user == null ? StubServer.noSession() : info(wallet(call.user.name)));
        server.on("lotus/cash/banksearch", call -> {
            String[] bank = bank(call.param("cardNo"));
            if (bank == null) {
                return StubServer.lotusError(E_CARD, "No bank issues this card number");
            }
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").toLowerCase(Locale.ROOT);
            List<Map<String, String>> branches = new ArrayList<>();
            for (int i = 2; i < bank.length; i += 2) {
                if (bank[i + 1].toLowerCase(Locale.ROOT).contains(keyword)) {
                    Map<String, String> branch = new LinkedHashMap<>();
                    branch.put("bankname", bank[1]);
                    branch.put("branchname", bank[i + 1]);
                    branch.put("number", bank[i]);
                    branches.add(branch);
                }
            }
            return StubServer.lotus(branches);
        });
        server.on("lotus/cash/cardbind", this::bindCard);
        server.on("lotus/cash/submit", this::submit);
        server.on("lotus/cash/recordlist", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            List<Record> records = wallet(call.user.name).records;
            int from = Math.min(Math.max(call.intParam("page", 0), 0), records.size());
            int to = Math.min(from + Math.max(call.intParam("size", 20), 1), records.size());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", new ArrayList<>(records.subList(from, to)));
            page.put("next", to);
            return StubServer.lotus(page);
        });
        server.on("lotus/cash/recorddetail", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            for (Record record : wallet(call.user.name).records) {
                if (record.id == call.intParam("id", 0)) {
                    return StubServer.lotus(record);
                }
            }
            return StubServer.lotusError(E_NO_RECORD, "No such record");
        });
    }

    /** The user's wallet, made empty on first use. */
    public Wallet wallet(String name) {
        return mWallets.computeIfAbsent(name, n -> new Wallet());
    }

    /** Code 1 when not certified, 2 when no card is bound, else the card and the figures. */
    private String info(Wallet wallet) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("code", wallet.realName == null ? 1 : wallet.card == null ? 2 : 0);
        info.put("accountName", wallet.realName);
        if (wallet.realName != null && wallet.card != null) {
            long available = Math.min(wallet.cash, wallet.leftToday());
            Map<String, Object> figures = new LinkedHashMap<>();
            figures.put("totalAmount", wallet.cash);
            figures.put("availableAmount", available);
            figures.put("available", available >= MIN_AMOUNT);
            figures.put("unavailableReason", wallet.cash < MIN_AMOUNT ? "At least 2.00 is needed to cash out"
                    : available < MIN_AMOUNT ? "Today's cash-out limit is used up" : "");
            info.put("bankCard", wallet.card);
            info.put("info", figures);
        }
        return StubServer.lotus(info);
    }

    private String bindCard(StubServer.Call call) {
        if (call.user == null) {
            return StubServer.noSession();
        }
        Wallet wallet = wallet(call.user.name);
        if (wallet.realName == null) {
            return StubServer.lotusError(E_NOT_CERTIFIED, "Verify your identity first");
        }
        String number = call.param("accountNo");
        if (branch(bank(number), call.param("openBankNo")) < 0) {
            return StubServer.lotusError(E_CARD, "Choose the branch of this card");
        }
        if (!codeRight(call)) {
            return StubServer.lotusError(E_SMS_CODE, "The verification code is wrong");
        }
        bindCard(call.user.name, number, call.param("openBankNo"));
        return StubServer.lotus(wallet.card);
    }

    /** Binds the card, at a branch of the bank that issues it, to the user; false when it isn't one. */
    public boolean bindCard(String name, String number, String branchNo) {
        String[] bank = bank(number);
        int branch = branch(bank, branchNo);
        if (branch < 0) {
            return false;
        }
        Wallet wallet = wallet(name);
        Card card = new Card();
        card.id = mNextId++;
        card.accountName = wallet.realName;
        card.accountNo = number;
        card.displayBankNo = "**** **** **** " + number.substring(number.length() - 4);
        card.openBankName = bank[branch + 1];
        card.openBankNo = bank[branch];
        wallet.card = card;
        return true;
    }

    private String submit(StubServer.Call call) {
        if (call.user == null) {
            return StubServer.noSession();
        }
        Wallet wallet = wallet(call.user.name);
        if (wallet.card == null || wallet.card.id != call.intParam("cardId", 0)) {
            return StubServer.lotusError(E_CARD, "Bind a bank card first");
        }
        long amount;
        try {
            amount = Long.parseLong(call.param("amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (amount < MIN_AMOUNT) {
            return StubServer.lotusError(E_AMOUNT, "At least 2.00 is needed to cash out");
        }
        if (amount > wallet.cash) {
            return StubServer.lotusError(E_AMOUNT, "The amount is more than your balance");
        }
        if (amount > wallet.leftToday()) {
            return StubServer.lotusError(E_AMOUNT, "The amount is over today's cash-out limit");
        }
        if (!codeRight(call)) {
            return StubServer.lotusError(E_SMS_CODE, "The verification code is wrong");
        }
        wallet.cash -= amount;
        wallet.cashedToday += amount;
        Record record = new Record();
        record.id = mNextId++;
        Date now = new Date();
        record.orderId = new SimpleDateFormat("'CO'yyyyMMdd", Locale.ROOT).format(now) + String.format(Locale.ROOT, "%06d", record.id);
        record.platformText = wallet.card.openBankName + " " + wallet.card.displayBankNo;
        record.riceroll = amount;
        record.rmb = amount;
        record.statusText = "Processing";
        record.commitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(now);
        record.completeTime = "";
        wallet.records.add(0, record);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", 1);
        status.put("message", "");
        return StubServer.lotus(status);
    }

    /** Whether the call's smsId and smsCode are a code sent to the user's bound phone. */
    private boolean codeRight(StubServer.Call call) {
        for (Users.Auth auth : call.user.auth) {
            if ("phone".equals(auth.type)) {
                return mServer.sms.useCode(call.intParam("smsId", 0), auth.token, call.param("smsCode"));
            }
        }
        return false;
    }

    /** Where the branch number stands in the bank's entry, or -1 when it is none of its branches. */
    private static int branch(String[] bank, String branchNo) {
        for (int i = 2; bank != null && i < bank.length; i += 2) {
            if (bank[i].equals(branchNo)) {
                return i;
            }
        }
        return -1;
    }

    /** The bank whose cards start as the number does, for a number of 10 to 19 digits. */
    private static String[] bank(String cardNo) {
        if (cardNo != null && cardNo.matches("\\d{10,19}")) {
            for (String[] bank : BANKS) {
                if (cardNo.startsWith(bank[0])) {
                    return bank;
                }
            }
        }
        return null;
    }
}
