package com.raltalia.app.iface;

import android.os.Bundle;

import com.raltalia.app.fragment.BaseFragment;

/**
 * Asked to change to another fragment with the given arguments and callback.
 */
public interface InProperCallBackListener {

    /**
     * The implementer shows fragment with bundle as input and hands callBack on.
     */
    void onFragmentChangeListener(Bundle bundle, BaseFragment fragment, ProfileDataFragmentCallBack callBack);
}
