/*
 * Puts the missed-test exam type id into a bundle under the key id_type_exam.
 */
package unlockdialog

import android.os.Bundle
import app.data.models.ExamType2

object PutMissedTestExtrasAction: (Bundle)->Unit {
  override operator fun invoke(bundle: Bundle) {
    bundle.putInt("id_type_exam", ExamType2.MISSED_TEST.id)
  }
  
}
