/*
 * Saves a notice attachment, delivered as Base64 text, into a folder under the app's external
 * cache and then opens it. openAttachment first checks with isInsideFolder that the file name
 * resolves inside that folder. It then deletes the folder's earlier files, decodes and writes the
 * content, and wraps the file in a FileProvider content URI. A path containing ".pdf" is handed to
 * PdfViewerActivity together with the NoticeDocument. Any other path gets a MIME type picked from
 * its extension and goes out in an ACTION_VIEW intent, and a warning toast appears when no
 * activity accepts it.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity;
import com.obladex.hcmv3.noticeboard.ui.activity.PdfViewerActivity;
import com.obladex.hcmv3.noticeboard.ui.model.Attachment;
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.ShapeDrawablesKt;

public final class AttachmentOpener {

    /**
     * noticeboardActivity starts the PDF viewer and is passed to the toast helper. context
     * supplies the cache path and the provider authority, and it starts every non-PDF intent.
     * color must be a string that Color.parseColor accepts, such as "#RRGGBB", because it is only
     * parsed inside the catch block.
     */
    public static void openAttachment(NoticeboardActivity noticeboardActivity, Context context, Attachment attachment, NoticeDocument document, String color) {
        // mkdirs also creates the MI_HCM parent when it is missing, and an existing folder is left
        // as it is.
        File file = new File(context.getExternalCacheDir() + File.separator + "MI_HCM/Attachments");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(context.getExternalCacheDir() + File.separator + "MI_HCM/Attachments" + File.separator + attachment.getFileName());
        // Canonical paths expose names that climb out of the folder. For example, a file name of
        // "../x.pdf" resolves to .../MI_HCM/x.pdf and fails the check. The method then returns
        // before any file is deleted, written or opened, and shows no toast.
        if (!isInsideFolder(file, file2)) {
            return;
        }
        // Only plain files are removed, and subfolders stay. Clearing first keeps one attachment
        // in the folder at a time, so opening a.pdf and then b.png leaves only b.png. It also
        // keeps the append-mode stream below from adding bytes to an earlier copy with the same
        // name.
        File[] listFiles = file.listFiles();
        for (File file3 : listFiles) {
            if (!file3.isDirectory()) {
                file3.delete();
            }
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2, true)) {
            // Bad Base64 throws here and is only printed; the open below
            // is still attempted.
            byte[] decode = Base64.decode(attachment.getFileContent(), Base64.DEFAULT);
            fileOutputStream.write(decode);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The authority is the package name plus ".provider", so it must match the provider
            // declared in the manifest, and that provider's paths must cover this cache folder.
            // Otherwise getUriForFile throws IllegalArgumentException, which the
            // ActivityNotFoundException handler below does not catch.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2);
            // The intent is created before the type is known, and every non-PDF branch below sets
            // its data URI and type together with setDataAndType.
            Intent intent = new Intent("android.intent.action.VIEW");
            String string = file2.toString();
            if (kotlin.text.StringsKt.contains(string, ".doc", false)) {
                intent.setDataAndType(uri, "application/msword");
            } else {
                String string2 = file2.toString();
                if (kotlin.text.StringsKt.contains(string2, ".docx", false)) {
                    intent.setDataAndType(uri, "application/msword");
                } else {
                    String string3 = file2.toString();
                    if (kotlin.text.StringsKt.contains(string3, ".pdf", false)) {
                        // PDFs bypass the generic intent. An explicit intent starts
                        // PdfViewerActivity from noticeboardActivity, with the content URI as a
                        // string, the file name, the document code and the NoticeDocument as
                        // extras. The intent built above is never started on this path.
                        Intent intent2 = new Intent(noticeboardActivity, PdfViewerActivity.class);
                        intent2.putExtra("url", uri.toString());
                        intent2.putExtra("name", attachment.getFileName());
                        intent2.putExtra("documentCode", attachment.getDocumentCode());
                        intent2.putExtra("sDocument", document);
                        noticeboardActivity.startActivity(intent2);
                    } else {
                        String string4 = file2.toString();
                        if (kotlin.text.StringsKt.contains(string4, ".ppt", false)) {
                            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        } else {
                            String string5 = file2.toString();
                            if (kotlin.text.StringsKt.contains(string5, ".pptx", false)) {
                                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                            } else {
                                String string6 = file2.toString();
                                if (kotlin.text.StringsKt.contains(string6, ".xls", false)) {
                                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                                } else {
                                    String string7 = file2.toString();
                                    if (kotlin.text.StringsKt.contains(string7, ".xlsx", false)) {
                                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                                    } else {
                                        String string8 = file2.toString();
                                        if (kotlin.text.StringsKt.contains(string8, ".zip", false)) {
                                            intent.setDataAndType(uri, "application/zip");
                                        } else {
                                            String string9 = file2.toString();
                                            if (kotlin.text.StringsKt.contains(string9, ".rar", false)) {
                                                intent.setDataAndType(uri, "application/x-rar-compressed");
                                            } else {
                                                String string10 = file2.toString();
                                                if (kotlin.text.StringsKt.contains(string10, ".rtf", false)) {
                                                    intent.setDataAndType(uri, "application/rtf");
                                                } else {
                                                    String string11 = file2.toString();
                                                    if (kotlin.text.StringsKt.contains(string11, ".wav", false)) {
                                                        intent.setDataAndType(uri, "audio/x-wav");
                                                    } else {
                                                        String string12 = file2.toString();
                                                        if (kotlin.text.StringsKt.contains(string12, ".mp3", false)) {
                                                            intent.setDataAndType(uri, "audio/mpeg");
                                                        } else {
                                                            String string13 = file2.toString();
                                                            if (kotlin.text.StringsKt.contains(string13, ".gif", false)) {
                                                                intent.setDataAndType(uri, "image/gif");
                                                            } else {
                                                                String string14 = file2.toString();
                                                                if (kotlin.text.StringsKt.contains(string14, ".jpg", false)) {
                                                                    intent.setDataAndType(uri, "image/jpeg");
                                                                } else {
                                                                    String string15 = file2.toString();
                                                                    if (kotlin.text.StringsKt.contains(string15, ".jpeg", false)) {
                                                                        intent.setDataAndType(uri, "image/jpeg");
                                                                    } else {
                                                                        String string16 = file2.toString();
                                                                        if (kotlin.text.StringsKt.contains(string16, ".png", false)) {
                                                                            intent.setDataAndType(uri, "image/png");
                                                                        } else {
                                                                            String string17 = file2.toString();
                                                                            if (kotlin.text.StringsKt.contains(string17, ".txt", false)) {
                                                                                intent.setDataAndType(uri, "text/plain");
                                                                            } else {
                                                                                String string18 = file2.toString();
                                                                                if (kotlin.text.StringsKt.contains(string18, ".3gp", false)) {
                                                                                    intent.setDataAndType(uri, "video/*");
                                                                                } else {
                                                                                    String string19 = file2.toString();
                                                                                    if (kotlin.text.StringsKt.contains(string19, ".mpg", false)) {
                                                                                        intent.setDataAndType(uri, "video/*");
                                                                                    } else {
                                                                                        String string20 = file2.toString();
                                                                                        if (kotlin.text.StringsKt.contains(string20, ".mpeg", false)) {
                                                                                            intent.setDataAndType(uri, "video/*");
                                                                                        } else {
                                                                                            String string21 = file2.toString();
                                                                                            if (kotlin.text.StringsKt.contains(string21, ".mpe", false)) {
                                                                                                intent.setDataAndType(uri, "video/*");
                                                                                            } else {
                                                                                                String string22 = file2.toString();
                                                                                                if (kotlin.text.StringsKt.contains(string22, ".mp4", false)) {
                                                                                                intent.setDataAndType(uri, "video/*");
                                                                                                } else {
                                                                                                String string23 = file2.toString();
                                                                                                if (kotlin.text.StringsKt.contains(string23, ".avi", false)) {
                                                                                                intent.setDataAndType(uri, "video/*");
                                                                                                } else {
                                                                                                intent.setDataAndType(uri, "*/*");
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // PDFs are shown in the in-app viewer started above.
            String string24 = file2.toString();
            // This repeats the test from the PDF branch, so it returns exactly when that branch
            // already started the viewer and before the VIEW intent is launched.
            if (kotlin.text.StringsKt.contains(string24, ".pdf", false)) {
                return;
            }
            // Without FLAG_GRANT_READ_URI_PERMISSION the other app cannot open
            // the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This throws ActivityNotFoundException when no installed app handles the chosen type,
            // for example a .rar file on a device without an archive app. The explicit PDF start
            // above lands in the same handler.
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The message comes from the no_app_for_file_type string resource, shown through
            // noticeboardActivity with "w" and the caller's parsed color.
            ShapeDrawablesKt.showStatusToast(noticeboardActivity, context.getString(com.obladex.hcmv3.R.string.no_app_for_file_type), "w", Color.parseColor(color));
        }
    }

    /**
     * Both paths are made canonical before a prefix test, which resolves "." and ".." segments and
     * symbolic links. Appending the separator to the base keeps siblings out: .../Attachments2/f
     * passes a plain prefix test against .../Attachments but not against .../Attachments/. An
     * IOException while resolving counts as outside, so openAttachment gives up.
     */
    private static boolean isInsideFolder(File folder, File candidate) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return candidate.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
