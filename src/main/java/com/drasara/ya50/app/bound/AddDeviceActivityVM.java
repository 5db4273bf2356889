/*
 * ViewModel holding one LiveData string, set to fixed text at construction and exposed as
 * LiveData.
 */
package com.drasara.ya50.app.bound;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AddDeviceActivityVM extends ViewModel {

    private MutableLiveData<String> mText;

    public AddDeviceActivityVM() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
