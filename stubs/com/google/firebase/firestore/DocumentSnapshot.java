/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore), which no Maven repository
 * of the build serves. Only the members the app calls; the document's fields map onto the class with Gson.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final JsonObject data;

    DocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : new Gson().fromJson(data, valueType);
    }
}
