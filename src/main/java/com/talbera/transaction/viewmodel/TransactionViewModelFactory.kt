package com.talbera.transaction.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talbera.transaction.api.TransactionApiManager

/**
 * Makes the transaction module's view models for a page (activity or fragment), each over the
 * module's backend calls.
 */
class TransactionViewModelFactory(owner: ViewModelStoreOwner) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(TransactionModel::class.java) ->
                TransactionModel(TransactionApiManager.getApi()) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }
}
