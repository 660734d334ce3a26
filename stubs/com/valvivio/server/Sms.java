/*
 * Part of the server stand-in: SMS codes. sms/send makes a four-digit code for a phone (such as
 * "86_13800000000") and keeps it under a new sms_id, as if the message had gone out; a second
 * request for the same phone within a minute is refused with E_SMS_INTERVAL. sms/verify checks a
 * code against its sms_id and marks the phone verified; a code may be verified again until
 * registering, resetting a password, binding the phone or cashing out uses it up. Tests read the
 * code sent to a phone with lastCode, the way a user reads the message.
 */
package com.valvivio.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Sms {

    static final long INTERVAL_MILLIS = 60 * 1000;

    private static class Message {
        final String phone;
        final String code;

        Message(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final Map<Integer, Message> mSent = new HashMap<>();
    private final Map<String, Long> mLastSentAt = new HashMap<>();
    private final Map<String, String> mLastCode = new HashMap<>();
    private final Set<String> mVerified = new HashSet<>();
    private final Random mRandom = new Random();
    private int mNextId = 1;

    Sms(StubServer server) {
        server.on("sms/send", call -> {
            String phone = call.param("phone");
            if (phone == null || phone.isEmpty()) {
                return StubServer.retError("E_PARAM", "The phone number is missing");
            }
            long now = System.currentTimeMillis();
            Long last = mLastSentAt.get(phone);
            if (last != null && now - last < INTERVAL_MILLIS) {
                return StubServer.retError("E_SMS_INTERVAL", "");
            }
            mLastSentAt.put(phone, now);
            String code = String.format("%04d", mRandom.nextInt(10000));
            int id = mNextId++;
            mSent.put(id, new Message(phone, code));
            mLastCode.put(phone, code);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("sms_id", id);
            info.put("registered", registered(server, phone));
            return StubServer.retInfo(info);
        });
        server.on("sms/verify", call -> {
            int id = call.intParam("sms_id", 0);
            Message message = mSent.get(id);
            if (message == null || !message.code.equals(call.param("sms_code"))) {
                return StubServer.retError("E_SMS_VERIFY", "The verification code is wrong");
            }
            mVerified.add(message.phone);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("registered", registered(server, message.phone));
            return StubServer.retInfo(info);
        });
    }

    private static int registered(StubServer server, String phone) {
        return server.accounts.byAuth("phone", phone) == null ? 0 : 1;
    }

    /** The last code sent to the phone, or null when none was. */
    public String lastCode(String phone) {
        return mLastCode.get(phone);
    }

    /** Whether the code is the one sent to the phone under the sms_id; a right code serves once. */
    boolean useCode(int id, String phone, String code) {
        Message message = mSent.get(id);
        if (message == null || !message.phone.equals(phone) || !message.code.equals(code)) {
            return false;
        }
        mSent.remove(id);
        return true;
    }

    /** Whether a code sent to the phone was verified since its last use; uses the verification and the phone's codes up. */
    boolean useVerified(String phone) {
        if (!mVerified.remove(phone)) {
            return false;
        }
        mSent.values().removeIf(message -> message.phone.equals(phone));
        return true;
    }
}
