/*
 * Groups unrelated conversions. b returns the installer package name through
 * FirebaseCommonRegistrar.a. Two static tables map the ints 1 to 11 to HTTP/2 error-code names and
 * to indices. a parses a JSON object with libraryName, arch and buildId into an R4.d_2, rejecting
 * any object that lacks one of them.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import F.h_2;

import java.io.IOException;

/**
 * Reads native library build id info from JSON and provides the installer package name.
 */
public final class NativeLibraryInfoAdapter implements q5.g_2.a_2, S4.c_2.a_2, ca.b_2 {

    @Override
    public String b(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String installerPackageName = packageManager.getInstallerPackageName(packageName);
        // A package whose installer is not recorded yields an empty string.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    public static String http2ErrorName(int errorCode) {
        if (errorCode == 1)    return "NO_ERROR";
        if (errorCode == 2)    return "PROTOCOL_ERROR";
        if (errorCode == 3)    return "INTERNAL_ERROR";
        if (errorCode == 4)    return "FLOW_CONTROL_ERROR";
        if (errorCode == 5)    return "REFUSED_STREAM";
        if (errorCode == 6)    return "CANCEL";
        if (errorCode == 7)    return "COMPRESSION_ERROR";
        if (errorCode == 8)    return "CONNECT_ERROR";
        if (errorCode == 9)    return "ENHANCE_YOUR_CALM";
        if (errorCode == 10)   return "INADEQUATE_SECURITY";
        if (errorCode == 11)   return "HTTP_1_1_REQUIRED";
        // Unmatched codes return the four-letter text "null", not a null reference.
        return "null";
    }

    public static int http2ErrorToIndex(int errorCode) {
        switch (errorCode) {
            case 1:  return 0;
            case 2:  return 1;
            case 3:  return 2;
            case 4:  return 3;
            // The indices skip 4 to 6, so code 5 maps to 7 and code 11 maps to 13.
            case 5:  return 7;
            case 6:  return 8;
            case 7:  return 9;
            case 8:  return 10;
            case 9:  return 11;
            case 10: return 12;
            case 11: return 13;
        }
        // Codes outside 1 to 11 throw NullPointerException.
        throw null;
    }

    @Override
    public Object a(JsonReader in) throws IOException {
        in.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // Unknown names are skipped, and a repeated key overwrites its earlier value.
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = in.nextString();
                    // JsonReader.nextString throws on a non-string value such as JSON null, so
                    // this check adds a named message on top of that.
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = in.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = in.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        // Missing names accumulate in the order arch, libraryName, buildId, each with a leading
        // space. An object lacking arch and buildId throws "Missing required properties: arch
        // buildId".
        String missing = "";
        if (arch == null) {
            missing = missing.concat(" arch");
        }
        if (libraryName == null) {
            missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
            missing = h_2.b(missing, " buildId");
        }
        if (missing.isEmpty()) {
            // The constructor takes arch first, unlike the key order checked in the loop.
            return new R4.d_2(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
