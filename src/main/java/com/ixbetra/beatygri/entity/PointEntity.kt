/*
 * Integer x and y pair, compared by value as a data class.
 */
package com.ixbetra.beatygri.entity

data class PointEntity(val x: Int, val y: Int)
