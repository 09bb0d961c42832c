/*
 * Orders camera Size values by pixel area, smallest first when used to sort.
 */
package claim.viewmodel

import android.util.Size
import java.util.Comparator

/**
 * Compares two <code>Size</code>s based on their areas.
 */
internal class SizeAreaComparator : Comparator<Size> {


    override fun compare(lhs: Size, rhs: Size): Int {
        // Widening to Long before multiplying avoids Int overflow. For example, 1920x1080 against
        // 1280x720 gives signum(1152000) = 1.
        return java.lang.Long.signum(
            lhs.width.toLong() * lhs.height -
                    rhs.width.toLong() * rhs.height
        )
    }

}
