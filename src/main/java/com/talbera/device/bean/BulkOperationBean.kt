package com.talbera.device.bean

/**
 * One cell of the batch-operation dialog: its icon, its label and the function string the click
 * handler branches on.
 */
class BulkOperationBean(val icon: Int, val name: String, val function: String)
