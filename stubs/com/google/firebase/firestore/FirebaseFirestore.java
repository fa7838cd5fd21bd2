/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no Maven repository of the build serves.
 * Only the members the app calls. Documents are read from the backend stand-in named by the system property
 * ecommerce.backend: GET <backend>/firestore/<collection> answers a JSON array of documents,
 * GET <backend>/firestore/<collection>/<document> a JSON object (404: no such document). The request runs on a
 * background thread; with the property unset the task fails (no backend is named).
 */
package com.google.firebase.firestore;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** GETs <backend>/firestore/<path> off the main thread; the task's result is the JSON answer (null on 404), converted. */
    static <T> Task<T> fetch(String path, Converter<T> convert) {
        String backend = System.getProperty("ecommerce.backend");
        if (backend == null) {
            return Tasks.forException(new IllegalStateException("No Firestore backend: ecommerce.backend is not set"));
        }
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            try {
                URL url = new URL(backend + "/firestore/" + Uri.encode(path, "/"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                        source.setResult(convert.convert(null));
                    } else if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("GET " + url + ": HTTP " + code);
                    } else {
                        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            source.setResult(convert.convert(JsonParser.parseReader(in)));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                source.setException(e);
            }
        }, "firestore-" + path);
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    interface Converter<T> {
        T convert(JsonElement json);
    }
}
