package com.garretro.base.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.support.annotation.NonNull;

import com.garretro.base.arch.NavigatorEvent;
import com.garretro.base.arch.NewNavigatorEvent;
import com.garretro.base.arch.SingleLiveEvent;
import com.garretro.base.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's view models: the application context, a toast message, a path navigator and an
 * ARouter postcard navigator, each observed by the hosting screen.
 */
public class BaseViewModel extends AndroidViewModel {
    private final SingleLiveEvent<String> toast = new SingleLiveEvent<>();
    private final NavigatorEvent<Object> navigator = new NavigatorEvent<>();
    private final NewNavigatorEvent navigation = new NewNavigatorEvent();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }

    public SingleLiveEvent<String> getToast() {
        return toast;
    }

    /** Shows text through the toast observer of the hosting screen. */
    public void showToast(String text) {
        toast.setValue(text);
    }

    public NavigatorEvent<Object> getNavigator() {
        return navigator;
    }

    public NewNavigatorEvent getNavigation() {
        return navigation;
    }

    /** Posts the data under this tag on the default EventBus. */
    public void sendEventBus(int tag, Object data) {
        EventBus.getDefault().post(new EventMessage<>(tag, data));
    }
}
