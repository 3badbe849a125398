package com.lantetra.marche

import com.lantetra.marche.testing.StandInBackendRule

/**
 * The application as Robolectric creates it for the tests and the start run (it takes the class Test<name> beside
 * the manifest's application): the app's and the SDK's hosts point at a fresh stand-in backend before Marche
 * starts, as a device keeps those settings from one start to the next.
 */
class TestMarche : Marche() {
    override fun onCreate() {
        StandInBackendRule.startFor(this)
        super.onCreate()
    }
}
