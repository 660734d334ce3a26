/*
 * Part of the server stand-in: the fan groups, one per owner, in the order they were made, each
 * with its name, level and members, and each member's experience this month and in total. It
 * answers the rename of the user's own group, the groups a user joined (paged), an anchor's group
 * with its members, and the ranking by the month's or the total experience (paged by offset).
 */
package com.valvivio.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FanGroups {

    /** Rank codes of the ranking call. */
    public static final int RANK_TOTAL = 1, RANK_MONTH = 2;

    /** A member of a group and the experience they brought it. */
    public static class Member {
        public final String name;
        public long monthExp;
        public long totalExp;
        public boolean stealth;

        Member(String name, long monthExp, long totalExp) {
            this.name = name;
            this.monthExp = monthExp;
            this.totalExp = totalExp;
        }
    }

    /** A fan group: its owner, name, level and members. */
    public static class Group {
        public final String fid;
        public final String owner;
        public String name;
        public int level;
        public final List<Member> members = new ArrayList<>();

        Group(String fid, String owner) {
            this.fid = fid;
            this.owner = owner;
        }

        public Member join(String member, long monthExp, long totalExp) {
            Member m = new Member(member, monthExp, totalExp);
            members.add(m);
            return m;
        }

        public long exp(int rank) {
            long sum = 0;
            for (Member m : members) {
                sum += rank == RANK_MONTH ? m.monthExp : m.totalExp;
            }
            return sum;
        }

        boolean has(String member) {
            for (Member m : members) {
                if (m.name.equals(member)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final StubServer mServer;
    private final Map<String, Group> mGroups = new LinkedHashMap<>();

    FanGroups(StubServer server) {
        mServer = server;
        // Renames the signed-in user's own group to "newName", making the group if it has none.
        server.on("lotus/fansgroup/rename", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            String newName = call.param("newName");
            if (newName == null || newName.trim().isEmpty()) {
                return StubServer.lotusError(19401, "The group name is empty");
            }
            setName(call.user.name, newName);
            return StubServer.lotus(null);
        });
        // The groups the signed-in user is a member of, "count" from offset "start".
        server.on("lotus/fansgroup/joined", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            List<Object> rows = new ArrayList<>();
            for (Group group : mGroups.values()) {
                if (group.has(call.user.name)) {
                    Map<String, Object> row = person(group.owner);
                    row.put("fid", group.fid);
                    row.put("groupName", group.name);
                    row.put("level", group.level);
                    rows.add(row);
                }
            }
            return StubServer.lotus(page(rows, call));
        });
        // The group of "anchorName" with all its members, most total experience first; an anchor
        // without a group has an empty one.
        server.on("lotus/fansgroup/options", call -> {
            String owner = call.param("anchorName");
            Group group = mGroups.get(owner);
            if (group == null) {
                group = new Group(null, owner);
            }
            List<Member> members = new ArrayList<>(group.members);
            members.sort(Comparator.comparingLong((Member m) -> m.totalExp).reversed());
            List<Object> rows = new ArrayList<>();
            for (Member m : members) {
                Map<String, Object> row = person(m.name);
                row.put("stealth", m.stealth);
                rows.add(row);
            }
            Map<String, Object> memberList = new LinkedHashMap<>();
            memberList.put("list", rows);
            memberList.put("next", -1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fid", group.fid);
            data.put("name", group.name);
            data.put("level", group.level);
            data.put("thisMonthRank", ranking(RANK_MONTH).indexOf(group) + 1);
            data.put("thisMonthExp", group.exp(RANK_MONTH));
            data.put("totalMembers", group.members.size());
            data.put("memberList", memberList);
            return StubServer.lotus(data);
        });
        // The groups by the month's ("rank" 2) or the total ("rank" 1) experience, most first.
        server.on("lotus/fansgroup/rank", call -> {
            int rank = call.intParam("rank", RANK_TOTAL);
            List<Group> ranking = ranking(rank);
            List<Object> rows = new ArrayList<>();
            for (Group group : ranking) {
                Map<String, Object> row = person(group.owner);
                row.put("groupName", group.name);
                row.put("level", group.level);
                row.put("exp", group.exp(rank));
                row.put("rank", rows.size() + 1);
                rows.add(row);
            }
            return StubServer.lotus(page(rows, call));
        });
    }

    /** Makes the owner's group, or returns the one there is. */
    public Group add(String owner, String name, int level) {
        Group group = mGroups.get(owner);
        if (group == null) {
            group = new Group(String.valueOf(mGroups.size() + 1), owner);
            mGroups.put(owner, group);
        }
        group.name = name;
        group.level = level;
        return group;
    }

    public Group group(String owner) {
        return mGroups.get(owner);
    }

    public String name(String owner) {
        Group group = mGroups.get(owner);
        return group == null ? null : group.name;
    }

    public void setName(String owner, String name) {
        Group group = mGroups.get(owner);
        if (group == null) {
            add(owner, name, 1);
        } else {
            group.name = name;
        }
    }

    private List<Group> ranking(int rank) {
        List<Group> groups = new ArrayList<>(mGroups.values());
        groups.sort(Comparator.comparingLong((Group g) -> g.exp(rank)).reversed());
        return groups;
    }

    /** A user's name, nickname and logo as the rows carry them. */
    private Map<String, Object> person(String name) {
        Users.Account account = mServer.users.get(name);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("nickname", account == null ? name : account.nickname);
        row.put("logoUrl", account == null ? null : account.logourl);
        return row;
    }

    /** "count" rows from offset "start", and the next offset, -1 after the last row; none before 0. */
    private static Map<String, Object> page(List<Object> rows, StubServer.Call call) {
        int start = call.intParam("start", 0);
        start = start < 0 ? rows.size() : start;
        int end = Math.min(rows.size(), start + Math.max(0, call.intParam("count", 20)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", start < end ? rows.subList(start, end) : new ArrayList<>());
        data.put("next", end < rows.size() ? end : -1);
        return data;
    }
}
