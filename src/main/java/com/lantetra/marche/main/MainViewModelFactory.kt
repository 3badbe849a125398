/*
 * Creates MainViewModel from the given NavigationMenuRepository and throws
 * IllegalArgumentException for any requested class that MainViewModel cannot be assigned to.
 */
package com.lantetra.marche.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lantetra.marche.core.database.NavigationMenuRepository

class MainViewModelFactory(private val repository: NavigationMenuRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        return MainViewModel(repository) as T
    }
}
