/*
 * Chooses the view model by its class and builds it with new data sources on each call. The upload
 * models get an UploadDataSource, and the player model gets instance and player data sources. Any
 * other class throws IllegalArgumentException naming it.
 */
package com.talbera.device.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.datasource.InstanceDataSourceIml
import com.talbera.basic.datasource.PlayerDataSourceIml
import com.talbera.device.datasource.UploadDataSource

/**
 * Makes the device module's view models with what each needs.
 */
class DeviceViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching is by exact class equality, so a subclass of a listed view model falls to the
        // error case.
        return when (modelClass) {
            UploadFileViewModel::class.java -> UploadFileViewModel(UploadDataSource())
            UploadingListViewModel::class.java -> UploadingListViewModel(UploadDataSource())
            PlayerManagerViewModel::class.java -> PlayerManagerViewModel(InstanceDataSourceIml(), PlayerDataSourceIml())
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
