package com.galsalor.lib_common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/** A view model whose request answers go out as one-entry maps: "success" or "fail". */
public class BaseViewModel<T> extends ViewModel {
    protected MutableLiveData<Map<String, T>> result = new MutableLiveData<>();

    public MutableLiveData<Map<String, T>> getResult() {
        return result;
    }
}
