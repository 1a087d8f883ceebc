/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
 * served here). addListenerForSingleValueEvent() GETs <database url><path>.json on a background
 * thread and calls the listener on the main thread: onDataChange with the node, or onCancelled
 * when the server refuses (PERMISSION_DENIED) or can't be reached (NETWORK_ERROR).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {

    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Any path string is accepted and joined as is, unlike Firebase, which throws on keys
        // holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(databaseUrl, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable result;
                try {
                    final DataSnapshot snapshot = new DataSnapshot(fetch());
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    };
                } catch (final DatabaseErrorException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(e.error);
                        }
                    };
                }
                mainHandler.post(result);
            }
        }, "firebase-database");
        thread.setDaemon(true);
        thread.start();
    }

    private Object fetch() throws DatabaseErrorException {
        String address = databaseUrl + path + ".json";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status == 401 || status == 403) {
                throw new DatabaseErrorException(DatabaseError.PERMISSION_DENIED, "Permission denied");
            }
            if (status != 200) {
                throw new DatabaseErrorException(DatabaseError.UNKNOWN_ERROR, "HTTP " + status + " from " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new JSONTokener(new String(out.toByteArray(), StandardCharsets.UTF_8)).nextValue();
            }
        } catch (IOException e) {
            // The Firebase SDK keeps waiting for a connection, but an unreachable or timed-out
            // server here ends the listen at once.
            throw new DatabaseErrorException(DatabaseError.NETWORK_ERROR, "Network error: " + e);
        } catch (org.json.JSONException e) {
            throw new DatabaseErrorException(DatabaseError.UNKNOWN_ERROR, "Bad JSON from " + address + ": " + e.getMessage());
        }
    }

    private static class DatabaseErrorException extends Exception {
        final DatabaseError error;

        DatabaseErrorException(int code, String message) {
            super(message);
            this.error = new DatabaseError(code, message);
        }
    }
}
