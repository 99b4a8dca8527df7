/*
 * Ignores a successful RouterInfo result. On failure it reports router state 1 to the listener,
 * and only if a listener has been assigned.
 */
package com.fenvatro.wifi.ui.main;

import com.fenvatro.wifi.app.response.ResultCallback;

public final class RouterInfoCallback extends ResultCallback<RouterInfo> {
    ConnectedFragment.RouterStateListener listener;

    protected void onSuccess(RouterInfo result) {
    }

    protected void onFailure(Throwable t) {
        ConnectedFragment.RouterStateListener listener = this.listener;
        if (listener != null) {
            listener.onRouterState(1);
        }

    }

}
