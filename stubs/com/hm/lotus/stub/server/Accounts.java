// Part of the stand-in for the app's API server (see StubServer): accounts, e-mail codes, login
// tokens, the gesture password and the hardware key cards bound to an account.
package com.hm.lotus.stub.server;

import com.hm.lotus.stub.server.StubServer.Failure;
import com.hm.lotus.stub.server.StubServer.Ok;
import com.hm.lotus.stub.server.StubServer.Req;
import com.hm.lotus.stub.server.StubServer.Route;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.hm.lotus.stub.server.StubServer.digest;
import static com.hm.lotus.stub.server.StubServer.map;
import static com.hm.lotus.stub.server.StubServer.refuse;
import static com.hm.lotus.stub.server.StubServer.random;

/**
 * Keeps every account in memory and serves the account routes that routes() registers: sending and
 * checking six-digit e-mail codes, registration with an optional invitation code, login by salted
 * password hash, gesture or code, password reset, the serial number and the key cards bound to a
 * user. Users are looked up by e-mail (trimmed and lower-cased), by login token and by invitation
 * code, and a token stays valid until a password reset drops all of that user's tokens. An e-mail
 * code is only printed to standard output and lasts ten minutes. Register, code login and reset
 * use the code up, while the two verify routes leave it in place. routes() must run before any
 * route, since it sets the Content that register, bind and unbind post messages through.
 */
class Accounts {
    /** A code is good for this long after it is sent. */
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    /** One account and all the data the server keeps for it. */
    static final class User {
        final String id = random(16);
        final String email;
        final String invite;
        final User invitedBy;
        String salt;
        String passwordHash;
        String gesture = "";
        String serial = "";
        final List<Map<String, Object>> devices = new ArrayList<>();
        /** Cloud backups by type (1 two-step codes, 2 vault entries), and when they were last sent. */
        final Map<Integer, Map<String, Object>> cloud = new TreeMap<>();
        long cloudTime;
        /** Tokens added to the asset list, by chain and address ("block|address"). */
        final Map<String, Set<String>> assets = new HashMap<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<String> collects = new LinkedHashSet<>();
        /** The days the user signed in, oldest first. */
        final List<LocalDate> signins = new ArrayList<>();

        User(String email, String invite, User invitedBy) {
            this.email = email;
            this.invite = invite;
            this.invitedBy = invitedBy;
        }
    }

    private final Map<String, User> byEmail = new LinkedHashMap<>();
    private final Map<String, User> byAuth = new HashMap<>();
    private final Map<String, User> byInvite = new HashMap<>();
    /** The last code sent to each address: code, then the time it was sent. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Set<String> serials = new HashSet<>();
    private Content content;

    void routes(Map<String, Route> routes, Content content) {
        this.content = content;
        routes.put("c/email/code", this::sendCode);
        routes.put("c/email/code/ver", req -> {
            checkCode(req.p("email"), req.p("code"), false);
            return null;
        });
        routes.put("c/sms/code/ver", req -> {
            checkCode(req.user().email, req.p("code"), false);
            return null;
        });
        routes.put("user/register_c", this::register);
        routes.put("user/login_c", this::login);
        routes.put("user/forget", this::forget);
        routes.put("user/info", req -> info(req.user(), req.auth));
        routes.put("user/gesture/set", req -> {
            refuse(req.p("password").isEmpty(), "No gesture given");
            req.user().gesture = req.p("password");
            return new Ok(null, "Gesture password set");
        });
        routes.put("user/device/number", this::deviceNumber);
        routes.put("user/device/binding", this::bind);
        routes.put("user/device/unbound", this::unbind);
    }

    User byAuthorization(String auth) {
        return auth == null ? null : byAuth.get(auth);
    }

    Iterable<User> users() {
        return byEmail.values();
    }

    String lastCode(String email) {
        String[] code = codes.get(normal(email));
        return code == null ? null : code[0];
    }

    /** type "forget" and "login" need an account; "" serves registration and code login alike. */
    private Object sendCode(Req req) throws Failure {
        String email = normal(req.p("email"));
        refuse(!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Invalid e-mail address");
        String type = req.p("type");
        refuse((type.equals("forget") || type.equals("login")) && !byEmail.containsKey(email), "No account with this e-mail");
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        codes.put(email, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stub-server] e-mail code for " + email + " (" + type + "): " + code);
        return new Ok(null, "Code sent");
    }

    private void checkCode(String email, String code, boolean use) throws Failure {
        String[] sent = codes.get(normal(email));
        refuse(sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS,
                "Code expired, please get a new one");
        refuse(!sent[0].equals(code), "Wrong code");
        if (use) {
            codes.remove(normal(email));
        }
    }

    private Object register(Req req) throws Failure {
        String email = normal(req.p("email"));
        refuse(byEmail.containsKey(email), "This e-mail is already registered");
        checkPasswords(req);
        User inviter = null;
        if (!req.p("invite_code").isEmpty()) {
            inviter = byInvite.get(req.p("invite_code").toUpperCase());
            refuse(inviter == null, "Unknown invitation code");
        }
        checkCode(email, req.p("code"), true);
        String invite;
        do {
            invite = random(3).toUpperCase();
        } while (byInvite.containsKey(invite));
        User user = new User(email, invite, inviter);
        setPassword(user, req.p("password"));
        byEmail.put(email, user);
        byInvite.put(invite, user);
        content.message(user, "Welcome", "Your account " + email + " is ready.");
        if (inviter != null) {
            content.invited(inviter, user);
        }
        return new Ok(null, "Registered");
    }

    /**
     * type 0: password (the hash the app makes of e-mail and password), 1: gesture password,
     * 2: the e-mailed code.
     */
    private Object login(Req req) throws Failure {
        User user = byEmail.get(normal(req.p("email")));
        refuse(user == null, "No account with this e-mail");
        String secret = req.p("password");
        switch (req.p("type")) {
            case "0":
                refuse(!digest("SHA-256", user.salt + secret).equals(user.passwordHash), "Wrong e-mail or password");
                break;
            case "1":
                refuse(user.gesture.isEmpty() || !user.gesture.equals(secret), "Wrong gesture password");
                break;
            case "2":
                checkCode(user.email, secret, true);
                break;
            default:
                throw new Failure("Unknown login type");
        }
        String auth = random(20);
        byAuth.put(auth, user);
        return new Ok(info(user, auth), "Logged in");
    }

    private Object forget(Req req) throws Failure {
        User user = byEmail.get(normal(req.p("email")));
        refuse(user == null, "No account with this e-mail");
        checkPasswords(req);
        checkCode(user.email, req.p("code"), true);
        setPassword(user, req.p("password"));
        // The app seals the gesture with a key made from the password: the old one opens nothing now.
        user.gesture = "";
        byAuth.values().removeIf(u -> u == user);
        return new Ok(null, "Password changed, please log in again");
    }

    private Object deviceNumber(Req req) throws Failure {
        User user = req.user();
        String number = req.p("number");
        refuse(number.isEmpty(), "No serial number given");
        refuse(serials.contains(number) && !number.equals(user.serial), "This serial number belongs to another account");
        serials.remove(user.serial);
        serials.add(number);
        user.serial = number;
        return new Ok(null, "Serial number saved");
    }

    private Object bind(Req req) throws Failure {
        User user = req.user();
        String deviceId = req.p("device_id");
        refuse(deviceId.isEmpty() || req.p("device_key").isEmpty(), "Device incomplete");
        for (Map<String, Object> device : user.devices) {
            refuse(deviceId.equals(device.get("device_id")), "This device is already bound");
        }
        user.devices.add(map("device_key", req.p("device_key"), "device_id", deviceId, "token", req.p("token")));
        content.message(user, "Hardware key bound", "Key card " + deviceId + " is bound to your account.");
        return new Ok(null, "Bound");
    }

    private Object unbind(Req req) throws Failure {
        User user = req.user();
        boolean bound = user.devices.removeIf(device -> req.p("device_id").equals(device.get("device_id")));
        refuse(!bound, "This device is not bound");
        content.message(user, "Hardware key unbound", "Key card " + req.p("device_id") + " is no longer bound.");
        return new Ok(null, "Unbound");
    }

    /** The user as LoginEntity reads it, with auth as its login token. */
    private static Map<String, Object> info(User user, String auth) {
        return map("email", user.email, "token", user.id, "oauth_access_token", auth,
                "invite_code", user.invite, "gesture_password", !user.gesture.isEmpty(),
                "is_device_number", !user.serial.isEmpty(), "device", user.devices);
    }

    private static void checkPasswords(Req req) throws Failure {
        refuse(req.p("password").isEmpty(), "Please enter a password");
        refuse(!req.p("password").equals(req.p("password_c")), "The passwords differ");
    }

    private static void setPassword(User user, String password) {
        user.salt = random(8);
        user.passwordHash = digest("SHA-256", user.salt + password);
    }

    private static String normal(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }
}
