/*
 * Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore), which no Maven repository
 * of the build serves. Only the members the app calls; see FirebaseFirestore for where documents come from.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonArray;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }

    /** All documents of the collection (none when the backend has no such collection). */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.fetch(path, json -> new QuerySnapshot(json == null ? new JsonArray() : json.getAsJsonArray()));
    }
}
