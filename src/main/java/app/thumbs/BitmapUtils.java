/*
 * Computes rectangles on a bitmap without creating new bitmaps: a centered crop matching a
 * width-to-height ratio, and a row-major grid of equal tiles.
 */
package app.thumbs;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

public class BitmapUtils {

    public static Rect cropToAspect(final Bitmap bitmap, final float aspect) {

        final float inputRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

        // A wider input keeps full height and trims both sides: a 400x200 bitmap at aspect 1 gives
        // width 200, x 100, so Rect(100, 0, 300, 200); a taller input trims top and bottom the
        // same way.
        if (inputRatio > aspect) {
            //crop width
            int height = bitmap.getHeight();
            int width = (int) (height * aspect);
            int x = (bitmap.getWidth() - width) / 2;
            int y = 0;
            return new Rect(x, y, width + x, height + y);
        } else if (inputRatio < aspect) {
            //crop height
            int width = bitmap.getWidth();
            int height = (int) (width / aspect);
            int x = 0;
            int y = (bitmap.getHeight() - height) / 2;
            return new Rect(x, y, width + x, height + y);
        } else {
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public static Rect cropToRect(final Bitmap bitmap, final Rect aspectRect) {
        return cropToAspect(bitmap, (float)aspectRect.width() / (float)aspectRect.height());
    }

    public static Rect[] splitIntoTiles(final Bitmap bitmap, final int numCols, final int numRows) {
        
        final int numTiles = numCols * numRows;
        
        // Integer division drops the remainder, so with width 100 and 3 columns tiles are 33 wide
        // at x 0, 33, 66 and the last pixel column is left out; zero columns or rows divide by
        // zero.
        final int tileWidth = bitmap.getWidth() / numCols;
        final int tileHeight = bitmap.getHeight() / numRows;

        final Rect[] rects = new Rect[numTiles];
        
        for (int i = 0; i < numTiles; i++) {
            final int col = i % numCols;
            final int row = i / numCols;
            final int tileX = col * tileWidth;
            final int tileY = row * tileHeight;
            Log.d("BitmapUtils", "" + tileX + "x" + tileY);
            rects[i] = new Rect (tileX, tileY, tileX + tileWidth, tileY + tileHeight);
        }
        return rects;
    }
}
