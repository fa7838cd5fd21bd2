/*
 * Reads app update info from the android document of the Firestore app_updates collection,
 * suspending until the read completes. Callers get null both when the document is absent and when
 * the read fails, so the two cases cannot be told apart.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.AppUpdateModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class AppUpdateRepository {
    private val firestore = FirebaseFirestore.getInstance()
    private val appUpdatesCollection = firestore.collection("app_updates")
    private val androidDocument = appUpdatesCollection.document("android")

    suspend fun getAppUpdateInfo(): AppUpdateModel? {
        return try {
            // The document reference is built once per repository instance and read again on every
            // call.
            val documentSnapshot = androidDocument.get().await()
            if (documentSnapshot.exists()) {
                documentSnapshot.toObject(AppUpdateModel::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
