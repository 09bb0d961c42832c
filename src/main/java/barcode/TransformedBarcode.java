/*
 * Wraps an ML Kit Barcode and, in the constructor, maps its bounding box and corner points through
 * the given Matrix, writing the results into the Rect and Point objects the barcode returns. A
 * null matrix, or null geometry, leaves that part unchanged.
 */
package barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TransformedBarcode {
    public final Barcode barcode;

    public TransformedBarcode(Barcode barcode, Matrix transform) {
        this.barcode = barcode;

        Rect boundingBox = this.barcode.getBoundingBox();
        if (boundingBox != null && transform != null) {
            RectF rect = new RectF(boundingBox);
            transform.mapRect(rect);
            // The int casts truncate toward zero: with a scale of 1.5, a left edge of 7 maps to
            // 10.5 and is stored as 10.
            boundingBox.set((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        }

        Point[] cornerPoints = this.barcode.getCornerPoints();
        if (cornerPoints != null && transform != null) {
            // API to transform points takes a float array of x-y pairs.
            float[] points = new float[cornerPoints.length * 2];
            for (int point = 0; point < cornerPoints.length; point++) {
                float x = cornerPoints[point].x;
                float y = cornerPoints[point].y;
                points[(point * 2)] = x;
                points[(point * 2) + 1] = y;
            }

            // mapPoints overwrites the array in place with the transformed coordinates.
            transform.mapPoints(points);

            // Copy the now-transformed points back into the Point array.
            for (int point = 0; point < cornerPoints.length; point++) {
                float x = points[point * 2];
                float y = points[(point * 2) + 1];
                cornerPoints[point].set((int) x, (int) y);
            }
        }
    }
}
