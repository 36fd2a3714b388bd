/*
 * A concrete BaseViewModel subclass that declares no members of its own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel

class BaseFragmentViewModel : BaseViewModel()
