/*
 * Builds and caches the app's shared objects: preferences, Room database, HTTP client, JSON
 * parser, Retrofit and the API service. Each field wraps a SwitchingProvider in DoubleCheck, so
 * its object is made on the first get() and reused after that. The integer id picks the branch
 * that builds it. Dependencies resolve through chained get() calls: the API service (2) needs
 * Retrofit (3), which needs the client (4) and parser (5), and the client needs preferences (0)
 * and the database (1). Building the API service also fills SessionHolder and ServiceHolder.
 */
package app.di

import android.content.SharedPreferences
import androidx.room.Room
import app.api.ApiService
import app.binding.SessionHolder
import app.binding.TokenAuthenticator
import app.exam.db.ConfigDao
import app.network.AuthHeaderInterceptor
import app.network.DatabaseHolder
import app.network.JsonSettings
import app.network.ServiceHolder
import app.network.flows.LocalRepository
import com.valmetor.mydmv.android.data.database.AppDatabase
import com.google.common.collect.ImmutableSet
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import java.util.Collections

class AppComponent(
    val contextModule: ApplicationContextModule,
    val databaseModule: DatabaseHolder,
    val networkModule: ServiceHolder
) : AbstractActivityInjector() {
  val self = this
  @JvmField
  var sharedPreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(self, 0))
  var appDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider(SwitchingProvider<AppDatabase>(self, 1))
  /**
   * Declaration order need not follow dependency order, because a SwitchingProvider builds nothing
   * until get() is called, and by then every field is set.
   */
  var okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(self, 4))
  var jsonParserProvider: Provider<Json> = DoubleCheck.provider(SwitchingProvider<Json>(self, 5))
  var retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(self, 3))
  @JvmField
  var apiServiceProvider: Provider<ApiService> = DoubleCheck.provider(SwitchingProvider<ApiService>(self,
      2))
  override fun initialize() {
  }

  override fun injectReminderReceiver() {
  }

  public override fun serviceComponentBuilder() = ServiceBuilder(self)

  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  fun reset() {
  }

  /**
   * Reads the database through its provider, so the first call opens it; provideLocalRepository
   * uses this to get the DAO.
   */
  fun provideDao(): ConfigDao {
    val database = appDatabaseProvider.get()
    return database.configDao()
  }

  public override fun retainedComponentBuilder() = ServiceComponentBuilder(self)

  @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
  class SwitchingProvider<T>(
    val component: AppComponent,
    val providerId: Int
  ) : Provider<T> {
    // An id with no branch throws AssertionError, so a new provider field needs a matching case
    // here.
    public override fun `get`(): T = when (providerId) {
      0 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        val sharedPreferences = context.getSharedPreferences("FlutterSharedPreferences", 0)
        sharedPreferences as T
      }

      1 -> {
        val module = component.databaseModule
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        // The database is built once and cached in the module.
        var database = module.database
        if (database == null) {
          synchronized(module) {
            val applicationContext = context.applicationContext
            database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database").build()
            module.database = database
          }
        }
        database as T
      }

      2 -> {
        val retrofit = component.retrofitProvider.get()
        // Besides returning the service, this stores it as the session of the single
        // SessionHolder, creating that holder if missing, and in ServiceHolder.service.
        retrofit.create(ApiService::class.java).also { api ->
          if (SessionHolder.instance == null) {
            SessionHolder.instance = SessionHolder()
          }
          val tokenManager = SessionHolder.instance as SessionHolder
          tokenManager.session = api
          ServiceHolder.service = api
        } as T
      }

      3 -> {
        val client = component.okHttpClientProvider.get()
        val jsonParser = component.jsonParserProvider.get()
        val contentType = "application/json".toMediaType()
        Retrofit.Builder()
            .client(client)
            .baseUrl(Hosts.api + "/api/v1/")
            .addConverterFactory(jsonParser.asConverterFactory(contentType))
            .build() as T
      }

      4 -> {
        val localRepository = AppComponent.provideLocalRepository(component)
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        val builder = OkHttpClient.Builder()
        // The interceptor and the authenticator share one LocalRepository; OkHttp runs the
        // interceptor on each request and calls the authenticator when a response asks for
        // authentication.
        builder.interceptors().add(AuthHeaderInterceptor(localRepository, context))
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        builder.authenticator(TokenAuthenticator(localRepository))
        builder.build() as T
      }

      5 -> Json(Json.Default, JsonSettings) as T

      else -> throw AssertionError(providerId)
    }
  }

  companion object {
    @JvmStatic
    fun provideLocalRepository(component: AppComponent): app.network.flows.LocalRepository {
      // Each call makes a new LocalRepository, while the preferences and database behind it are
      // the cached instances.
      return LocalRepository(component.sharedPreferencesProvider.get(), component.provideDao())
    }
  }
}
