/*
 * Orders sizes by area; Long multiplication keeps large width×height products from overflowing
 * Int.
 */
package app.timelog

import android.util.Size

import java.util.Comparator

class AreaComparator : Comparator<Size> {
   override fun compare(lhs: Size, rhs: Size): Int {
      val diff = lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height
      return if (diff < 0) -1 else if (diff == 0L) 0 else 1
   }
}
