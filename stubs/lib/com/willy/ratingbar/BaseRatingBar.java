// Stand-in for SimpleRatingBar (com.willy.ratingbar.BaseRatingBar): a row of drawn stars holding a
// rating; touching it sets the rating unless srb_isIndicator is true. Reads srb_numStars,
// srb_stepSize, srb_rating and srb_isIndicator from the layout when given.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private int numStars = 5;
    private float stepSize = 1f;
    private float rating;
    private boolean indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            // Only these four srb_ attributes are read here, as plain strings. Others that
            // SimpleRatingBar takes, such as its filled and empty star drawables, are ignored.
            switch (attrs.getAttributeName(i)) {
                case "srb_numStars": numStars = (int) Float.parseFloat(value); break;
                case "srb_stepSize": stepSize = Float.parseFloat(value); break;
                case "srb_rating": rating = Float.parseFloat(value); break;
                case "srb_isIndicator": indicator = Boolean.parseBoolean(value); break;
            }
        }
        setRating(rating);
    }

    public float getRating() {
        return rating;
    }

    /** Kept within 0..numStars and rounded up to a whole number of steps. */
    public void setRating(float rating) {
        float steps = (float) Math.ceil(Math.max(0f, Math.min(numStars, rating)) / stepSize - 1e-4f);
        this.rating = Math.min(numStars, steps * stepSize);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left, getPaddingTop(), size);
            // Stars are drawn here as paths in fixed colours, grey when empty and amber when
            // filled, where SimpleRatingBar draws star drawables.
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI * p / 5 - Math.PI / 2;
            float r = (p % 2 == 0 ? 0.48f : 0.2f) * size;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        float x = event.getX() - getPaddingLeft();
        setRating(x / starSize());
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
