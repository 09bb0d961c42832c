/*
 * Decodes a Base64 string into a file in the app's external Downloads folder, then opens that file
 * in a PDF viewer through an ACTION_VIEW intent.
 */
package com.obladex.hcmv3.noticeboard.ui.methods

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

class DocumentReader {

    fun storetoPdfandOpen(context: Context, base: String?, fname: String) {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val myDir = File("$root")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // Deleting any existing file makes the decoded bytes fully replace it.
        val file = File(root, fname)
        if (file.exists()) {
            file.delete()
        }

        try {
            FileOutputStream(file).use { out ->
                val pdfAsBytes = Base64.decode(base,Base64.DEFAULT)
                out.write(pdfAsBytes)
                out.flush()
            }

        } catch (e: Exception) {
            // A decode or write failure is only logged, and the viewer is still launched.
            e.printStackTrace()
        }
        val filePath = File(root, fname)
        val sendIntent = Intent(Intent.ACTION_VIEW)
        var uri: Uri? = null

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file)
        } else {
            uri = FileProvider.getUriForFile(
                context, context.applicationContext.packageName.toString() + ".provider", file
            );
        }
        sendIntent.setDataAndType(uri, "application/pdf")
        // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets it open
        // the content Uri.
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(sendIntent)


    }

}
