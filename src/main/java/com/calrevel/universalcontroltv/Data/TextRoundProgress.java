/*
 * Draws a ring arc for a value out of 100, with the value and "%" centred inside it. setProgress
 * stores the value and calls invalidate so that onDraw repaints with it.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to the share of 100 given by setProgress, with the number in its middle.
 */
public class TextRoundProgress extends View {
    private Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(16);
        ring.setColor(Color.rgb(33, 150, 243));
        number.setTextSize(56);
        number.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by the stroke width on every side, so the 16-pixel stroke, which is
        // centred on the oval's edge, stays inside the view.
        float inset = ring.getStrokeWidth();
        // The arc starts at -90 degrees (twelve o'clock) and sweeps 3.6 degrees per unit, so 25
        // gives 90 degrees. The 100f keeps the division in floating point.
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                -90, 360 * progress / 100f, false, ring);
        // Subtracting half of ascent plus descent moves the baseline so the middle of the text
        // sits on the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (number.ascent() + number.descent()) / 2, number);
    }
}
