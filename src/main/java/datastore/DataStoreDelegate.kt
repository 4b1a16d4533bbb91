/*
 * Lazily creates one preferences DataStore per delegate and serves it as a read-only property on
 * any Context. The first read takes a lock and builds the store from the corruption handler,
 * migrations and scope. Later reads return the cached store without locking.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate
internal constructor(
  
  private val name: String,
  
  private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
  
  private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  
  private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  
  // Volatile, so a store set inside the lock is seen by threads that read it outside the lock.
  @Volatile
  private var cachedStore: DataStore<Preferences>? = null
  
  private val lock = Any()
  
  override fun getValue(thisRef : Context, property : KProperty<*>): DataStore<Preferences> =
    cachedStore
    // if the datastore is still null, get the instance of the datastore
    ?: synchronized(lock) {
      // Checked again under the lock, so two threads racing past the first null check still create
      // only one store.
      if (cachedStore == null) {
        // get the application context of the given context
        val applicationContext = thisRef.applicationContext
        
        // Migrations and the file both use the application context. For example, name "settings"
        // resolves to filesDir/datastore/settings.preferences_pb.
        cachedStore = PreferenceDataStoreFactory.create(corruptionHandler,produceMigrations(applicationContext),scope) {
          File(
            applicationContext.applicationContext.filesDir,
            "datastore/${name}.preferences_pb"
          )
        }
      }
      
      cachedStore!!
    }
}
