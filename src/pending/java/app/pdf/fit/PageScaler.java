package app.pdf.fit;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

/**
 * Utility class to determine the rendered dimensions of a PDF page and its thumbnail.
 * It takes in account several parameters:
 * <ul>
 * <li>The max available dimensions</li>
 * <li>The size of the page</li>
 * <li>The fit mode</li>
 * </ul>
 */
public final class PageScaler {

    public final Size pageSize;
    public final FitMode fitMode;
    public final boolean fitBoth;
    public final SizeF scaledSize;
    public final SizeF thumbSize;

    public float heightScale;
    public float widthScale;

    /**
     * Fits the size's aspect ratio inside the given bounds, rounding down.
     */
    public static SizeF fitWithinBounds(Size size, float maxWidth, float maxHeight) {
        // Example: 600x800 in 300x300 bounds gives ratio 0.75. The width-led height floor(300 /
        // 0.75) = 400 is too tall, so the result is 225x300.
        float ratio = size.getWidth() / (float) size.getHeight();

        final float fittingHeight = (float) Math.floor(maxWidth / ratio);
        if (fittingHeight > maxHeight) {
            return new SizeF((float) Math.floor(maxHeight * ratio), maxHeight);
        }

        return new SizeF(maxWidth, fittingHeight);
    }

    /**
     * Width for the given height at the size's aspect ratio, rounded down.
     */
    public static SizeF widthForHeight(Size size, float height) {
        // Example: 800x600 at height 300 gives ratio 0.75 and width 300 / 0.75 = 400.
        float ratio = size.getHeight() / (float) size.getWidth();
        return new SizeF((float) Math.floor(height / ratio), height);
    }

    public static SizeF heightForWidth(Size size, float width) {
        // Uses the same width-over-height ratio as fitWithinBounds; the height is rounded down.
        float ratio = size.getWidth() / (float) size.getHeight();
        return new SizeF(width, (float) Math.floor(width / ratio));
    }


    /**
     * Constructor.
     *
     * @param fitMode         Fit mode.
     * @param sourceSize      Size of the page.
     * @param sourceThumbSize Size of the thumbnail.
     * @param pageSize        Max available dimensions.
     * @param fitBoth         Stored as is.
     */
    public PageScaler(FitMode fitMode,
                      Size sourceSize,
                      Size sourceThumbSize,
                      Size pageSize,
                      boolean fitBoth) {
        this.fitMode = fitMode;
        this.pageSize = pageSize;
        this.fitBoth = fitBoth;

        // The branch is chosen by the FitMode constant's position, not its name. Position 1 fits
        // height, 2 fits both, and every other position fits width, so reordering the enum changes
        // behaviour.
        switch (fitMode.ordinal()) {
            case 1:
                // fit to height
                thumbSize = widthForHeight(sourceThumbSize, pageSize.getHeight());
                // Only heightScale is set in this branch; widthScale keeps its default 0.
                heightScale = thumbSize.getHeight() / (float) sourceThumbSize.getHeight();
                scaledSize = widthForHeight(sourceSize, sourceSize.getHeight() * heightScale);
                break;
            case 2:
                // fit inside both width and height
                SizeF boundedSize = fitWithinBounds(sourceSize, pageSize.getWidth(), pageSize.getHeight());
                // The factor the page is scaled by to fit the bounds. The thumbnail's width limit
                // is scaled by the same factor.
                float resolutionScale = boundedSize.getWidth() / (float) sourceSize.getWidth();
                thumbSize = fitWithinBounds(
                        sourceThumbSize,
                        sourceThumbSize.getWidth() * resolutionScale,
                        pageSize.getHeight());
                heightScale = thumbSize.getHeight() / (float) sourceThumbSize.getHeight();
                scaledSize = fitWithinBounds(
                        sourceSize,
                        pageSize.getWidth(),
                        sourceSize.getHeight() * heightScale);
                widthScale = scaledSize.getWidth() / (float) sourceSize.getWidth();
                break;
            default:
                // fit to width
                scaledSize = heightForWidth(sourceSize, pageSize.getWidth());
                widthScale = scaledSize.getWidth() / sourceSize.getWidth();
                // The thumbnail is scaled by the page's width factor. heightScale stays 0 in this
                // branch.
                thumbSize = heightForWidth(sourceThumbSize, sourceThumbSize.getWidth() * widthScale);
                break;
        }
    }
}
