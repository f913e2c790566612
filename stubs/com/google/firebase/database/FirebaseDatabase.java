// Stand-in for Firebase Realtime Database's FirebaseDatabase: a small client that reads the database's REST form (GET <url>/<path>.json).
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FirebaseDatabase {

    private static final long POLL_SECONDS = 3;
    private static final int TIMEOUT_MILLIS = 10000;

    private static final ScheduledExecutorService POLLER = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "FirebaseDatabase stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Attachment> attachments = new ArrayList<>();

    private FirebaseDatabase(FirebaseApp app, String url) {
        this.app = app;
        this.url = url;
    }

    /**
     * The database of the app that FirebaseInitProvider started; its URL is the app's string
     * resource firebase_database_url. A new app (a new test) stops the old database's reads.
     */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            if (instance != null) {
                instance.detachAll();
            }
            instance = new FirebaseDatabase(app, readUrl(app.getApplicationContext()));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private static String readUrl(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("Failed to get FirebaseDatabase instance: no string resource"
                    + " firebase_database_url in " + context.getPackageName());
        }
        String databaseUrl = context.getString(id);
        while (databaseUrl.endsWith("/")) {
            databaseUrl = databaseUrl.substring(0, databaseUrl.length() - 1);
        }
        return databaseUrl;
    }

    /**
     * Unlike the real client, which keeps one live connection and calls onDataChange only when the
     * node changes, each listener here is a REST GET repeated every POLL_SECONDS, so onDataChange
     * comes every 3 seconds even when nothing changed.
     */
    synchronized void attach(String path, ValueEventListener listener) {
        Attachment attachment = new Attachment(path, listener);
        attachments.add(attachment);
        attachment.future = POLLER.scheduleWithFixedDelay(attachment, 0, POLL_SECONDS, TimeUnit.SECONDS);
    }

    synchronized void detach(String path, ValueEventListener listener) {
        Iterator<Attachment> it = attachments.iterator();
        while (it.hasNext()) {
            Attachment attachment = it.next();
            if (attachment.listener == listener && attachment.path.equals(path)) {
                attachment.stop();
                it.remove();
            }
        }
    }

    private synchronized void detachAll() {
        for (Attachment attachment : attachments) {
            attachment.stop();
        }
        attachments.clear();
    }

    private String addressOf(String path) throws IOException {
        StringBuilder address = new StringBuilder(url).append('/');
        String[] keys = path.isEmpty() ? new String[0] : path.split("/");
        for (int i = 0; i < keys.length; i++) {
            address.append(i == 0 ? "" : "/").append(URLEncoder.encode(keys[i], "UTF-8").replace("+", "%20"));
        }
        return address.append(".json").toString();
    }

    private static Object read(String address) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return toValue(new JSONTokener(body.toString("UTF-8")).nextValue());
        } finally {
            connection.disconnect();
        }
    }

    /** JSON null -> null, whole numbers -> Long, other numbers -> Double, objects -> Map, arrays -> List. */
    private static Object toValue(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }

    /** One listener on one path: a repeating read whose answers go to the main thread while it stays attached. */
    private final class Attachment implements Runnable {

        final String path;
        final ValueEventListener listener;
        volatile boolean active = true;
        ScheduledFuture<?> future;

        Attachment(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!active) {
                return;
            }
            try {
                final DataSnapshot snapshot = new DataSnapshot(read(addressOf(path)));
                mainHandler.post(() -> {
                    if (active) {
                        listener.onDataChange(snapshot);
                    }
                });
            } catch (IOException | JSONException | RuntimeException e) {
                // A failed read (network fault, status outside 2xx, bad JSON) calls onCancelled
                // and polling goes on, so onCancelled can repeat and later be followed by
                // onDataChange; the real client retries network faults silently and calls
                // onCancelled once, only when the server refuses the listener, which it then
                // drops.
                final DatabaseError error = new DatabaseError();
                mainHandler.post(() -> {
                    if (active) {
                        listener.onCancelled(error);
                    }
                });
            }
        }

        void stop() {
            active = false;
            if (future != null) {
                future.cancel(false);
            }
        }
    }
}
