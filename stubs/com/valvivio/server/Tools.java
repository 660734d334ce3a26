/*
 * Part of the server stand-in: the tools in each user's package, by owner and tool id, with the
 * uses each has left. Using a tool takes one use; a rename tool (usetype 1) renames its owner to
 * the given nickname. A tool the user doesn't hold, or has used up, is refused.
 */
package com.valvivio.server;

import java.util.HashMap;
import java.util.Map;

public class Tools {

    /** Use type of a rename tool. */
    public static final int USE_RENAME = 1;

    /** Owner -> tool id -> uses left. */
    private final Map<String, Map<Integer, Integer>> mUses = new HashMap<>();

    Tools(StubServer server) {
        server.on("tool/use", call -> {
            if (call.user == null) {
                return StubServer.retError("E_SESSION", "Please sign in");
            }
            Map<Integer, Integer> own = mUses.get(call.user.name);
            int toolId = call.intParam("toolid", -1);
            Integer left = own == null ? null : own.get(toolId);
            if (left == null || left <= 0) {
                return StubServer.retError("E_TOOL_NOT_EXISTS", "You have no such tool left");
            }
            if (call.intParam("usetype", 0) != USE_RENAME) {
                return StubServer.retError("E_PARAM", "Unknown use of a tool");
            }
            String nickname = call.param("nickname");
            if (nickname == null || nickname.isEmpty()) {
                return StubServer.retError("E_PARAM", "The nickname is empty");
            }
            call.user.nickname = nickname;
            own.put(toolId, left - 1);
            return StubServer.retInfo(null);
        });
    }

    /** Puts a tool with this many uses into the owner's package. */
    public void give(String owner, int toolId, int uses) {
        mUses.computeIfAbsent(owner, k -> new HashMap<>()).put(toolId, uses);
    }

    public int usesLeft(String owner, int toolId) {
        Map<Integer, Integer> own = mUses.get(owner);
        return own == null || !own.containsKey(toolId) ? 0 : own.get(toolId);
    }
}
