// Small replacement, written for this project, standing in for the outside library
// PatternLockView (com.andrognito.patternlockview), with only the members this project calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * The grid is fixed at 3 by 3 in this stub, so ids run 0 to 8. The library takes its dot
         * count from the dotCount attribute and computes the id with that count.
         */
        public int getId() {
            return row * 3 + column;
        }
    }

    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int WRONG = 2;

        private PatternViewMode() {
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;

    public PatternLockView(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes go only to View. Unlike the library, this stub ignores layout settings such
     * as dot count and state colors.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dotPaint.setColor(Color.rgb(150, 150, 150));
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        for (PatternLockViewListener l : listeners) {
            l.onCleared();
        }
        invalidate();
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private float centerX(int column) {
        return cellWidth() * column + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return cellHeight() * row + cellHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(cellWidth(), cellHeight());
        float radius = size / 10f;
        // Uses fixed red for WRONG and blue otherwise, where the library uses its configurable
        // correct and wrong state colors.
        pathPaint.setColor(viewMode == PatternViewMode.WRONG ? Color.RED : Color.rgb(33, 150, 243));
        pathPaint.setStrokeWidth(radius / 2f);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                Paint paint = contains(row, column) ? pathPaint : dotPaint;
                canvas.drawCircle(centerX(column), centerY(row), radius, paint);
            }
        }
    }

    private boolean contains(int row, int column) {
        for (Dot d : pattern) {
            if (d.row == row && d.column == column) {
                return true;
            }
        }
        return false;
    }

    private Dot dotAt(float x, float y) {
        float cw = cellWidth();
        float ch = cellHeight();
        if (cw <= 0 || ch <= 0) {
            return null;
        }
        int column = (int) (x / cw);
        int row = (int) (y / ch);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return null;
        }
        if (Math.abs(x - centerX(column)) > cw / 3f || Math.abs(y - centerY(row)) > ch / 3f) {
            return null;
        }
        return new Dot(row, column);
    }

    private void addDotAt(float x, float y) {
        Dot dot = dotAt(x, y);
        if (dot == null || contains(dot.row, dot.column)) {
            return;
        }
        pattern.add(dot);
        List<Dot> copy = new ArrayList<>(pattern);
        for (PatternLockViewListener l : listeners) {
            l.onProgress(copy);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                for (PatternLockViewListener l : listeners) {
                    l.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    List<Dot> copy = new ArrayList<>(pattern);
                    for (PatternLockViewListener l : listeners) {
                        l.onComplete(copy);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
