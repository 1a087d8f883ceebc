/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
 * served here). It reads nodes over HTTP the way the real REST API serves them:
 * GET <firebase_database_url><path>.json. The address is the app's string resource
 * `firebase_database_url` (the google-services plugin makes that resource for the real SDK),
 * looked up by name through the application's Resources.
 */
package com.google.firebase.database;

import android.app.Application;
import android.content.Context;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final String databaseUrl;

    private FirebaseDatabase(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Context context = currentApplication();
            int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
            if (id == 0) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: the string resource firebase_database_url is missing");
            }
            String url = context.getString(id);
            instance = new FirebaseDatabase(url.endsWith("/") ? url : url + "/");
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(databaseUrl, "");
    }

    // The real SDK finds its Context through FirebaseApp, set up by a ContentProvider at start.
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: no application context");
        }
    }
}
