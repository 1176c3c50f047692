// Stands in for the camera SDK's video editor (native layer stand-in: it edits nothing and reports an error).
package com.melsatra.arveditor;

import com.melsatra.arveditor.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class INSEditor {
    public interface Callback {
        void onEditorError(int errorCode);

        void onEditorEnd();

        void onEditorCanceled();

        void onEditorProgress(double progress);
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private Strategy mStrategy;

    public void setStrategy(Strategy strategy) {
        mStrategy = strategy;
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void start() {
        for (Callback callback : mCallbacks) callback.onEditorError(-1);
    }

    public void stop() {
        for (Callback callback : mCallbacks) callback.onEditorCanceled();
    }
}
