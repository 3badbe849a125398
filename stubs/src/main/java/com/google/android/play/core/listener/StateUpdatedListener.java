// Stand-in for com.google.android.play.core.listener.StateUpdatedListener (Play Core common, which app-update 2.1.0
// needs, is not served here).
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
