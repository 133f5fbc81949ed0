/*
 * Fixed lists of two mipmap resource IDs each for models, clothes and hair.
 */
package com.ixbetra.beatygri.util

import com.ixbetra.beatygri.R

object ClothesData {
    fun getModels() = listOf(R.mipmap.model_1, R.mipmap.model_2)

    fun getClothes() = listOf(R.mipmap.clothes_1, R.mipmap.clothes_2)

    fun getHairs() = listOf(R.mipmap.hair_1, R.mipmap.hair_2)
}
