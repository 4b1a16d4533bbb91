/*
 * Implements four interfaces in one class that holds no instance state, so the four companion
 * instances behave alike and their methods need no call order. One method forwards to a shared
 * object read from ja_2. One assembles a Tink XChaCha20Poly1305 key record from a key format. One
 * returns a fixed pair of c1_2 handlers, and one scores codecs by name. The companion also holds
 * shared helper objects, a card-view attribute array and a factory for Preferences DataStore
 * delegates that run on the IO dispatcher.
 */
package app.community

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.valmetor.mydmv.android.R
import app.core.ae2
import app.core.c1_2
import app.core.ek2
import app.core.fp
import app.core.g21
import app.core.i1_2
import app.core.i32
import app.core.j03
import app.core.jd2
import app.core.me2
import app.core.of2
import app.core.r11
import app.core.r5_2
import app.core.tf2
import app.core.u6_2
import app.core.w03
import app.core.wl2
import java.security.GeneralSecurityException
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ra.ja_2
import ra.ma_2
import wa.r1_2

class AppModuleProvider: i1_2, me2, w03, r1_2 {
    override fun a_6(): Any {
        // The cast throws ClassCastException if the object held by ja_2.x is not an ma_2.
        return (ja_2.x.get() as ma_2).B()
    }

    @Throws(GeneralSecurityException::class)
    override fun c(keyFormat: h.d_2): tf2 {
        // Any other key format type fails at this cast with ClassCastException rather than
        // GeneralSecurityException.
        val xChaCha20Poly1305KeyFormat = keyFormat as jd2
        val xChaCha20Poly1305Key = ek2.y()
        val bytes = xChaCha20Poly1305KeyFormat.B.h()
        // The key value is built from the whole byte array, from offset 0 to bytes.size, then set
        // on the builder before d() produces the finished key.
        val keyValue = wl2.O(bytes, 0, bytes.size)
        xChaCha20Poly1305Key.f()
        ek2.D(xChaCha20Poly1305Key.x as ek2, keyValue)
        val xChaCha20Poly1305Key2 = xChaCha20Poly1305Key.d() as ek2

        // The record is tagged with the Tink type URL for XChaCha20Poly1305 keys. The remaining
        // values are passed through from the format's A and D fields.
        return of2.a(
            "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", xChaCha20Poly1305Key2.s(), 2, ae2.b(
                xChaCha20Poly1305KeyFormat.A.a), xChaCha20Poly1305KeyFormat.D
        )
    }

    override fun d(uri: Uri, headers: Map<*, *>): Array<c1_2> {
        // The uri and headers are ignored, and each call returns a new two-element array of new
        // instances.
        return arrayOf<c1_2>(u6_2(), r5_2())
    }

    // Prefers the platform software codecs; ranks the raw MTK decoder last before API 26.
    override fun e(o: Any?): Int {
        // The cast throws if the argument is not a j03. For example, "c2.android.aac.decoder"
        // matches the prefix check and scores 1; the MTK raw decoder scores -1 only while i32.a is
        // below 26; any other name, or the MTK decoder from 26 on, scores 0.
        val codecInfo = o as j03
        val name: String = codecInfo.a
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1
        }
        if (i32.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
            return -1
        }
        return 0
    }

    companion object {
        /**
         * These four instances carry no state of their own, so whichever one a caller uses returns
         * the same results.
         */
        val PRIMARY = AppModuleProvider()
        val TERTIARY = AppModuleProvider()
        val lockHolder = r11()
        val bufferHolder = fp(2)
        val queueHolder = g21(1)
        val SECONDARY = AppModuleProvider()
        /**
         * Anything reading styled values through this array looks them up by position, so for
         * example cardCornerRadius is index 3; reordering the entries shifts every index.
         */
        val CARD_VIEW_ATTRS: IntArray = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        )
        val QUATERNARY = AppModuleProvider()

        @JvmStatic
        fun createPreferencesDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // No migrations are run; the lambda ignores the Context and returns an empty list.
            val migrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
            // SupervisorJob keeps one failed child coroutine from cancelling the whole scope. Each
            // call builds a new scope, so each returned delegate runs its own file I/O on
            // Dispatchers.IO.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

            // With a null corruption handler, a file that cannot be read raises a
            // CorruptionException instead of being replaced.
            return preferencesDataStore(name, corruptionHandler, migrations, scope)
        }
    }
}
