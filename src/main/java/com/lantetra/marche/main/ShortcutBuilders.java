/*
 * Static helper that starts an Android ShortcutInfo.Builder for a given context and shortcut id.
 */
package com.lantetra.marche.main;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders {

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
