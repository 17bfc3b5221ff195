/*
 * Alert dialog that only tells the user to finish the task first.
 */
package com.valberex.task.ui.dialog

import android.app.AlertDialog
import android.content.Context

class TaskInterceptDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage("Finish the task first.")
    }
}
