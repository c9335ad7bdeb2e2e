/*
 * Stand-in for the app's API server: the server's state, kept in memory and shared by every
 * operation (users, SMS codes, app-check settings, recorded devices and clicks). The server runs
 * each handler while holding this object's lock; the methods here are synchronized too, so tests
 * may read them from their own thread.
 */
package apistub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    /** A registered user. Passwords are kept as given: this is a stand-in. */
    public static class User {
        public final String id;
        public final String phone;
        /** Login password, null until set (User.setUserPwd type 1). */
        public String loginPwd;
        /** Six-digit security code, null until set (User.setUserSecurityPwd or User.setUserPwd type 2). */
        public String securityPwd;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private int nextUserId = 10001;

    /** phone + "#" + type -> code waiting to be checked. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> last code sent, whatever its type. */
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    private final Random random = new SecureRandom();

    private int latestVersionCode = 0;
    private boolean forcedUpdate;
    private boolean displayLoan = true;
    private boolean displayNews = true;

    private final List<String> activatedDevices = new ArrayList<>();
    private final Map<String, String> pushDeviceNumbers = new LinkedHashMap<>();
    private final List<String> clickedMessageIds = new ArrayList<>();

    // ---- users ----

    public synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public synchronized User userById(String id) {
        return id == null ? null : usersById.get(id);
    }

    /** Registers a new user for the phone (the caller checked it is free). */
    public synchronized User addUser(String phone) {
        User user = new User(String.valueOf(nextUserId++), phone);
        usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return user;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersById.values());
    }

    // ---- SMS gateway ----

    /** "Sends" a new random 6-digit code for phone and type: keeps it and prints it. */
    public synchronized String sendSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + type, code);
        lastSmsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** Whether code is the one waiting for phone and type; a right code is used up. */
    public synchronized boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        String expected = smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    // ---- app check (Shelves.AndroidShelves) ----

    public synchronized void offerUpdate(int latestVersionCode, boolean forced) {
        this.latestVersionCode = latestVersionCode;
        this.forcedUpdate = forced;
    }

    public synchronized int latestVersionCode() {
        return latestVersionCode;
    }

    public synchronized boolean forcedUpdate() {
        return forcedUpdate;
    }

    public synchronized void setTabs(boolean displayLoan, boolean displayNews) {
        this.displayLoan = displayLoan;
        this.displayNews = displayNews;
    }

    public synchronized boolean displayLoan() {
        return displayLoan;
    }

    public synchronized boolean displayNews() {
        return displayNews;
    }

    // ---- recorded devices and clicks ----

    public synchronized void recordActivation(String deviceNumber) {
        activatedDevices.add(deviceNumber);
    }

    public synchronized List<String> activatedDevices() {
        return new ArrayList<>(activatedDevices);
    }

    public synchronized void recordPushDeviceNumber(String userId, String deviceNumber) {
        pushDeviceNumbers.put(userId, deviceNumber);
    }

    public synchronized String pushDeviceNumber(String userId) {
        return pushDeviceNumbers.get(userId);
    }

    public synchronized void recordMessageClick(String id) {
        clickedMessageIds.add(id);
    }

    public synchronized List<String> clickedMessageIds() {
        return new ArrayList<>(clickedMessageIds);
    }
}
