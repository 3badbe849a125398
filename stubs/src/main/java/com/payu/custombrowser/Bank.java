// Stand-in for com.payu.custombrowser.Bank of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

/**
 * The browser session that the custom browser hands to {@link PayUCustomBrowserCallback#setCBProperties}
 * together with its web view.
 */
public abstract class Bank {
}
