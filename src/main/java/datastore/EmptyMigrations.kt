/*
 * Migrations factory that ignores its context and always returns an empty list, for stores that
 * need no migrations.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object EmptyMigrations : (Context) -> List<DataMigration<Preferences>> {
  override fun invoke(context : Context): List<DataMigration<Preferences>> {
    return emptyList()
  }
  
}
