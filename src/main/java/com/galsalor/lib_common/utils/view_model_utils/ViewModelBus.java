package com.galsalor.lib_common.utils.view_model_utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/** View models and LiveData that one screen hands to the views and dialogs it opens, by key. */
public class ViewModelBus {
    private static final ViewModelBus INSTANCE = new ViewModelBus();
    private final Map<String, ViewModel> viewModels = new HashMap<>();
    private final Map<String, LiveData<?>> observers = new HashMap<>();

    public static ViewModelBus getInstance() {
        return INSTANCE;
    }

    public void put(String key, ViewModel viewModel) {
        viewModels.put(key, viewModel);
    }

    public ViewModel get(String key) {
        return viewModels.get(key);
    }

    public void putObserver(String key, LiveData<?> liveData) {
        observers.put(key, liveData);
    }
}
