/*
 * Draws a gauge ring: a 260-degree background arc starting at 140 degrees, a progress arc over it,
 * the progress number in bold in the middle and a status line near the bottom. Styling is read
 * from XML attributes in the constructor and can be changed later through setters that each call
 * invalidate. onMeasure builds the arc bounds and reapplies any gradient before onDraw uses them.
 */
package com.alrefen.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alrefen.weather.R;
import com.alrefen.weather.utils.DensityUtil;

public class CircularProgressView extends View {
    public Paint mProgPaint;
    public Paint mBackPaint;
    public Paint textPaint;
    public Paint textPaint1;
    /**
     * Dp values that are converted to pixels once in the constructor, so changing them afterwards
     * does not resize the text paints.
     */
    public int textSize = 45;
    public int statusSize = 16;
    /**
     * Ring radius in dp. It is read in onMeasure, so a change takes effect at the next measure
     * pass.
     */
    public int radius=65;
    public String text;
    public String statusText;
    public RectF mRectF;
    /**
     * Gradient colours for the progress arc, or null for a solid colour. onMeasure turns it into a
     * shader.
     */
    public int[] mColorArray;
    /**
     * Read on a scale where 300 fills the whole 260-degree sweep.
     */
    public int mProgress;//显示的进度

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.dp2px(context,textSize));
        Typeface font = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(font);
        textPaint.setColor(Color.WHITE);

        textPaint1 = new Paint();
        textPaint1.setAntiAlias(true);
        textPaint1.setTextSize(DensityUtil.dp2px(context,statusSize));
        textPaint1.setColor(Color.WHITE);


        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        // getDimension yields pixels, so the defaults 5 and 10 are raw pixel widths.
        mBackPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(ta.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(ta.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // Empty when the attribute is absent, since onDraw measures and draws it directly.
        statusText= ta.getString(R.styleable.CircularProgressView_statusText) == null ? "" : ta.getString(R.styleable.CircularProgressView_statusText);



        //直接设置Shader没有效果，因为onMeasure未执行，属性均为初始值，这里先存一下值，在onMeasure中设置
        int color1 = ta.getColor(R.styleable.CircularProgressView_progStartColor, Color.WHITE);
        int color2 = ta.getColor(R.styleable.CircularProgressView_progEndColor, Color.WHITE);
        // White is the default for both, so a gradient is used only when both colours are set to
        // something other than white. An explicit white start or end falls back to the solid
        // progColor.
        if (color1 != Color.WHITE && color2 != Color.WHITE) {
            mColorArray = new int[]{color1, color2};
        } else {
            mColorArray = null;
        }

        mProgress = ta.getInteger(R.styleable.CircularProgressView_progress, 0);

        // Recycled only after every attribute has been read, because the array cannot be used
        // afterwards.
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // The arc bounds are inset 10px from the top-left so the round-capped stroke is not
        // clipped at that edge. They are rebuilt on each measure so a changed radius applies.
        mRectF = new RectF(10f, 10f, DensityUtil.dp2px(getContext(),radius*2) + 10, DensityUtil.dp2px(getContext(),radius*2) + 10);

        int mWidth = measure(widthMeasureSpec);
        int mHeight = measure(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);

        if (mColorArray != null && mColorArray.length > 1) {
            // Vertical gradient from y=0 to y equal to the measured width, so the start colour
            // sits at the top of the ring and the end colour at the bottom. MIRROR reflects it
            // beyond that range.
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        }

    }

    public final int measure(int measureSpec) {
        int result = 0, specMode, specSize;
        specMode = MeasureSpec.getMode(measureSpec);//结合MeasureSpec.mode(UNSPECIFIED,AT_MOST,EXACTLY)一起理解，
        specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // The wanted size is the 10px inset plus the ring diameter plus the background stroke
            // width. AT_MOST clamps it to the parent's limit.
            result = (int) (10 + DensityUtil.dp2px(getContext(),radius*2) + mBackPaint.getStrokeWidth());
            // Example: if dp2px gives 260 for the 130dp diameter and the back stroke is 5px,
            // UNSPECIFIED yields 275 and AT_MOST 200 yields 200.
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //居中绘制
        text=String.valueOf(mProgress);
        // The number's baseline is half the leftover height down, then pushed a fixed 70px lower
        // that is not scaled by density.
        canvas.drawText(text, (getMeasuredWidth() - textPaint.measureText(text)) / 2.0f,
                (getMeasuredHeight() - textPaint.getTextSize()) / 2.0f+70, textPaint);

        // The status baseline sits one text height plus 14dp above the bottom edge, in the gap the
        // arc leaves open at the bottom.
        canvas.drawText(statusText, (getMeasuredWidth() - textPaint1.measureText(statusText)) / 2.0f,
                getMeasuredHeight() - textPaint1.getTextSize()-DensityUtil.dp2px(getContext(),14), textPaint1);
        canvas.drawArc(mRectF, 140, 260, false, mBackPaint);//背景
        // The sweep uses integer maths: 150 gives 130 degrees, 100 gives 86 after truncation, and
        // 300 fills the whole background arc.
        canvas.drawArc(mRectF, 140, mProgress*260/300, false, mProgPaint);//进度
    }

    //set或get方法
    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
        invalidate();
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Only invalidates, so the stroke width that measure() adds to the size is picked up at the
     * next layout pass.
     */
    public void setBackWidth(int px) {
        mBackPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setBackColor(@ColorRes int colorRes) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setProgWidth(int px) {
        mProgPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setProgColor(@ColorRes int colorRes) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // A shader overrides the paint colour, so it is cleared to make the solid colour show,
        // and the gradient colours go too, or the next onMeasure would set it again.
        mColorArray = null;
        mProgPaint.setShader(null);
        invalidate();
    }

    /**
     * Fewer than two colours are ignored, because LinearGradient with a null positions array needs
     * at least two.
     */
    public void setProgColor(@ColorRes int[] colorsRes) {
        if (colorsRes == null || colorsRes.length < 2) {
            return;
        }
        mColorArray = new int[colorsRes.length];
        for (int i = 0; i < colorsRes.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), colorsRes[i]);
        }
        // Before the first measure the measured width is 0, and onMeasure then rebuilds the shader
        // from mColorArray.
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setStatusText(String statusText){
        this.statusText=statusText;
        invalidate();
    }
}
