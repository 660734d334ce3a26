/*
 * Part of the server stand-in: signing up and in. lotus/user/register registers a user by phone
 * (verified by SMS) and password, or by a third-party account, which signs its user in when the
 * account is known already; either way it opens a session. lotus/user/login signs in the user of
 * a phone whose stored password matches, and opens a session. Also: password resets by verified
 * phone, nickname checks (a nickname in use is refused), invite-code look-ups (each user may have
 * one; a sign-up with it records the inviter), a user's full record, checking and binding an
 * account such as a phone to the signed-in user (with the password sent to sign in by it),
 * changing the user's phone, and logging out.
 */
package com.valvivio.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Accounts {

    /** Lotus error codes: the phone belongs to a user already; the registration is refused. */
    public static final int E_PHONE_REGISTERED = 19305;
    public static final int E_REGISTER = 19306;
    public static final int E_NO_USER = 19307;
    /** Lotus error code: the password is not the one the phone's user signed up with. */
    public static final int E_PASSWORD = 19308;

    private final StubServer mServer;
    /** Invite code to its owner's user number. */
    private final Map<String, String> mInviteCodes = new LinkedHashMap<>();
    /** User number to the number of the user whose invite code it signed up with. */
    private final Map<String, String> mInviters = new HashMap<>();
    private int mNextNumber = 20000001;

    Accounts(StubServer server) {
        mServer = server;
        server.on("lotus/user/register", this::register);
        server.on("lotus/user/login", call -> {
            Users.Account account = byAuth("phone", call.param("phone"));
            if (account == null) {
                return StubServer.lotusError(E_NO_USER, "This phone number is not registered");
            }
            if (account.password == null || !account.password.equals(call.param("password"))) {
                return StubServer.lotusError(E_PASSWORD, "The password is wrong");
            }
            return session(account);
        });
        server.on("user/resetpassword", call -> {
            String phone = call.param("phone");
            Users.Account account = byAuth("phone", phone);
            if (account == null) {
                return StubServer.retError("E_USER_NOT_EXISTS", "");
            }
            if (!server.sms.useVerified(phone)) {
                return StubServer.retError("E_SMS_VERIFY", "Verify the phone first");
            }
            account.password = call.param("password");
            return StubServer.retInfo(null);
        });
        server.on("user/checknickname", call -> StubServer.retInfo(nicknameFree(call.param("text")) ? "1" : "0"));
        server.on("user/invitecode", call ->
                StubServer.retInfo(Collections.singletonMap("check", mInviteCodes.containsKey(call.param("code")))));
        server.on("user/authcheck", call -> {
            String refusal = bindRefusal(call);
            return refusal != null ? refusal : StubServer.retInfo(null);
        });
        server.on("user/authbind", call -> {
            String refusal = bindRefusal(call);
            if (refusal != null) {
                return refusal;
            }
            String type = call.param("type");
            String token = call.param("token");
            if ("phone".equals(type) && !server.sms.useVerified(token)) {
                return StubServer.retError("E_SMS_VERIFY", "Verify the phone first");
            }
            call.user.auth.removeIf(auth -> auth.type.equals(type));
            call.user.auth.add(new Users.Auth(type, token));
            if (call.param("password") != null) {
                call.user.password = call.param("password");
            }
            return StubServer.retInfo(null);
        });
        server.on("user/phonechange", this::changePhone);
        server.on("lotus/user/logout", call -> {
            server.users.signOut(call.param("sessionid"));
            return StubServer.lotus(null);
        });
    }

    private String register(StubServer.Call call) {
        String authType = call.param("auth.authType");
        String token = call.param("auth.token");
        if (authType == null || token == null) {
            return StubServer.lotusError(E_REGISTER, "The account is missing");
        }
        String type = authType.toLowerCase(Locale.ROOT);
        Users.Account account = byAuth(type, token);
        if ("phone".equals(type)) {
            if (account != null) {
                return StubServer.lotusError(E_PHONE_REGISTERED, "The phone is registered");
            }
            if (!mServer.sms.useVerified(token)) {
                return StubServer.lotusError(E_REGISTER, "Verify the phone first");
            }
        }
        if (account == null) {
            while (mServer.users.get(String.valueOf(mNextNumber)) != null) {
                mNextNumber++;
            }
            account = mServer.users.add(String.valueOf(mNextNumber), call.param("nickname"));
            account.gender = call.param("gender");
            account.birthday = call.param("birthday");
            account.location = call.param("location");
            account.signature = call.param("signature");
            account.logourl = call.param("logourl");
            account.password = call.param("password");
            account.auth.add(new Users.Auth(type, token));
            String inviter = mInviteCodes.get(call.param("invite_code"));
            if (inviter != null) {
                mInviters.put(account.name, inviter);
            }
        }
        return session(account);
    }

    /** Opens a session for the user: the answer that LoginEntity reads. */
    private String session(Users.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", account.name);
        data.put("sessionid", mServer.users.signIn(account.name));
        return StubServer.lotus(data);
    }

    /** Binds the phone in "token", verified by SMS and bound to no other user, to the caller in place of its phone. */
    private String changePhone(StubServer.Call call) {
        String phone = call.param("token");
        if (call.user == null) {
            return StubServer.retError("E_SESSION", "Please sign in");
        }
        Users.Account owner = byAuth("phone", phone);
        if (owner != null && owner != call.user) {
            return StubServer.retError("E_AUTH_MERGE_CONFLICTS", "");
        }
        if (!mServer.sms.useVerified(phone)) {
            return StubServer.retError("E_SMS_VERIFY", "Verify the phone first");
        }
        call.user.auth.removeIf(auth -> auth.type.equals("phone"));
        call.user.auth.add(new Users.Auth("phone", phone));
        return StubServer.retInfo(null);
    }

    /** Why the account in "type" and "token" can't be bound to the caller, or null when it can. */
    private String bindRefusal(StubServer.Call call) {
        if (call.user == null) {
            return StubServer.retError("E_SESSION", "Please sign in");
        }
        Users.Account owner = byAuth(call.param("type"), call.param("token"));
        return owner != null && owner != call.user ? StubServer.retError("E_AUTH_MERGE_CONFLICTS", "") : null;
    }

    private boolean nicknameFree(String nickname) {
        if (nickname == null || nickname.trim().isEmpty()) {
            return false;
        }
        for (Users.Account account : mServer.users.all()) {
            if (nickname.trim().equals(account.nickname)) {
                return false;
            }
        }
        return true;
    }

    /** The user an account (type such as "phone", token such as "86_13800000000") is bound to. */
    public Users.Account byAuth(String type, String token) {
        for (Users.Account account : mServer.users.all()) {
            for (Users.Auth auth : account.auth) {
                if (auth.type.equals(type) && auth.token.equals(token)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The user's invite code, made when first asked for. */
    public String inviteCode(String owner) {
        for (Map.Entry<String, String> entry : mInviteCodes.entrySet()) {
            if (entry.getValue().equals(owner)) {
                return entry.getKey();
            }
        }
        String code = String.format("IV%06d", mInviteCodes.size() + 1);
        mInviteCodes.put(code, owner);
        return code;
    }

    /** The number of the user whose invite code the given user signed up with, or null. */
    public String inviterOf(String name) {
        return mInviters.get(name);
    }
}
