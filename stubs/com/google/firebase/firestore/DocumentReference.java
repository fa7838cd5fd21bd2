/*
 * Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore), which no Maven repository
 * of the build serves. Only the members the app calls; see FirebaseFirestore for where documents come from.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /** The document; a missing one gives a snapshot whose exists() is false. */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.fetch(path, json -> new DocumentSnapshot(json == null ? null : json.getAsJsonObject()));
    }
}
