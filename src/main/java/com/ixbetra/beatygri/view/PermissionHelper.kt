/*
 * Asks for storage write permission by showing an explanatory dialog before the system prompt, and
 * reports the user's choice in that dialog through a callback.
 */
package com.ixbetra.beatygri.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    private const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

    interface PermissionCallback {
        fun onAgree()
        fun onRefuse()
    }

    /**
     * Returns false at once when the permission is already held; otherwise it shows the
     * non-cancelable dialog and returns true, and the answer arrives later through the callback.
     */
    fun check(activity: Activity, callback: PermissionCallback): Boolean {
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return false
        }
        AlertDialog.Builder(activity)
            .setMessage("应用需要存储权限来保存图片")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), 1)
                // onAgree runs as soon as the request is sent; this helper does not see the result
                // of the system prompt.
                callback.onAgree()
            }
            .setNegativeButton("拒绝") { _, _ -> callback.onRefuse() }
            .show()
        return true
    }
}
