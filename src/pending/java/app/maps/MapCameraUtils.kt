/*
 * Groups static helpers for building map camera updates, converting a Kotlin class to its boxed
 * Java class and copying coordinates from an approval item. It also implements two interface
 * methods. newCameraUpdate reads the shared, mutable cameraFactory, which must be assigned before
 * the first call. The extension functions need no prior setup.
 */
package app.maps

import android.os.RemoteException
import app.core.StringResolver
import app.core.ValueProvider
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.n5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import model.ApprovalChainItem
import model.MapRequestTravelFlagged

class MapCameraUtils : StringResolver, ValueProvider {
    companion object {
        /**
         * Shared by every caller through the static field; it stays null until some code assigns
         * it.
         */
        @JvmField
        var cameraFactory: ICameraUpdateFactoryDelegate? = null

        /**
         * Throws NullPointerException with the given message when cameraFactory is null; a
         * RemoteException from the factory is rethrown as the unchecked RuntimeRemoteException.
         */
        @JvmStatic
        fun newCameraUpdate(latLng: LatLng): CameraUpdate =
            try {
                val factory = cameraFactory
                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                CameraUpdate(factory!!.newLatLng(latLng))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

        /**
         * Primitive Java classes map to their wrapper types, so Int::class, whose Java class is
         * int, yields java.lang.Integer. Non-primitive classes such as String::class come back
         * unchanged.
         */
        @JvmStatic
        fun KClass<*>.toBoxedClass(): Class<*> {
            val javaClass = (this as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive)
                return javaClass

            return when (javaClass.name) {
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "void" -> Void::class.java
                else -> javaClass
            }
        }

        /**
         * Copies latitude and longitude into a new object and keeps no link to the source item.
         */
        @JvmStatic
        fun ApprovalChainItem.toMapBounds(): MapRequestTravelFlagged {
            val latitude = this.latitude
            val longitude = this.longitude
            return MapRequestTravelFlagged(latitude, longitude)
        }
    }

    /**
     * Returns null for every input and ignores both arguments.
     */
    override fun resolve(parts: String, tag: String?): String? {
        return null
    }

    override fun provide(): Any = (o5_2.q.get() as n5_2).d()
}
