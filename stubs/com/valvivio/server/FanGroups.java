/*
 * Part of the server stand-in: each user's own fan group, by owner.
 */
package com.valvivio.server;

import java.util.HashMap;
import java.util.Map;

public class FanGroups {

    private final Map<String, String> mNames = new HashMap<>();

    FanGroups(StubServer server) {
        // Renames the signed-in user's own group to "newName".
        server.on("lotus/fansgroup/rename", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            String newName = call.param("newName");
            if (newName == null || newName.trim().isEmpty()) {
                return StubServer.lotusError(19401, "The group name is empty");
            }
            mNames.put(call.user.name, newName);
            return StubServer.lotus(null);
        });
    }

    public String name(String owner) {
        return mNames.get(owner);
    }

    public void setName(String owner, String name) {
        mNames.put(owner, name);
    }
}
