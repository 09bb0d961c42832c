package app.util

import app.approval.JsonUtils
import app.core.ValueProvider
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r2_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S0_2
import text.StringResolver
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * In provide(), only variant 1 uses A(); any other value uses b().
 */
class NumberHelper(@JvmField val variant: Int) : ValueProvider, S0_2 {
    override fun provide(): Any {
        return when (variant) {
            1 -> (t4_2.q.get() as w4_2).A()
            else -> (L4_2.q.get() as O4_2).b()
        }
    }

    companion object {

        /**
         * 2.7 gives 2, and -2.3 gives -3 (16381.7 truncates to 16381). Below -16384, truncation
         * goes toward zero again, so -20000.5 gives -20000.
         */
        fun roundFloatToInt(number: Float): Int {
            // shifting by 16384 makes the truncation act as floor for values above -16384
            return (number + 16384.0).toInt() - 16384
        }

        fun getOptionalTwoDecimalFormat(): DecimalFormat {
            // Digits after '.' are optional: 3.456 gives "3.46" with half-even rounding, and 3.0
            // gives "3". English symbols keep '.' as the decimal point in any default locale.
            val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
            return formatter
        }

        fun getTwoDecimalFormat(): DecimalFormat {
            // This always prints two decimals, so 3 gives "3.00".
            val formatter = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
            return formatter
        }

        fun getThreeDecimalFormat(): DecimalFormat {
            val formatter = DecimalFormat("#.###", DecimalFormatSymbols(Locale.ENGLISH))
            return formatter
        }

        fun getGroupedCurrencyFormat(): DecimalFormat {
            // Groups every three digits, so 1234567.5 gives "1,234,567.50".
            val formatter = DecimalFormat("#,###,###,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
            return formatter
        }

        fun formatTwoDigits(integer: Int?): String {
            // Uses the default locale, which LocaleContextWrapper may change. 5 gives "05", and
            // null prints "null".
            return String.format("%02d", integer)
        }

        /**
         * Calls the function named by [callExpr] on [objCall], with built-in
         * support for hasOwnProperty.
         */
        fun evaluateFunctionCall(
            objCall: k_2,
            callExpr: r_2,
            state: r2_2,
            parameters: ArrayList<*>,
        ): p_2 {
            val name: String = callExpr.p
            val searchSelf = objCall

            // Own properties are checked first, so a property named hasOwnProperty shadows the
            // built-in below. A property that is not an l_2 throws IllegalArgumentException.
            if (searchSelf.z(name)) {
                val property: p_2 = searchSelf.n(name)
                if (property !is l_2) {
                    throw IllegalArgumentException(StringResolver.resolve(name, " is not a function"))
                }
                val function: l_2 = property
                return function.a(state, parameters)
            }

            // Reached only when objCall has no own property by that name. A parameters[0] that is
            // not a p_2 throws ClassCastException.
            if ("hasOwnProperty" == name) {
                Y1_2.e(
                    1,
                    "hasOwnProperty",
                    parameters,
                )
                val value: p_2 = parameters[0] as p_2
                val keyName = state.b.a(state, value).e()
                val hasOwnProperty = objCall.z(keyName)
                return if (hasOwnProperty) p_2.m else p_2.n
            }

            // Throw an IllegalArgumentException if the function is not found.
            throw IllegalArgumentException(JsonUtils.concat("Object has no function ", name))
        }
    }

}
