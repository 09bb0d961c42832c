/*
 * Provides English-symbol DecimalFormat factories and two small numeric helpers. Every property
 * read and function call builds a fresh formatter, so callers never share one instance.
 */
package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberHelper(@JvmField val variant: Int) {
    companion object {

        fun roundFloatToInt(number: Float): Int {
            // shifting by 16384 makes the truncation act as floor for values above -16384
            return (number + 16384.0).toInt() - 16384
        }

        val twoDecimalFormat: DecimalFormat @JvmName("twoDecimalFormatValue") get() = getTwoDecimalFormat()
        val groupedCurrencyFormat: DecimalFormat @JvmName("groupedCurrencyFormatValue") get() = getGroupedCurrencyFormat()
        fun decimalFormat(): DecimalFormat = getGroupedCurrencyFormat()
        fun amountFormat(): DecimalFormat = getGroupedCurrencyFormat()

        fun getOptionalTwoDecimalFormat(): DecimalFormat {
            // Trailing zeros are dropped: 2.50 prints "2.5" and 2.0 prints "2".
            return DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
        }

        fun getTwoDecimalFormat(): DecimalFormat {
            return DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
        }

        fun getThreeDecimalFormat(): DecimalFormat {
            return DecimalFormat("#.###", DecimalFormatSymbols(Locale.ENGLISH))
        }

        @JvmStatic
        fun getGroupedCurrencyFormat(): DecimalFormat {
            // 1234567.5 prints "1,234,567.50" and 0.5 prints "0.50".
            return DecimalFormat("#,###,###,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        }

        fun formatTwoDigits(integer: Int?): String {
            // 7 gives "07". Unlike the formatters above, this uses the default locale.
            return String.format("%02d", integer)
        }
    }

}
