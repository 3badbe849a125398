// Stand-in for com.payu.custombrowser.PackageListDialogFragment of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

/**
 * The UPI app chooser that the custom browser passes to {@link PayUCustomBrowserCallback#onVpaEntered}.
 */
public class PackageListDialogFragment {
}
