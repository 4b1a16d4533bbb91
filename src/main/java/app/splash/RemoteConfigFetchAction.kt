package app.splash

import com.valmetor.mydmv.android.ui.splash.SplashActivity
import app.ads.InterstitialNewAds
import app.ads.SplashOpenAd
import app.prefs.AppPrefs
import config.FetchCompleteListener
import app.prefs.PrefKey
import config.RemoteConfigSettingsInit
import d9.r2_2
import d9.r_2
import d9.s2_2
import d9.t2_2
import d9.u2
import ed.v_2
import me.m_2
import app.core.dp
import app.core.f80
import app.core.iz
import app.core.p80
import app.core.sq
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import android.os.RemoteException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class RemoteConfigFetchAction(val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(showTerms: Boolean) {
        val nextStep: () -> Unit = {
            val appPrefs: AppPrefs = AppPrefs.getInstance(activity.getApplicationContext())
            Objects.requireNonNull(appPrefs)

            val showNewInters = appPrefs.get(
                PrefKey.SHOW_NEW_INTERSTITIAL,
                Boolean::class.javaObjectType
            )

            if (showNewInters == true) {
                InterstitialNewAds.factory.create(activity)
                    .fetchAds("Splash", activity.localRepository)
            }

            var first = activity.viewModel.localRepository.prefs.getBoolean(
                    "KEY_FIRST_OPEN_AOA",
                    true
                )
            if (first) {
                val edit = activity.viewModel.localRepository.prefs.edit()
                edit.putBoolean("KEY_FIRST_OPEN_AOA", false)
                // commit writes synchronously, so the flag is stored before navigation begins.
                edit.commit()
                SplashActivity.startNavigation(activity, true)
            } else {
                SplashOpenAd.instanceProvider.get(activity)
                    .showAd("Splash", activity.localRepository, SplashAdCallback(activity))
            }
        }

        // The next step runs before ad initialization starts, so navigation or the splash ad is
        // never held back by it.
        val mobileAdsInit: () -> Unit = {
            nextStep()
            val mobileAds = u2.c()
            val listener = AdsInitListener(activity)
            // Only the first caller starts the initialization; later callers just register or get notified
            val startInit = synchronized(mobileAds.a) {
                // The flag c marks initialization as running, so this listener waits in the list
                // and is told when it finishes.
                if (mobileAds.c) {
                    mobileAds.b.add(listener)
                    false
                } else if (mobileAds.d) {
                    listener.a(mobileAds.b())
                    false
                } else {
                    // Setting the flag inside the lock makes sure only one caller goes on to start
                    // initialization.
                    mobileAds.c = true
                    mobileAds.b.add(listener)
                    true
                }
            }
            if (startInit) {
                if (activity == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                synchronized(mobileAds.e) {
                    try {
                        mobileAds.a(activity)
                        mobileAds.f.l4(t2_2(mobileAds))
                        mobileAds.f.c3(iz())
                        Objects.requireNonNull(mobileAds.g)
                        Objects.requireNonNull(mobileAds.g)
                    } catch (remoteException: RemoteException) {
                        p80.g(5)
                    }
                    dp.a(activity)
                    // Two checks choose a background executor or the calling thread for the actual
                    // initialization.
                    if (sq.a.e() as Boolean && r_2.d.c.a(dp.J9) as Boolean) {
                        p80.b("Initializing on bg thread")
                        f80.a.execute(r2_2(mobileAds, activity))
                    } else if (sq.b.e() as Boolean && r_2.d.c.a(dp.J9) as Boolean) {
                        f80.b.execute(s2_2(mobileAds, activity))
                    } else {
                        p80.b("Initializing on calling thread")
                        mobileAds.e(activity)
                    }
                }
            }

            val list: List<String> = listOf(
                "B66677A2C87DE00228352652DF7E3910",
                "8DE2CAC5ADA69A1C8A731C579FFEC137",
                "5EA5C1A4D3CEEE35588468AC77CB8345",
                "4D22A46230A55B7D0616ADEE38AFEB6E",
                "F4C5529726C25A08510E3684E564B93E",
                "38E2EDF7F4AB05F1B2663D562C2811DB",
                "4D22A46230A55B7D0616ADEE38AFEB6E",
                "41039AC3517542E969C180595ED9BD09",
                "645FB0A849884D4CCBFC1CA3D729AB9C",
                "CF3679CBE9C82F5311B895DA1B36220F",
                "41039AC3517542E969C180595ED9BD09",
                "CF3679CBE9C82F5311B895DA1B36220F"
            )

            val testDeviceIds = ArrayList<String>()
            testDeviceIds.clear()
            testDeviceIds.addAll(list)
            val requestConfiguration = w8.r_2(testDeviceIds, 1)
            val mobileAds1 = u2.c()
            Objects.requireNonNull(mobileAds1)
            synchronized(mobileAds1.e) {
                val previousConfiguration = mobileAds1.g
                mobileAds1.g = requestConfiguration
                if (mobileAds1.f != null) {
                    Objects.requireNonNull(previousConfiguration)
                }
            }
        }
        val appPrefs: AppPrefs = AppPrefs.getInstance(activity)
        Objects.requireNonNull(appPrefs)

        // Once a remote config has been stored, fetching is skipped and ad setup runs right away.
        if (appPrefs.remoteConfig != null) {
            mobileAdsInit()
        } else {
            val remoteConfig = wc.f_2.c()
                .b(m_2::class.java)
                .b()
            val remoteConfig2 = wc.f_2.c()
                .b(m_2::class.java)
                .b()
            val builderInit = RemoteConfigSettingsInit
            val builder2 = me.j_2.a_2()
            builderInit.invoke(builder2)
            val instance = me.j_2(builder2)
            ab.l_2.c(remoteConfig2.c, me.d_2(remoteConfig2, instance))
            val theContext = remoteConfig2.a
            // Key/value pairs read from the bundled defaults XML
            val defaultsMap = HashMap<String, String>()
            try {
                val res = theContext.resources
                if (res != null) {
                    val xmlParser = res.getXml(com.valmetor.mydmv.android.R.xml.remote_config_defaults)
                    var entryKey: String? = null
                    var entryValue: String? = null
                    var currentTag: String? = null
                    var nextEventType = xmlParser.eventType
                    // Pull-parser events: 1 is end of document, 2 is start tag, 3 is end tag, 4 is
                    // text.
                    while (nextEventType != 1) {
                        if (nextEventType == 2) {
                            currentTag = xmlParser.getName()
                        } else if (nextEventType == 3) {
                            if (xmlParser.getName() == "entry") {
                                // An entry is stored only when both key and value were seen; both
                                // are reset at every closing entry tag.
                                if (entryKey != null && entryValue != null) {
                                    defaultsMap[entryKey] = entryValue
                                }
                                entryKey = null
                                entryValue = null
                            }
                            // Clearing the tag means whitespace text between elements is not taken
                            // as a key or value.
                            currentTag = null
                        } else if (nextEventType == 4 && currentTag != null) {
                            var c: Int
                            val hashCode = currentTag.hashCode()
                            // The hash code check comes before the string comparison, the form a
                            // switch on a String compiles to.
                            if (hashCode == 106079 && currentTag == "key") {
                                c = 0
                            } else if (hashCode == 111972721 && currentTag == "value") {
                                c = 1
                            } else {
                                c = -1
                            }
                            if (c != 0) {
                                if (c == 1) {
                                    entryValue = xmlParser.getText()
                                }
                            } else {
                                entryKey = xmlParser.getText()
                            }
                        }
                        nextEventType = xmlParser.next()
                    }
                }
            } catch (xMLParserException: XmlPullParserException) {
            } catch (iOException: IOException) {
            }
            var defaultsMap3: ne.f_2? = null
            try {
                defaultsMap3 = ne.f_2(
                    JSONObject(defaultsMap),
                    ne.f_2.h,
                    JSONArray(),
                    JSONObject(),
                    0L,
                    JSONArray()
                )
            } catch (jSONException: JSONException) {
                // If the defaults cannot be turned into JSON, nothing is set as defaults and the
                // fetch still goes ahead.
                ab.l_2.e(null)
            }
            if (defaultsMap3 != null) {
                remoteConfig2.f.c(defaultsMap3).s(v_2.INSTANCE, h4.b_2.w)
            }
            val fetchHandler = remoteConfig2.g
            val interval = fetchHandler.g.a.getLong(
                "minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.b_2.i
            )
            // The headers are copied so the fetch-type header added here does not change the
            // handler's own header map.
            val hashMap = HashMap(fetchHandler.h)
            hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1")
            fetchHandler.e.b()
                .k(fetchHandler.c, ne.g_2(fetchHandler, interval, hashMap))
                .s(v_2.INSTANCE, e7.r_2.y)
                .s(
                    remoteConfig2.c,
                    x4.d_2(remoteConfig2)
                )
                .b(FetchCompleteListener(mobileAdsInit))
            // Storing the config here makes the next invocation take the fast path.
            appPrefs.remoteConfig = remoteConfig
        }
    }
}
