/*
 * Draws the pond's fish art in code into fresh ARGB bitmaps: a fish shape colored by type, that
 * fish centered on a rounded card, and a round badge with one character. It also draws wavy lines
 * onto a canvas the caller supplies. Each type is reduced modulo six to pick its colors, so type
 * must not be negative, since Java's % keeps the sign. Sizes in dp become pixels through either
 * the display density or the canvas's own density.
 */
package tai.mengzhu.circle.pond;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class FishRenderer {

    private static final int[] bodyColors = {
            0xFF7BA57F, 0xFFC08A5A, 0xFF9AA7A8, 0xFFB8C4C6,
            0xFF5E7A82, 0xFFE8894A
    };

    private static final int[] cardColors = {
            0xFFEAF1EA, 0xFFF3EBE0, 0xFFEDF0F1, 0xFFEFF3F4,
            0xFFE7EDEF, 0xFFF9EADD
    };

    /**
     * Keeps hue and saturation and scales the HSV value to 85%, which gives the fin color; the
     * returned color is opaque.
     */
    private static int darken(int c) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        hsv[2] *= 0.85f;
        return Color.HSVToColor(hsv);
    }

    public static int dpToPx(Context ctx, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 14dp at density 2.625 gives 36.75 +
        // 0.5 = 37.25, so 37px.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Scales by the canvas's own density, in dpi over the 160 dpi baseline. A canvas with no
     * density (a view's hardware canvas) takes the display's.
     */
    private static int canvasDpToPx(Canvas c, float dp) {
        int dpi = c.getDensity() != Bitmap.DENSITY_NONE ? c.getDensity() : Resources.getSystem().getDisplayMetrics().densityDpi;
        return (int) (dp * dpi / DisplayMetrics.DENSITY_DEFAULT + 0.5f);
    }

    public static void drawWaves(Canvas c, Paint p, int w, float top, float phase) {
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(canvasDpToPx(c, 2));
        for (int i = 0; i < 3; i++) {
            float y = top + i * 10;
            int col = i == 0 ? 0x66FFFFFF : i == 1 ? 0xAAFFFFFF : 0x99FFFFFF;
            p.setColor(col);
            Path path = new Path();
            for (int x = -20; x <= w + 20; x += 10) {
                float y2 = y + (float) Math.sin((x + phase) / 60.0f) * 5;
                if (x == -20) path.moveTo(x, y2);
                else path.lineTo(x, y2);
            }
            c.drawPath(path, p);
        }
        // Only the style is put back to FILL; color and stroke width stay as they were set here.
        p.setStyle(Paint.Style.FILL);
    }

    public static Bitmap drawFish(Context ctx, int type, int s) {
        Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int bc = bodyColors[type % bodyColors.length];
        // The fish is laid out in fractions of s. Centering it at 0.54s leaves room for the tail,
        // whose tip reaches cx - 0.46s = 0.08s.
        float cx = s * 0.54f, cy = s * 0.5f;
        p.setColor(bc);
        Path tail = new Path();
        tail.moveTo(cx - s * 0.30f, cy);
        tail.lineTo(cx - s * 0.46f, cy - s * 0.20f);
        tail.lineTo(cx - s * 0.46f, cy + s * 0.20f);
        tail.close();
        c.drawPath(tail, p);
        c.drawOval(new RectF(cx - s * 0.30f, cy - s * 0.18f, cx + s * 0.30f, cy + s * 0.18f), p);
        p.setColor(darken(bc));
        Path fin = new Path();
        fin.moveTo(cx - s * 0.02f, cy - s * 0.17f);
        fin.lineTo(cx - s * 0.10f, cy - s * 0.30f);
        fin.lineTo(cx + s * 0.12f, cy - s * 0.16f);
        fin.close();
        c.drawPath(fin, p);
        p.setColor(Color.WHITE);
        c.drawCircle(cx + s * 0.20f, cy - s * 0.04f, s * 0.055f, p);
        p.setColor(0xFF2E332E);
        c.drawCircle(cx + s * 0.21f, cy - s * 0.04f, s * 0.028f, p);
        return b;
    }

    public static Bitmap drawFishCard(Context ctx, int type, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(cardColors[type % cardColors.length]);
        c.drawRoundRect(new RectF(0, 0, w, h), dpToPx(ctx, 14), dpToPx(ctx, 14), p);
        // The fish square is 24dp smaller than the card's short side, so min(w, h) must exceed
        // 24dp in pixels or createBitmap rejects the size. For 459 × 284 at density 3 this gives
        // 284 - 72 = 212, drawn at (123.5, 36).
        int s = Math.min(w, h) - dpToPx(ctx, 24);
        Bitmap f = drawFish(ctx, type, s);
        c.drawBitmap(f, (w - s) / 2f, (h - s) / 2f, null);
        return b;
    }

    public static Bitmap drawCharBadge(Context ctx, int type, int s) {
        Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] bg = {0xFF4E8D8A, 0xFF7BA57F, 0xFF5E9BB5, 0xFFC08A5A, 0xFF8A938B, 0xFF8B7FA8};
        p.setColor(bg[type % 6]);
        c.drawRoundRect(new RectF(3, 3, s - 3, s - 3), s / 2f, s / 2f, p);
        String[] ch = {"苗", "喂", "水", "混", "捕", "界"};
        p.setColor(Color.WHITE);
        p.setTextSize(s * 0.42f);
        p.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative, so subtracting the mean of ascent and descent puts the glyph's
        // vertical middle at s / 2.
        float y = s / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(ch[type % 6], s / 2f, y, p);
        return b;
    }
}
