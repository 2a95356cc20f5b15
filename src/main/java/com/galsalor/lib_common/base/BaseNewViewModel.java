package com.galsalor.lib_common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A view model with several results, each a LiveData of one-entry maps ("success" or "fail") kept
 * under a key. init() builds them when the view model is made.
 */
public abstract class BaseNewViewModel extends ViewModel {
    protected BaseHttpRequest baseHttpRequest = new BaseHttpRequest();
    private final Map<String, MutableLiveData<?>> results = new HashMap<>();

    public BaseNewViewModel() {
        init();
    }

    protected abstract void init();

    protected <T> void bulidResult(String key, Class<T> type) {
        results.put(key, new MutableLiveData<Map<String, T>>());
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<Map<String, T>> getResult(String key, Class<T> type) {
        return (MutableLiveData<Map<String, T>>) results.get(key);
    }
}
