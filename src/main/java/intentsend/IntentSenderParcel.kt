/*
 * Carries an IntentSender, an optional fill-in Intent and two flag integers through a Parcel.
 * writeToParcel writes the four values in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package intentsend

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class IntentSenderParcel(
  val intentSender: IntentSender,
  val intent: Intent?,
  val flagsMask: Int,
  val flagsValues: Int,
) : Parcelable {
  
  /**
   * Reads must follow the write order exactly. A null sender throws here, while intent may be
   * null.
   */
  constructor(parcel: Parcel) : this(
    intentSender = parcel.readParcelable(IntentSender::class.java.classLoader)!!,
    intent = parcel.readParcelable(Intent::class.java.classLoader),
    flagsMask = parcel.readInt(),
    flagsValues = parcel.readInt(),
  )
  
  override fun writeToParcel(dest : Parcel, flags : Int) {
    dest.writeParcelable(intentSender,flags)
    dest.writeParcelable(intent,flags)
    
    dest.writeInt(flagsMask)
    dest.writeInt(flagsValues)
  }
  
  override fun describeContents() = 0
  
  companion object CREATOR : Parcelable.Creator<IntentSenderParcel> {
    override fun createFromParcel(inParcel : Parcel) = IntentSenderParcel(inParcel)
    
    override fun newArray(size : Int): Array<IntentSenderParcel?> = arrayOfNulls(size)
  }
}
