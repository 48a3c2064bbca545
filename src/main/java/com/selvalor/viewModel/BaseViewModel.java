package com.selvalor.viewModel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of the view models: a coroutine scope on the main thread that ends with the view model.
 * A Java getter, so Kotlin callers may write both {@code scope} and {@code getScope()}.
 */
public class BaseViewModel extends ViewModel {

    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public CoroutineScope getScope() {
        return scope;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CoroutineScopeKt.cancel(scope, null);
    }
}
