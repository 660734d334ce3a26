/*
 * Part of the server stand-in: the entries of the my-center grid (personal menu). Each entry has
 * a title, an icon url, and where it leads: a url (web page, "oupai://" route, or the key of a
 * native screen), a type (100 guard ranking, 101 inviting friends), whether the page offers
 * sharing, and a redirect flag. Signed-in users get the entries in the order they were added.
 */
package com.valvivio.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Center {

    /** One entry of the grid, sent as the app's PersonalListEntity. */
    public static class Entry {
        public String title;
        public String url;
        public String icon = "";
        public int type;
        public int redirect;
        public boolean is_share;
    }

    private final List<Entry> mEntries = new ArrayList<>();

    Center(StubServer server) {
        // The caller's entries under retinfo "personal_info".
        server.on("user/personallist", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            Map<String, Object> retinfo = new LinkedHashMap<>();
            retinfo.put("personal_info", mEntries);
            return StubServer.retInfo(retinfo);
        });
    }

    /** Adds an entry at the end of the grid. */
    public Entry add(String title, String url, int type) {
        Entry entry = new Entry();
        entry.title = title;
        entry.url = url;
        entry.type = type;
        mEntries.add(entry);
        return entry;
    }
}
