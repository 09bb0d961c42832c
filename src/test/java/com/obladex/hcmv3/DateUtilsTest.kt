/*
 * Checks the date helpers both ways: a server timestamp into the two screen formats, and a screen
 * date back to a server timestamp.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.utils.getDateYYYmmDD_T_HHmmSS
import com.obladex.hcmv3.common.utils.getMMddyyyy
import com.obladex.hcmv3.common.utils.getYYYYMMdd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request forms send dates as yyyy-MM-dd'T'HH:mm:ss and show them as MM/dd/yyyy and yyyy/MM/dd. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @Test
    fun convertsBetweenTheServerAndTheScreenFormats() {
        assertEquals("01/02/2020", getMMddyyyy("2020-01-02T03:04:05"))
        assertEquals("2020/01/02", getYYYYMMdd("2020-01-02T03:04:05"))
        // The screen date carries no time, so the result is midnight.
        assertEquals("2020-01-02T00:00:00", getDateYYYmmDD_T_HHmmSS("2020/01/02"))
        // Unparseable text yields an empty string, not an exception.
        assertEquals("", getDateYYYmmDD_T_HHmmSS("not a date"))
    }
}
