/*
 * Abstract provider whose default methods return null for both the context and the fragment
 * manager; subclasses override them.
 */
package com.lantetra.marche.shared.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public abstract class ContextProvider {
    public Context getContext() {
        return null;
    }

    public FragmentManager getFragmentManager() {
        return null;
    }
}
