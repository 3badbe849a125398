/*
 * Single-method callback interface that receives an int index named imageIndex.
 */
package com.lantetra.marche.details.view;

public interface PageSelectionListener {

    void onPageSelected(int imageIndex);
}
