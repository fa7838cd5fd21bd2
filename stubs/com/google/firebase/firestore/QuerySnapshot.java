/*
 * Stand-in for Cloud Firestore's QuerySnapshot (com.google.firebase:firebase-firestore), which no Maven repository of
 * the build serves. Only the member the app calls; each document's fields map onto the class with Gson.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {

    private final JsonArray documents;

    QuerySnapshot(JsonArray documents) {
        this.documents = documents;
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        Gson gson = new Gson();
        List<T> objects = new ArrayList<>();
        for (JsonElement document : documents) {
            objects.add(gson.fromJson(document, clazz));
        }
        return objects;
    }
}
