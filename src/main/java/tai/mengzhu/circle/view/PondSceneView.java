/*
 * Draws a pond scene: a background, water, two wave bands, a lily leaf, a row of small fish
 * drifting left to right and, optionally, one larger centred fish. setScene stores the level and
 * flags, rebuilds the swimmers and, when animating, starts the ticker. Each tick advances
 * wavePhase and the fish x positions, then redraws. onDraw reads that shared state and asks
 * FishRenderer for the fish bitmaps on every draw. Detaching the view cancels the loop.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.pond.FishRenderer;

/**
 * 程序化绘制池塘场景：水面、水纹、静态荷叶、游动小鱼，可选显示塘里养的鱼。
 */
public class PondSceneView extends View {

    /**
     * yRatio places the fish as a fraction of view height, x is in pixels, and speed is pixels
     * added per tick.
     */
    private static class Swimmer {
        float yRatio, size, speed, x;
        int kind; // 0,1,2,3
    }

    private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Swimmer> swimmers = new ArrayList<>();
    /**
     * Grows by 4 per tick and is never wrapped. It drives both the wave offset and the bobbing of
     * the centred fish.
     */
    private float wavePhase = 0f;
    private boolean animating = true;
    private int level = 0;
    private int fishType = -1;
    private boolean showFish = false;

    private final Runnable ticker = new Runnable() {
        @Override public void run() {
            wavePhase += 4f;
            for (Swimmer s : swimmers) {
                s.x += s.speed;
                // A fish that has fully left the right edge restarts just off the left edge.
                if (s.x > getWidth() + s.size) s.x = -s.size - 10;
            }
            // Once animating is false, one pending tick still moves the fish, then the loop
            // stops rescheduling itself.
            if (animating) {
                invalidate();
                // A 33 ms delay gives roughly 30 frames per second.
                postDelayed(this, 33);
            }
        }
    };

    public PondSceneView(Context c) { super(c); }
    public PondSceneView(Context c, AttributeSet a) { super(c, a); }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rebuilt on every setScene, so the fish count always equals level + 1; level 4 gives five
     * fish.
     */
    private void resetSwimmers() {
        swimmers.clear();
        int n = level + 1;
        for (int i = 0; i < n; i++) {
            Swimmer s = new Swimmer();
            // For i = 0, 1, 2, 3 this gives yRatio 0.15, 0.43, 0.71 and then 0.15 again, so every
            // fourth fish shares a row. Speeds cycle through 0.6, 1.0 and 1.4 px per tick.
            s.yRatio = 0.15f + (i % 3) * 0.28f;
            s.size = dp(30 + (i % 2) * 8);
            s.speed = 0.6f + (i % 3) * 0.4f;
            // Each fish starts 80 px further left than the one before, so they drift in one at a
            // time.
            s.x = -s.size - 10 - i * 80;
            s.kind = i % 4;
            swimmers.add(s);
        }
    }

    public void setScene(int level, boolean animating, boolean showFish, int fishType) {
        this.level = level;
        this.animating = animating;
        this.showFish = showFish;
        this.fishType = fishType;
        resetSwimmers();
        if (animating) {
            // Removing the ticker first stops repeated setScene calls from stacking two tickers,
            // which would move the fish at double speed.
            removeCallbacks(ticker);
            post(ticker);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Skips drawing until layout has given the view a size.
        if (w == 0 || h == 0) return;

        // 背景
        p.setColor(0xFFB9DCD8);
        RectF bg = new RectF(0, 0, w, h);
        canvas.drawRoundRect(bg, dp(16), dp(16), p);

        // 水面
        p.setColor(0xFF7FBAB5);
        RectF water = new RectF(0, h * 0.45f, w, h);
        canvas.drawRoundRect(water, dp(16), dp(16), p);

        // 水纹
        FishRenderer.drawWaves(canvas, p, w, h * 0.28f, wavePhase);
        // The second band is drawn 40 units ahead in phase of the first.
        FishRenderer.drawWaves(canvas, p, w, h * 0.52f, wavePhase + 40f);

        // 静态荷叶
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xFF7BA57F);
        // 大圆叶
        RectF lily = new RectF(w * 0.12f, h * 0.62f, w * 0.30f, h * 0.72f);
        canvas.drawOval(lily, p);
        // 叶缺口
        p.setColor(0xFF5E8A62);
        Path notch = new Path();
        notch.moveTo(w * 0.21f, h * 0.67f);
        notch.lineTo(w * 0.18f, h * 0.58f);
        notch.lineTo(w * 0.24f, h * 0.64f);
        canvas.drawPath(notch, p);

        // 游动小鱼（数量为等级 + 1）
        for (Swimmer s : swimmers) {
            Bitmap fish = FishRenderer.drawFish(getContext(), s.kind, (int) s.size);
            canvas.drawBitmap(fish, s.x, s.yRatio * h, null);
        }

        // 塘里养的鱼：水面上随波轻微浮动
        if (showFish && fishType >= 0) {
            // Width grows 10 dp per level, so level 0 gives 96 dp and level 3 gives 126 dp.
            int fw = dp(96 + level * 10);
            canvas.drawBitmap(FishRenderer.drawFish(getContext(), fishType, fw),
                    (w - fw) / 2f,
                    h * 0.55f + (float) Math.sin(wavePhase / 40f) * dp(4),
                    null);
        }
    }
}
