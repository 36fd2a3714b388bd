package com.dorrefen.common.model

/**
 * One point of a face region: the three face-mesh landmark indices and their weights.
 */
class RegionEdgeSubList : ArrayList<Double>()
