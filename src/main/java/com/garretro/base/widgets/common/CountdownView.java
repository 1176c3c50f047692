/*
 * Text view that works as a countdown button. startCountDown ticks once a second from the
 * configured count down to zero, showing each value through the ingText format while the view is
 * disabled. At zero it re-enables the view and shows endText, or startText when endText is empty.
 * Stopping early or detaching disposes the subscription, which re-enables the view and restores
 * startText. Each start first disposes the previous run, so only one countdown runs at a time, and
 * the optional listener hears start and finish.
 */
package com.garretro.base.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garretro.base.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CountdownView extends AppCompatTextView {

    private Disposable countDownDisposable;
    /** 默认计时周期 */
    private int timeCount = 60;
    /** 开始文本 */
    private String startText;
    /** 进行时文本 */
    private String ingText;
    /** 计时结束文本 */
    private String endText;
    private CountDownListener mListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountdownView);
        startText = a.getString(R.styleable.CountdownView_startText);
        ingText = a.getString(R.styleable.CountdownView_ingText);
        endText = a.getString(R.styleable.CountdownView_endText);
        a.recycle();

        // Both texts are required attributes in XML; endText may be absent.
        if(startText==null||ingText==null){
            throw new NullPointerException("start text and ing text can not null !");
        }
    }

    public void startCountDown() {
        stopCountDown();
        // The count is captured here, so setTimeCount only affects the next start.
        final int count = timeCount;
        // interval emits 0, 1, 2 ... starting immediately; take(count + 1) and the map turn this
        // into count down to 0, e.g. 60 gives 60, 59 ... 0 over 60 seconds, and 0 gives a single
        // tick of 0.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count+1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs as soon as the subscription is made, before the first tick, so the
                        // view cannot be pressed again while counting.
                        setEnabled(false);
                        if (mListener != null) {
                            mListener.onStart();
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only on dispose, that is stopCountDown or detach, not on normal
                        // completion, which the completion action below handles.
                        setEnabled(true);
                        if (!TextUtils.isEmpty(startText)) {
                            setText(startText);
                        }
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // ingText is a format string that receives the remaining seconds as an int.
                setText(getIngText(aLong.intValue()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                setEnabled(true);
                // Falls back to startText when no end text was configured, so the view reads as
                // ready to start again.
                if (TextUtils.isEmpty(endText)) {
                    setText(startText);
                } else {
                    setText(endText);
                }
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        });
    }

    public void stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops the ticks from updating a view that has left the window.
        stopCountDown();
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setIngText(String ingText) {
        this.ingText = ingText;
    }

    public String getIngText(int time) {
        return String.format(ingText, time);
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setCountDownListener(CountDownListener mListener) {
        this.mListener = mListener;
    }

    public interface CountDownListener {
        void onStart();

        void onFinish();
    }
}
