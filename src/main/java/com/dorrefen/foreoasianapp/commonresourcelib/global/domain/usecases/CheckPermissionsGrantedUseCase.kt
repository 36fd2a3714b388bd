package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * True only when every permission asked for has been granted; an empty list counts as granted.
 */
class CheckPermissionsGrantedUseCase @Inject constructor(
    private val context: Context
) : UseCase<CheckPermissionsGrantedUseCase.Params, Boolean>() {

    override fun doWork(params: Params): Boolean {
        return params.neededPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    data class Params(val neededPermissions: List<String>)
}
