// Part of the stand-in for the app's API server (see StubServer): cloud backups, the message
// center, help and feedback, daily sign-in, invitation rewards and ranking, the DApp market
// (types, lists, hot list, collections, banners) and the app's version info.
package com.hm.lotus.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.stub.server.StubServer.Failure;
import com.hm.lotus.stub.server.StubServer.Ok;
import com.hm.lotus.stub.server.StubServer.Req;
import com.hm.lotus.stub.server.StubServer.Route;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.hm.lotus.stub.server.StubServer.map;
import static com.hm.lotus.stub.server.StubServer.refuse;

/**
 * Serves the content routes that routes() registers and reads its fixed data (help, rewards,
 * DApps, banners, version) through Seed. Its state lives in the users' own fields (cloud,
 * messages, signins, collects), plus an in-memory ticker of recent invitations and a list of
 * feedback. Accounts calls message() and invited() on registration and key-card binding, and each
 * message goes to the top of the list. A cloud upload keeps one backup per type, and a newer one
 * replaces the older; each file is checked against its SHA-1 hash when a hash is given. Sign-in
 * totals, invitation rewards and the ranking are worked out afresh from the stored sign-in days
 * and invitedBy links on each request. For example, three days in a row give three daily rewards,
 * and a seventh day in a row gives the weekly reward instead of the daily one. DApp lists filter
 * the seeded DApps by chain, type, collection, hot flag and search text, and page them ten at a
 * time.
 */
class Content {
    private static final int PAGE = 10;

    private final StubServer server;
    /** The latest invitations, newest first, as the ranking's ticker shows them. */
    private final List<String> rotation = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();

    Content(StubServer server) {
        this.server = server;
    }

    void routes(Map<String, Route> routes) {
        routes.put("c/could/up", this::cloudUp);
        routes.put("c/could/down", req -> {
            Accounts.User user = req.user();
            if (user.cloud.isEmpty()) {
                throw new Failure(404, "No cloud backup yet");
            }
            return new Ok(map("time", user.cloudTime, "list", new ArrayList<>(user.cloud.values())), "Backup downloaded");
        });
        routes.put("c/message", req -> map("message", req.user().messages, "record", server.wallets.records(req.user())));
        routes.put("c/help", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> help : Seed.list("help", null)) {
                if (String.valueOf(help.get("title")).toLowerCase().contains(req.p("s").toLowerCase())) {
                    Map<String, Object> contents = (Map<String, Object>) help.get("contents");
                    if (contents.containsKey("file")) {
                        // An article that is a document links to it under files/, like the update package.
                        contents = new LinkedHashMap<>(contents);
                        contents.put("url", "http://" + req.host + "/files/" + contents.remove("file"));
                        help = map("title", help.get("title"), "contents", contents);
                    }
                    list.add(help);
                }
            }
            return list;
        });
        routes.put("c/help/feedback", req -> {
            refuse(req.p("content").isEmpty(), "Please describe the problem");
            Map<String, Object> feedback = map("type", req.p("type"), "content", req.p("content"),
                    "contact", req.p("contact"), "images", req.files.size(), "time", now(),
                    "email", req.user == null ? "" : req.user.email);
            feedbacks.add(feedback);
            System.out.println("[stub-server] feedback: " + feedback);
            return new Ok(null, "Thanks for your feedback");
        });
        routes.put("c/activity/signin/list", req -> signinList(req.user()));
        routes.put("c/activity/signin", req -> {
            Accounts.User user = req.user();
            List<LocalDate> days = user.signins;
            refuse(!days.isEmpty() && days.get(days.size() - 1).equals(LocalDate.now()), "Already signed in today");
            days.add(LocalDate.now());
            message(user, "Signed in", ((List<?>) signinList(user).get("list")).get(0).toString());
            return new Ok(null, "Signed in");
        });
        routes.put("user/my/reward", req -> reward(req.user()));
        routes.put("user/reward/ranking", req -> ranking());
        routes.put("dapp/d/type", req -> Seed.list("dapp_types", null));
        routes.put("dapp/d/list", this::dappList);
        routes.put("dapp/d/collect", req -> {
            dapp(req.p("ch"));
            if ("1".equals(req.p("is"))) {
                req.user().collects.add(req.p("ch"));
                return new Ok(null, "Collected");
            }
            req.user().collects.remove(req.p("ch"));
            return new Ok(null, "Removed from collection");
        });
        routes.put("c/ad/banner", req -> Seed.list("banners", req.p("type")));
        routes.put("c/app/init", req -> {
            Map<String, Object> version = Seed.map("version");
            return map("version_nu", version.get("version_nu"), "method", ((Number) version.get("method")).intValue(),
                    "profile", version.get("profile"), "url", "http://" + req.host + "/files/" + version.get("file"));
        });
    }

    /** Puts a message at the top of the user's message center. */
    void message(Accounts.User user, String name, String content) {
        user.messages.add(0, map("name", name, "content", content, "create_time", now()));
    }

    /**
     * invitee registered with inviter's code: both inviter and the one who invited the inviter are
     * rewarded.
     */
    void invited(Accounts.User inviter, Accounts.User invitee) {
        Map<String, Object> rewards = Seed.map("rewards");
        message(inviter, "Invitation reward", mask(invitee.email) + " joined with your code: +"
                + ((Number) rewards.get("invite_one")).intValue() + " LWT");
        if (inviter.invitedBy != null) {
            message(inviter.invitedBy, "Invitation reward", mask(invitee.email) + " joined through "
                    + mask(inviter.email) + ": +" + ((Number) rewards.get("invite_two")).intValue() + " LWT");
        }
        rotation.add(0, mask(inviter.email) + " invited " + mask(invitee.email));
        if (rotation.size() > 10) {
            rotation.remove(10);
        }
    }

    private Object cloudUp(Req req) throws Failure {
        Accounts.User user = req.user();
        List<Map<String, Object>> taken = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(req.p("file")).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.has("file") || entry.get("file").getAsString().isEmpty()) {
                continue;
            }
            String file = entry.get("file").getAsString();
            refuse(entry.has("file_hash") && !entry.get("file_hash").getAsString().equals(StubServer.digest("SHA-1", file)),
                    "The backup was damaged on the way, please try again");
            taken.add(map("type", entry.get("type").getAsInt(), "file", file,
                    "pix_time", entry.has("pix_time") ? entry.get("pix_time").getAsLong() : 0L));
        }
        refuse(taken.isEmpty(), "Nothing to back up");
        for (Map<String, Object> backup : taken) {
            user.cloud.put((Integer) backup.get("type"), backup);
        }
        user.cloudTime = System.currentTimeMillis() / 1000;
        return new Ok(null, "Backup uploaded");
    }

    /**
     * One record per sign-in, newest first: each gives the daily reward, every seventh day in a
     * row the weekly bonus too. days: days in a row up to today or yesterday; count: days signed
     * in; money: the LWT earned.
     */
    private static Map<String, Object> signinList(Accounts.User user) {
        Map<String, Object> rewards = Seed.map("rewards");
        List<String> records = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        int streak = 0;
        LocalDate last = null;
        for (LocalDate day : user.signins) {
            streak = last != null && last.plusDays(1).equals(day) ? streak + 1 : 1;
            last = day;
            BigDecimal reward = new BigDecimal(rewards.get(streak % 7 == 0 ? "signin_week" : "signin").toString());
            money = money.add(reward);
            records.add(0, day + " +" + reward.stripTrailingZeros().toPlainString() + " LWT");
        }
        boolean current = last != null && !last.isBefore(LocalDate.now().minusDays(1));
        return map("count", map("days", current ? streak : 0, "count", user.signins.size(),
                "money", money.stripTrailingZeros().toPlainString(), "is_sgin", LocalDate.now().equals(last) ? 1 : 0),
                "list", records);
    }

    /** one: people who joined with the user's code; two: people who joined with theirs. */
    private Map<String, Object> reward(Accounts.User user) {
        Map<String, Object> rewards = Seed.map("rewards");
        int one = 0;
        int two = 0;
        for (Accounts.User other : server.accounts.users()) {
            if (other.invitedBy == user) {
                one++;
            } else if (other.invitedBy != null && other.invitedBy.invitedBy == user) {
                two++;
            }
        }
        int oneReward = one * ((Number) rewards.get("invite_one")).intValue();
        int twoReward = two * ((Number) rewards.get("invite_two")).intValue();
        return map("one", map("num", one, "reward", oneReward), "two", map("num", two, "reward", twoReward),
                "total", map("num", one + two, "reward", oneReward + twoReward));
    }

    /** Everyone who invited someone, most invitations first, with the LWT it earned them. */
    private Object ranking() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Accounts.User user : server.accounts.users()) {
            Map<String, Object> reward = reward(user);
            @SuppressWarnings("unchecked")
            Map<String, Object> total = (Map<String, Object>) reward.get("total");
            if ((Integer) total.get("num") > 0) {
                list.add(map("email", mask(user.email), "num", total.get("num"),
                        "lwt", ((Integer) total.get("reward")).doubleValue()));
            }
        }
        list.sort((a, b) -> (Integer) b.get("num") - (Integer) a.get("num"));
        List<Map<String, Object>> ticker = new ArrayList<>();
        for (String line : rotation) {
            ticker.add(map("str", line));
        }
        return map("rotation", ticker, "list", list.subList(0, Math.min(20, list.size())));
    }

    /**
     * With page: one page of {"data": [...]} (type a DApp type, tag "Collect" the user's
     * collection, s a search); with ch alone: that DApp; else the hot list of the chain.
     */
    private Object dappList(Req req) throws Failure {
        if (!req.has("page") && req.has("ch")) {
            return dappItem(dapp(req.p("ch")), req.user);
        }
        String tag = req.p("tag");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> dapp : Seed.list("dapps", null)) {
            String block = (String) dapp.get("block");
            String text = (dapp.get("title") + " " + dapp.get("profile")).toLowerCase();
            if (!req.p("block").isEmpty() && !block.isEmpty() && !block.equals(req.p("block"))
                    || !req.p("type").isEmpty() && !req.p("type").equals(dapp.get("type"))
                    || tag.equalsIgnoreCase("collect") && (req.user == null || !req.user.collects.contains(dapp.get("ch")))
                    || tag.equals("hot") && dapp.get("hot") == null
                    || !text.contains(req.p("s").toLowerCase())) {
                continue;
            }
            list.add(dappItem(dapp, req.user));
        }
        if (!req.has("page")) {
            return list;
        }
        int page = Math.max(1, Integer.parseInt(req.p("page")));
        return map("data", list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)));
    }

    private static Map<String, Object> dapp(String ch) throws Failure {
        for (Map<String, Object> dapp : Seed.list("dapps", null)) {
            if (dapp.get("ch").equals(ch)) {
                return dapp;
            }
        }
        throw new Failure("Unknown DApp " + ch);
    }

    /** A DApp as the app reads it; its url lies on the DApp site (Api.API_MARKETDAPP). */
    private static Map<String, Object> dappItem(Map<String, Object> dapp, Accounts.User user) {
        return map("ch", dapp.get("ch"), "title", dapp.get("title"), "logo", dapp.get("logo"),
                "url", Api.API_MARKETDAPP + dapp.get("path"), "profile", dapp.get("profile"), "author", dapp.get("author"),
                "block", dapp.get("block"), "type", dapp.get("type"),
                "is_collect", user != null && user.collects.contains(dapp.get("ch")) ? 1 : 0);
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
