/*
 * Draws a horizontally scrollable bar chart of AQI values: one round-topped bar per entry,
 * coloured by AQI band, with a time label under every sixth bar. init builds the paints and a
 * 25-value sample series labelled "00:00" to "24:00", and the setters replace the lists. onMeasure
 * sizes the view from the bar count and the largest value, and onDraw lays the bars out left to
 * right, shifted by the scroll offset. onTouchEvent feeds drag deltas into tanslateX, which clamps
 * nowLeft against the nowRight computed during the previous draw.
 */
package com.alrefen.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alrefen.weather.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AQIHistogramView extends View {

    /**
     * Six band paints, chosen in drawRect for AQI up to 50, 51–100, 101–150, 151–200, 201–300 and
     * 301–500.
     */
    public Paint mPaint1;//有条件的最好把这个抽出来去用缓存，这里懒一下.. Paint最好不要用new 因为会抖内存
    public Paint mPaint2;
    public Paint mPaint3;
    public Paint mPaint4;
    public Paint mPaint5;
    public Paint mPaint6;
    //黑色字paint
    public Paint blackPaint;
    //灰色字paint
    public Paint grayPaint;

    public Context context;
    //字体大小
    public int blackPaintTextSize = 12;
    /**
     * Both text sizes are in dp and are converted by dp2px only in init, so changing them
     * afterwards has no effect on the paints.
     */
    public int grayPaintTextSize = 12;
    //柱状决定产的最大高度为300
    public int maxHeight = 300;
    //柱状决定产的宽度为12
    public int histogramWidth = 12;
    //左滑当前坐标
    public float nowLeft = 0;
    //右滑当前坐标
    public float nowRight;

    //视图点击x坐标
    public float mLastDownX;
    //视图移动的x距离
    public float scrollX;

    /**
     * 当前时间
     */
    public String nowDate;
    /**
     * The pattern keeps only the hour of day, so nowDate holds two digits such as "09".
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("HH");

    /**
     * 视图需要展示的 aqi集合
     */
    public List<Integer> aqiList;
    /***
     * 视图需要展示的时间集合
     */
    public List<String> timeList;

    /**
     * 初始化缩放系数
     */
    public int scale = 10;

    public OnSelectItemListener onSelectItemListener;

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /**
     * 视图选中某条柱子的坐标系
     */
    public int selectPosition = 0;

    public interface OnSelectItemListener {
    }

    public AQIHistogramView(Context context) {
        super(context);
        init(context);
    }

    public AQIHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Must assign context first, because paintInit and dp2px both read it.
     */
    public final void init(Context context) {
        this.context = context;
        mPaint1 = paintInit(R.color.aqi_paint_1);
        mPaint2 = paintInit(R.color.aqi_paint_2);
        mPaint3 = paintInit(R.color.aqi_paint_3);
        mPaint4 = paintInit(R.color.aqi_paint_4);
        mPaint5 = paintInit(R.color.aqi_paint_5);
        mPaint6 = paintInit(R.color.aqi_paint_6);
        blackPaint = paintInit(R.color.aqi_black_paint);
        grayPaint = paintInit(R.color.aqi_gray_paint);

        blackPaint.setTextSize(dp2px(blackPaintTextSize));
        grayPaint.setTextSize(dp2px(grayPaintTextSize));

        this.nowDate = sdf.format(new Date());

        //默认数据
        aqiList = new ArrayList<>();
        // The default sample has 25 readings, so the default chart has 25 bars.
        aqiList.add(100);
        aqiList.add(20);
        aqiList.add(14);
        aqiList.add(30);
        aqiList.add(25);
        aqiList.add(25);
        aqiList.add(70);
        aqiList.add(60);
        aqiList.add(150);
        aqiList.add(150);
        aqiList.add(20);
        aqiList.add(190);
        aqiList.add(90);
        aqiList.add(90);
        aqiList.add(10);
        aqiList.add(10);
        aqiList.add(370);
        aqiList.add(70);
        aqiList.add(80);
        aqiList.add(66);
        aqiList.add(55);
        aqiList.add(55);
        aqiList.add(55);
        aqiList.add(55);
        aqiList.add(55);
        //默认数据的时间刻度
        timeList = new ArrayList<>();
        // The labels are zero-padded hours matching the list length: index 5 gives "05:00" and
        // index 24 gives "24:00".
        for (int i = 0; i < aqiList.size(); i++) {
            if (i >= 10) {
                timeList.add(String.format("%s:00", i));
            } else {
                timeList.add(String.format("0%s:00", i));
            }
        }
    }

    public final Paint paintInit(int color) {
        Paint p = new Paint();
        // The argument is a colour resource id resolved through Resources, so callers pass R.color
        // values, not ARGB ints.
        p.setColor(context.getResources().getColor(color));
        //抗锯齿
        p.setAntiAlias(true);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setDither(true);
        return p;
    }

    /**
     * Turns accumulated finger travel into a drawing offset: with scale 10, a nowLeft of -300
     * shifts the bars 30 px left.
     */
    public final float scrollLeft() {
        return nowLeft / scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
        // nowRight is computed after drawing and read by tanslateX on the next drag. It is the
        // 14.5 dp bar pitch times the bar count, minus the view width, plus the current offset, so
        // it goes negative once the last bar lies inside the view.
        nowRight = dp2px(14.5f) * aqiList.size() - getWidth() + scrollLeft();
    }

    /**
     * 画方块
     */
    public final void drawRect(Canvas canvas) {
        //矩形左边起始位置
        float left = 0;
        //矩形右边结束位置
        float right = 0;
        for (int i = 0; i < aqiList.size(); i++) {
            int item = aqiList.get(i);
            //偏移复用
            if (nowLeft != 0 && i == 0) {
                left += scrollLeft() + dp2px(2.5f);
                right = left + dp2px(12f);
            } else {
                if (i == 0) {
                    left += right + dp2px(2.5f);
                } else {
                    left = right + dp2px(2.5f);
                }
                right = left + dp2px(12f);
            }
            //求出矩形在固定高度 maxHeight 中现在的百分比,其中500 为aqi最大值
            float topHeight = getMeasuredHeight() - grayPaint.getTextSize() - 60 - dp2px(item * (maxHeight * 1.0f / 500));
            RectF rectF = new RectF(left, topHeight, right, getMeasuredHeight() - grayPaint.getTextSize() - 60);
            // A bar-wide ellipse centred on the bar's top edge, drawn from 180° with a 180° sweep,
            // rounds the top of the bar.
            RectF oval = new RectF(left, topHeight - (dp2px(12f) / 2), right, topHeight + (dp2px(12f) / 2));
            // A value above 500 matches no branch, so no bar is drawn for it, though its label
            // slot is still handled below.
            if (item <= 50) {
                canvas.drawRect(rectF, mPaint1);
                canvas.drawArc(oval, 180, 180, false, mPaint1);
            } else if (item > 50 && item <= 100) {
                canvas.drawRect(rectF, mPaint2);
                canvas.drawArc(oval, 180, 180, false, mPaint2);
            } else if (item > 100 && item <= 150) {
                canvas.drawRect(rectF, mPaint3);
                canvas.drawArc(oval, 180, 180, false, mPaint3);
            } else if (item > 150 && item <= 200) {
                canvas.drawRect(rectF, mPaint4);
                canvas.drawArc(oval, 180, 180, false, mPaint4);
            } else if (item > 200 && item <= 300) {
                canvas.drawRect(rectF, mPaint5);
                canvas.drawArc(oval, 180, 180, false, mPaint5);
            } else if (item > 300 && item <= 500) {
                canvas.drawRect(rectF, mPaint6);
                canvas.drawArc(oval, 180, 180, false, mPaint6);
            }

            //每6个绘制一次时间
            if (i % 6 == 0) {
                if (i == 0) {
                    canvas.drawText(timeList.get(i), left, getMeasuredHeight() - grayPaint.getTextSize() - 60 + grayPaint.getTextSize() + 30, grayPaint);
                } else if (i == aqiList.size() - 1) {
                    canvas.drawText(timeList.get(i), left - grayPaint.measureText(timeList.get(i)) + 32, getMeasuredHeight() - grayPaint.getTextSize() - 60 + grayPaint.getTextSize() + 30, grayPaint);
                } else {
                    canvas.drawText(timeList.get(i), left - grayPaint.measureText(timeList.get(i)) * 1 / 2 + 16, getMeasuredHeight() - grayPaint.getTextSize() - 60 + grayPaint.getTextSize() + 30, grayPaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension replaces the result of super.onMeasure; each dimension comes from
        // the data unless the parent specifies it EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final int measureWidth(int pWidthMeasureSpec) {
        int result = 0;
        //解析出宽度的测量模式
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);
        //获取宽度的尺寸
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            result = widthSize;
        } else {
            // The natural width is the pitch times the count, minus the trailing gap, plus the
            // width of "100" and 30 px; 25 bars take about 360 dp before that allowance.
            result = (dp2px(14.5f) * aqiList.size()) - dp2px(2.5f) + (int) blackPaint.measureText("100") + 30;
            if (widthMode == MeasureSpec.AT_MOST) {
                // 子View发出的宽度是边界所允许的
                result = Math.min(result, widthSize);
            }
        }

        return result;
    }

    public final int measureHeight(int pHeightMeasureSpec) {
        int result = 0;
        //解析出高度的测量模式
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
        //获取高度的尺寸
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            // This local maxHeight shadows the field and holds the largest AQI, so the field is
            // reached through this.maxHeight.
            int maxHeight = 0;
            for (Integer integer : aqiList) {
                if (integer > maxHeight) {
                    maxHeight = integer;
                }
            }
            // The height fits the tallest bar, the label band and half the rounded cap; a largest
            // AQI of 370 with maxHeight 300 needs 222 dp of bar, and an empty list leaves only the
            // band and cap.
            result = (int) (grayPaint.getTextSize() + 60 + dp2px(maxHeight * ((float) this.maxHeight / 500))) + dp2px(12f) / 2;
            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightSize);
            }
        }

        return result;
    }

    public List<Integer> getAqiList() {
        return aqiList;
    }

    /**
     * 填写aqi集合
     * 参照厂商注释，默认为0-24h
     */
    public void setAqiList(List<Integer> aqiList) {
        // This only invalidates, so the measured size is not recomputed, and the old timeList must
        // still cover every sixth index of the new list; setAQITimeList also requests a layout.
        this.aqiList = aqiList;
        invalidate();
    }

    public List<String> getTimeList() {
        return timeList;
    }

    /**
     * 添加展示的时间刻度
     * 默认生成与aqi数量同量
     * 推荐用法 setAQITimeList 替代
     */
    public void setTimeList(List<String> timeList) {
        // This neither redraws nor requests a layout, so the new labels appear on the next draw.
        this.timeList = timeList;
    }

    /**
     * 外调接口
     *
     * @param aqiList  aqi集合
     * @param timeList 时间刻度集合
     */
    public void setAQITimeList(List<Integer> aqiList, List<String> timeList) {
        this.aqiList = aqiList;
        this.timeList = timeList;
        // A new layout pass is needed because both measured dimensions depend on the list size and
        // its largest value.
        this.requestLayout();
        invalidate();
    }

    public final int dp2px(float dp) {
        // The result is truncated toward zero, so 2.5 dp at density 3.0 gives 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 监听手势,当手指移动的时候，改变图标偏移的坐标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动比例
                scrollX = event.getX() - mLastDownX;
                mLastDownX = event.getX();
                tanslateX();
                break;
            case MotionEvent.ACTION_UP:
                // UP measures from the last MOVE position, usually giving 0, which tanslateX
                // ignores.
                scrollX = event.getX() - mLastDownX;
                tanslateX();
                break;
            default:
                break;
        }

        // Returning true for every event keeps the whole gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    public final void tanslateX() {
        if (scrollX == 0) {
            return;
        }

        // A left drag is refused once nowRight is negative and is clamped so the drawn shift
        // cannot exceed nowRight; with nowRight 20, a scrollX of -300 becomes -200, moving the
        // bars 20 px.
        if (scrollX < 0F) {
            //说明向左滑
            if (nowRight < 0) {
                return;
            }

            //滑动距离
            if (scrollX <= -scale * nowRight) {
                scrollX = -scale * nowRight;
            }

            nowLeft = nowLeft + scrollX;
        } else {
            // A right drag is capped at nowLeft 0, so the first bar never moves past its resting
            // position and nowLeft stays at or below 0.
            nowLeft = nowLeft + scrollX;
            if (nowLeft > 0) {
                nowLeft = 0;
            }
        }

        Log.e("scrollX", "" + scrollX);
        invalidate();
    }
}
