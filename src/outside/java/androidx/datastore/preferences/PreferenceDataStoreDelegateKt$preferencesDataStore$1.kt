/*
 * Supplies the migration list for a preferences DataStore: for any Context it returns an empty
 * list, so no data migrations run when the store is opened.
 */
package androidx.datastore.preferences

import kotlin.jvm.internal.Lambda

internal class `PreferenceDataStoreDelegateKt$preferencesDataStore$1`: Lambda<List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>>(1), (android.content.Context) -> List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>> {
    override operator fun invoke(it: android.content.Context): List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>> {
        return emptyList()
    }
}
