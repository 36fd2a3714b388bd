/*
 * Lets an Activity or Fragment reach the views of the test device add form as typed properties: a
 * close icon, a spinner, MAC and serial inputs, a scan icon, an add button and a list. Each view
 * has one private getter on AndroidExtensionsBase that does the cached lookup. Two public getters
 * cast their receiver and forward to it, which keeps the lookup in one place.
 */
package kotlinx.android.synthetic.main.fragment_test_device_add

import android.app.Activity
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MacAddressEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Ids here come from the commonresourcelib R, not the app module's R, so these ids must exist in
 * that module.
 */
private val AndroidExtensionsBase.ivClose: AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivClose, AppCompatImageView::class.java)

/**
 * The cast fails with ClassCastException if the Activity does not implement AndroidExtensionsBase.
 * The Fragment getter has the same precondition.
 */
val Activity.ivClose: AppCompatImageView
  get() = (this as AndroidExtensionsBase).ivClose

val Fragment.ivClose: AppCompatImageView
  get() = (this as AndroidExtensionsBase).ivClose

private val AndroidExtensionsBase.spinner: Spinner
  get() = findViewByIdCached(this, R.id.spinner, Spinner::class.java)

val Activity.spinner: Spinner
  get() = (this as AndroidExtensionsBase).spinner

val Fragment.spinner: Spinner
  get() = (this as AndroidExtensionsBase).spinner

/**
 * The view is requested as MacAddressEditText, so the view under etMacAddress must be that custom
 * class.
 */
private val AndroidExtensionsBase.etMacAddress: MacAddressEditText
  get() = findViewByIdCached(this, R.id.etMacAddress, MacAddressEditText::class.java)

val Activity.etMacAddress: MacAddressEditText
  get() = (this as AndroidExtensionsBase).etMacAddress

val Fragment.etMacAddress: MacAddressEditText
  get() = (this as AndroidExtensionsBase).etMacAddress

private val AndroidExtensionsBase.ivScanDevice: AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivScanDevice, AppCompatImageView::class.java)

val Activity.ivScanDevice: AppCompatImageView
  get() = (this as AndroidExtensionsBase).ivScanDevice

val Fragment.ivScanDevice: AppCompatImageView
  get() = (this as AndroidExtensionsBase).ivScanDevice

private val AndroidExtensionsBase.etSerialNumber: AppCompatEditText
  get() = findViewByIdCached(this, R.id.etSerialNumber, AppCompatEditText::class.java)

val Activity.etSerialNumber: AppCompatEditText
  get() = (this as AndroidExtensionsBase).etSerialNumber

val Fragment.etSerialNumber: AppCompatEditText
  get() = (this as AndroidExtensionsBase).etSerialNumber

private val AndroidExtensionsBase.btnAdd: Button
  get() = findViewByIdCached(this, R.id.btnAdd, Button::class.java)

val Activity.btnAdd: Button
  get() = (this as AndroidExtensionsBase).btnAdd

val Fragment.btnAdd: Button
  get() = (this as AndroidExtensionsBase).btnAdd

/**
 * Generic names such as spinner and recyclerView also fit other layouts. Which extension a call
 * site gets depends on the package it imports.
 */
private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

val Activity.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).recyclerView

val Fragment.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).recyclerView
