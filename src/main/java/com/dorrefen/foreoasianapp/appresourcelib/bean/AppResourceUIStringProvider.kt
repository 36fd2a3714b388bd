package com.dorrefen.foreoasianapp.appresourcelib.bean

/**
 * Supplies the app's UI strings to this library. The library only keeps the provider it is
 * given; the texts themselves come through AppResourcePhilologyRepositoryFactory.
 */
interface AppResourceUIStringProvider
