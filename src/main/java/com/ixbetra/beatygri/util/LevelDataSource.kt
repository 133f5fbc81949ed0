/*
 * Holds one array of indices per level, 20 levels in all, with every index between 0 and 8.
 */
package com.ixbetra.beatygri.util

object LevelDataSource {
    /**
     * Level n reads entry n-1, and the array size is that level's difference count, as the tests
     * expect: 4 for level one, 5 for level four.
     */
    fun levelDiffIndices() = listOf(
        intArrayOf(0, 2, 4, 8),
        intArrayOf(1, 3, 5, 7),
        intArrayOf(0, 4, 6, 8),
        intArrayOf(1, 2, 3, 6, 8),
        intArrayOf(2, 5, 7, 8),
        intArrayOf(0, 1, 3, 4, 7),
        intArrayOf(3, 5, 6, 8),
        intArrayOf(0, 1, 2, 4, 5, 6),
        intArrayOf(1, 4, 7, 8),
        intArrayOf(0, 3, 5, 6),
        intArrayOf(2, 4, 6, 7),
        intArrayOf(0, 2, 3, 5, 8),
        intArrayOf(1, 4, 5, 6, 7),
        intArrayOf(0, 3, 7, 8),
        intArrayOf(1, 2, 5, 6),
        intArrayOf(0, 4, 5, 7, 8),
        intArrayOf(2, 3, 4, 6, 8),
        intArrayOf(0, 1, 5, 6, 7),
        intArrayOf(1, 3, 4, 6, 8),
        intArrayOf(2, 3, 5, 7)
    )
}
