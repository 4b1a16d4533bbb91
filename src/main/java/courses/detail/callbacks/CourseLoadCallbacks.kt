/*
 * One callback class covers three roles, and each role casts payload to a different type. The file
 * download callback expects a list of SlaveConfig.SlaveSpec, the activity result callback expects
 * a CourseDetailFragment2, and the task continuation expects a CountDownLatch. Each instance must
 * therefore be built with the payload its callback needs. On a download, the tensor file is read,
 * its names are renamed through ResourceIndex.aliases, a ResourceIndex is built, and every spec
 * gets its rule file loaded against that index.
 */
package courses.detail.callbacks

import android.app.Activity
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import jd.TaskExecutors
import m7.FileDownloadTask
import n7.ResourceCache
import n7.ResourceIndex
import n7.SlaveConfig
import n7.SlaveLoader
import n7.TensorBuffer
import x7.ClassLoadGuard
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class CourseLoadCallbacks(
	private val payload: Any,
) : ActivityResultCallback<ActivityResult>,
	FileDownloadTask.Callback,
	Continuation<Any?, Any?>
{
	override fun onFileReceived(file: File) {
		@Suppress("UNCHECKED_CAST")
		val rules = this.payload as List<SlaveConfig.SlaveSpec>
		var index: ResourceIndex? = null
		// If ResourceCache is disabled by ClassLoadGuard, or the read fails or returns null, the
		// method ends before anything is loaded.
		val raw = if (
			ClassLoadGuard.isDisabled(ResourceCache::class.java)
		) {
			null
		} else {
			runCatching { readTensors(file) }.getOrElse {
				ClassLoadGuard.reportFailure(it, ResourceCache::class.java)
				null
			}
		} ?: return
		// A null aliases map, whether the class is disabled or the lookup failed, makes remap
		// return null for any non-empty tensor map, which ends the method.
		val aliases = if (
			ClassLoadGuard.isDisabled(ResourceIndex::class.java)
		) {
			null
		} else {
			runCatching { ResourceIndex.aliases }.getOrElse {
				ClassLoadGuard.reportFailure(
					cause = it,
					targetClass = ResourceIndex::class.java,
				)
				null
			}
		}
		val tensors = remap(raw, aliases) ?: return
		index = try {
			ResourceIndex(tensors, null)
		} catch (e: Exception) {
			null
		} ?: return
		for (spec in rules) {
			// For example, slaveId 3 with version 2 gives the cache name "3_2_rule".
			val cacheKey = "${spec.slaveId}_${spec.version}_rule"
			val url = spec.downloadUrl
			val loader = SlaveLoader(spec, index)
			val cacheFile = File(ResourceCache.cacheDir(), cacheKey)
			// A download runs only when a URL exists and nothing is cached yet. Otherwise the
			// loader gets the cache path directly, even when there is no URL and no file at that
			// path.
			if (url != null && !cacheFile.exists()) {
				FileDownloadTask(url, cacheFile, loader).execute()
			} else {
				loader.onFileReceived(cacheFile)
			}
		}
	}

	override fun c(result: ActivityResult) {
		val activity = (payload as CourseDetailFragment2).activity
		// The banner of a BaseActivity host is refreshed only when result.w equals
		// Activity.RESULT_OK.
		if (result.w == Activity.RESULT_OK) {
			(activity as? BaseActivity)?.updateBannerVisibility()
		}
	}

	/**
	 * Returns null whatever the task's outcome; each call counts the latch down once.
	 */
	override fun then(task: Task<Any?>): Any? {
		val remaining = payload as CountDownLatch
		TaskExecutors.executor.run { remaining.countDown() }
		return null
	}

	// File layout: a 4-byte little-endian header length, a JSON header mapping each
	// tensor name to its shape, then the float data of each tensor in sorted name order.
	private fun readTensors(file: File): HashMap<String, TensorBuffer>? {
		// Any parse error, including bad JSON or a missing shape array, is caught and turned into
		// a null result.
		try {
			val fis = FileInputStream(file)
			// available() is taken as the file length, and the whole file is read into memory
			// before parsing.
			val len = fis.available()
			val dis = DataInputStream(fis)
			val data = ByteArray(len)
			dis.readFully(data)
			dis.close()
			if (len < 4) return null
			var offset = 0
			val headerLen = ByteBuffer.wrap(data, offset, 4).run {
				order(ByteOrder.LITTLE_ENDIAN)
				int
			}
			offset += 4
			if (len < offset + headerLen) return null
			val headerStr = String(data, offset, headerLen, Charsets.UTF_8)
			offset += headerLen
			val header = JSONObject(headerStr)
			val keys = header.names()!!
			val sortedKeys = Array(keys.length()) { keys.getString(it) }
			// Sorting the names keeps the read order in step with the data, which is stored in
			// sorted name order.
			if (sortedKeys.size > 1) sortedKeys.sort()
			val result = HashMap<String, TensorBuffer>()
			for (key in sortedKeys) {
				val shapeArr = header.getJSONArray(key)
				val shapeSize = shapeArr.length()
				val shape = IntArray(shapeSize)
				// shape2 holds the element count and 4 bytes per float. For example, shape [2, 3]
				// gives 6 floats, which is 24 bytes.
				val shape2 = IntArray(2).apply {
					var product = 1
					var k = 0
					while (k < shapeSize) {
						val dim = shapeArr.getInt(k)
						shape[k] = dim
						product *= dim
						k += 1
					}
					set(0, product)
					set(1, 4)
				}
				val numBytes = shape2[0] * shape2[1]
				// Data shorter than the header promises makes the whole read return null.
				if (offset + numBytes > len) return null
				// wrap places the buffer position at offset, so asFloatBuffer starts at this
				// tensor's first byte.
				val data2 = ByteBuffer.wrap(data, offset, numBytes).run {
					order(ByteOrder.LITTLE_ENDIAN)
					this
				}
				offset += numBytes
				val tensor = TensorBuffer(shape).also { buf ->
					data2.asFloatBuffer().get(buf.values, 0, shape2[0])
				}
				result[key] = tensor
			}
			return result
		} catch (e: Exception) {
			return null
		}
	}

	/**
	 * Names missing from mapping are kept as they are, while a name mapped to null aborts with
	 * null. With mapping {"w": "dense/w"}, the names w and b become dense/w and b.
	 */
	private fun remap(
		saved: Map<String, TensorBuffer>,
		mapping: Map<String, String>?,
	): HashMap<String, TensorBuffer>? {
		val result = HashMap<String, TensorBuffer>()
		for (entry in saved.entries) {
			val key = entry.key
			// Because this check sits inside the loop, an empty saved map returns an empty result
			// even when mapping is null.
			if (mapping == null) return null
			val resolved = if (mapping.containsKey(entry.key)) mapping[entry.key] ?: return null else key
			result[resolved] = entry.value
		}
		return result
	}

}
